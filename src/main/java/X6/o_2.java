package X6;

public abstract class o_2 {
    public static final int[] $SwitchMap$X6$q_2;

    static {
        // Maps each q_2 ordinal to a case number: INVARIANT 1, IN 2, OUT 3.
        int[] is = new int[q_2.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X6$q_2 = is;
    }
}
