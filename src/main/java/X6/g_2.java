package X6;

/**
 * Combines f_2 with kotlin.jvm.functions.Function1 and declares no members itself.
 */
public interface g_2 extends f_2, kotlin.jvm.functions.Function1 {
}
