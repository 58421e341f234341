package X6;

/**
 * Subtype of KFunction that declares no members of its own.
 */
public interface KPropertyGetter extends KFunction {
}
