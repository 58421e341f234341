package X6;

/**
 * Declaration order fixes ordinals 0 to 2, and o_2's switch table depends on them.
 */
public enum q_2 {
    INVARIANT,
    IN,
    OUT
}
