package X6;

/**
 * Declaration order fixes ordinals 0 to 2, and KVarianceSwitchMap's switch table depends on them.
 */
public enum KVariance {
    INVARIANT,
    IN,
    OUT
}
