package X6;

/**
 * Readable property: get returns the value, and getGetter exposes its accessor.
 */
public interface k extends m_2, kotlin.jvm.functions.Function0 {
    Object get();

    Object getDelegate();

    j_2 getGetter();
}
