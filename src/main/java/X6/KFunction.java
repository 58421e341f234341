/*
 * Adds function-only modifier flags to a callable that is also a Kotlin function.
 */
package X6;

public interface KFunction extends KCallable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
