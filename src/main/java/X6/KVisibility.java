package X6;

/**
 * Values returned by KCallable.getVisibility; ordinals follow this declaration order.
 */
public enum KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
