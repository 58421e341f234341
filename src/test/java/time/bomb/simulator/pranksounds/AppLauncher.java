/*
 * Runs the Run test through JUnit from main, prints the trace of each failure and exits with 0 on
 * success or 1 otherwise. The test starts the launcher activity through AppHost, then lets the app
 * run in 500 ms steps. Whenever the newest activity differs from the one last reported, it saves
 * and prints that screen and restarts the quiet count. It stops once 30 s of run time pass with no
 * new screen.
 */
package time.bomb.simulator.pranksounds;

import android.app.Activity;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app under Robolectric, its host here, the way the launcher would on a first open, and prints each
 * screen reached with its visible texts, saving a PNG of it under target/screens/. Run: see README. */
public final class AppLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code lets a script tell a passing run from a failing one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            AppHost host = new AppHost();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity shown = host.start(launcher);
            int n = 0;
            for (long quiet = 0; quiet < 30_000; quiet += 500) {
                // n == 0 reports the launcher's own first screen; after that, only a change of the
                // newest activity counts.
                if (n == 0 || host.current() != shown) {
                    shown = host.current();
                    // Resetting here means the loop ends 30 s after the last new screen, not 30 s
                    // after the start.
                    quiet = 0;
                    String name = shown.getClass().getSimpleName();
                    // The counter prefixes each file name, so the third screen of class X is saved
                    // as 3-X.png and the files sort in the order reached.
                    File png = new File("target/screens/" + (++n) + "-" + name + ".png");
                    AppHost.screenshot(shown, png);
                    System.out.println("Screen " + n + ": " + name + " " + AppHost.visibleTexts(shown) + " -> " + png);
                }
                host.run(500);
            }
            System.out.println("Waiting for the user on " + shown.getClass().getSimpleName());
        }
    }
}
