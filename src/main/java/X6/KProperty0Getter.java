package X6;

/**
 * Type returned by KProperty0.getGetter; combines KPropertyGetter with
 * kotlin.jvm.functions.Function0.
 */
public interface KProperty0Getter extends KPropertyGetter, kotlin.jvm.functions.Function0 {
}
