package X6;

/**
 * Writable form of KProperty0: adds set and the setter accessor.
 */
public interface KMutableProperty0 extends KProperty0, KProperty {
    KMutableProperty0Setter getSetter();

    void set(Object obj);
}
