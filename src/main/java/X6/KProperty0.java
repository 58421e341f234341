/*
 * A property with no receiver, offering its value, delegate and getter.
 */
package X6;

public interface KProperty0 extends KProperty, kotlin.jvm.functions.Function0 {
    Object get();

    Object getDelegate();

    KProperty0Getter getGetter();
}
