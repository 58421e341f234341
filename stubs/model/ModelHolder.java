// Compile-only stand-in for an unidentified library holder: reached by no job.
package model;

public class ModelHolder {
    public DataHolder dataHolder;
    public ProviderHolder providerHolder;

    public static class DataHolder {
        public Object items;
    }

    public static class ProviderHolder {
        public Object createValue() {
            throw new UnsupportedOperationException();
        }
    }
}
