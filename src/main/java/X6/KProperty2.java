package X6;

/**
 * Combines KProperty with kotlin.jvm.functions.Function2 and declares nothing further.
 */
public interface KProperty2 extends KProperty, kotlin.jvm.functions.Function2 {
}
