/*
 * Declares a reflective callable that can be invoked with positional arguments or a map, and
 * exposes its parameters, return type, type parameters, visibility and modifiers.
 */
package X6;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;

public interface KCallable extends KAnnotatedElement {
    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
