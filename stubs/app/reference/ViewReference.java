// Compile-only stand-in for the OMID weak view reference: reached by no job.
package app.reference;

public class ViewReference {
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
