// Compile-only stand-in for Crashlytics' CrashlyticsCore under its R8 name: reached by no job.
package s4;

public class r_2 {
    public long d;
    public o_2 g;
}
