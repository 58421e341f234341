package X6;

/**
 * Adds function modifier flags. isSuspend is redeclared, merging both parents' declarations.
 */
public interface e_2 extends b_2, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
