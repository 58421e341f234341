package time.bomb.simulator.pranksounds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part under Robolectric: starts activities as Android would, runs the main looper, timers and
 * coroutines, and starts each activity that the app itself starts (Robolectric only records them). */
public final class AppHost {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    public AppHost() {
        // Robolectric's MediaPlayer fails on sources it has no info for: the app's raw sounds get some.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the activity the intent names, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = running.isEmpty() ? null : running.get(running.size() - 1);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            if (below != null && !below.get().isFinishing()) {
                below.pause().stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Lets the app run for the given time: the main looper advances, background threads get real time, each
     * activity the app starts is started and each one that finishes is closed. Returns the newest live activity. */
    public Activity run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        return current();
    }

    /** Lets the app run until the condition holds, for up to 60 s of real time (some of its timers run in real time). */
    public void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Closes finished activities and starts the ones the app asked for. */
    public void settle() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
            if (c.get().isFinishing()) {
                boolean top = c == running.get(running.size() - 1);
                running.remove(c);
                c.pause().stop().destroy();
                if (top && !running.isEmpty()) {
                    running.get(running.size() - 1).restart().resume();
                }
            }
        }
    }

    /** The newest activity's controller, to pause, resume or recreate it as Android does (a rotation recreates). */
    public ActivityController<? extends Activity> top() {
        return running.get(running.size() - 1);
    }

    /** Recreates the newest activity from its saved state, as a rotation does; returns how many views the container
     * then holds. */
    public int viewsAfterRotation(int containerId) {
        top().recreate();
        return ((ViewGroup) run(100).findViewById(containerId)).getChildCount();
    }

    public Activity current() {
        return running.isEmpty() ? null : top().get();
    }

    /** The class names of the live activities, the oldest first. */
    public List<String> screens() {
        List<String> names = new ArrayList<>();
        running.forEach(c -> names.add(c.get().getClass().getName()));
        return names;
    }

    /** Taps the entry of a category strip (in `Category.getCategories` order) that has the given key. */
    public void tapCategory(androidx.recyclerview.widget.RecyclerView strip, String key) {
        List<time.bomb.simulator.pranksounds.data.model.Category> categories =
                time.bomb.simulator.pranksounds.data.model.Category.Companion.getCategories(RuntimeEnvironment.getApplication());
        int position = 0;
        while (!categories.get(position).getKey().equals(key)) {
            position++;
        }
        strip.scrollToPosition(position);
        run(50);
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_icon).performClick();
    }

    /** Sends one touch event of the given action to the view. */
    public static void touch(View view, int action) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 10f, 10f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Saves a PNG of the activity's screen. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
