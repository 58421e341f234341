package X6;

/**
 * Combines KMutablePropertySetter with kotlin.jvm.functions.Function1 and declares no members
 * itself.
 */
public interface KMutableProperty0Setter extends KMutablePropertySetter, kotlin.jvm.functions.Function1 {
}
