// Compile-only stand-in for Crashlytics' write-log task under its R8 name: reached by no job.
package s4;

public final class m_2 implements Runnable {
    public m_2(o_2 controller, long timestamp, String message) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
