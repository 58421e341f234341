package X6;

/**
 * Combines f_2 with R6.l_2 and declares no members itself.
 */
public interface g_2 extends f_2, R6.l_2 {
}
