package X6;

public abstract class KVarianceSwitchMap {
    public static final int[] $SwitchMap$X6$KVariance;

    static {
        // Maps each KVariance ordinal to a case number: INVARIANT 1, IN 2, OUT 3.
        int[] is = new int[KVariance.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X6$KVariance = is;
    }
}
