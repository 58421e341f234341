package X6;

/**
 * Values returned by b_2.getVisibility; ordinals follow this declaration order.
 */
public enum r_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
