package X6;

import java.util.List;
import java.util.Map;

/**
 * call takes positional arguments; callBy takes a map. The rest query signature and modifiers.
 */
public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    n_2 getReturnType();

    List getTypeParameters();

    r_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
