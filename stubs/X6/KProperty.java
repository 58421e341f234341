// Compile-only stand-in for kotlin.reflect.KProperty in this copy (the real one's getGetter returns a KProperty.Getter, which KProperty0.getGetter here is not): reached by no job.
package X6;

public interface KProperty {
}
