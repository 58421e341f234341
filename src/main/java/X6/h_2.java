package X6;

/**
 * Writable form of k: adds set and the setter accessor.
 */
public interface h_2 extends k, m_2 {
    g_2 getSetter();

    void set(Object obj);
}
