package X6;

/**
 * Type returned by k.getGetter; combines i_2 with R6.a_2.
 */
public interface j_2 extends i_2, R6.a_2 {
}
