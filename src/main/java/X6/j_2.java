package X6;

/**
 * Type returned by k.getGetter; combines i_2 with kotlin.jvm.functions.Function0.
 */
public interface j_2 extends i_2, kotlin.jvm.functions.Function0 {
}
