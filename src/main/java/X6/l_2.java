package X6;

/**
 * Combines m_2 with R6.p_2 and declares nothing further.
 */
public interface l_2 extends m_2, R6.p_2 {
}
