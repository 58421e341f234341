package X6;

/**
 * Combines m_2 with kotlin.jvm.functions.Function2 and declares nothing further.
 */
public interface l_2 extends m_2, kotlin.jvm.functions.Function2 {
}
