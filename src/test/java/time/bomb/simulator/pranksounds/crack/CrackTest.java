/*
 * Exercises the crack-screen feature, reached through MainActivity with the "home_crack_screen"
 * target: the list size, the image a tap opens, rotation, each wallpaper choice, the category
 * strip and back. A WallpaperManager shadow records each setResource call as a pair of resource
 * and target flags in a static list. The wallpaper test clears that list before each choice, so
 * one tap can be matched to exactly one call.
 */
package time.bomb.simulator.pranksounds.crack;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The crack screen: list, detail with its image, wallpaper choices, category strip and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrackTest.RecordingWallpaperManager.class)
public class CrackTest {
    /** Robolectric's own WallpaperManager shadow needs SDK 36 classes; this one records each setResource call. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static and shared by every shadow instance. Only the wallpaper test clears it, once per
         * choice.
         */
        static final List<int[]> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected int setResource(int resid, int which) {
            // Each call is kept as a pair {resource id, which-flags}, the order the wallpaper test
            // compares against.
            calls.add(new int[] {resid, which});
            return 1;
        }
    }

    private final AppHost host = new AppHost();

    private Activity openList() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("target", "home_crack_screen"));
        return host.run(300);
    }

    private Activity openDetail(int position) {
        RecyclerView grid = openList().findViewById(R.id.rcvCrack);
        // The tests here rely on position 3 opening img_crack_4 and position 1 opening
        // img_crack_2.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView).performClick();
        return host.run(500);
    }

    @Test
    public void homeTargetOpensTheListOfCrackImages() {
        Activity list = openList();
        assertTrue(list instanceof CrackListActivity);
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.rcvCrack)).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheDetailWithThatImage() {
        Activity detail = openDetail(3);
        assertTrue(detail instanceof CrackDetailActivity);
        CrackDetailFragment fragment = (CrackDetailFragment) ((CrackDetailActivity) detail)
                .getSupportFragmentManager().findFragmentById(R.id.crackDetailContainer);
        assertEquals(R.drawable.img_crack_4, fragment.getCrackScreenImage());
    }

    @Test
    public void aRotationKeepsOneListAndOneDetail() {
        openList();
        // viewsAfterRotation counts the given container after a rotation; 1 means the recreated
        // screen did not stack a second copy.
        assertEquals(1, host.viewsAfterRotation(R.id.crackListContainer));
        RecyclerView grid = host.current().findViewById(R.id.rcvCrack);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        host.run(500);
        assertEquals(1, host.viewsAfterRotation(R.id.crackDetailContainer));
    }

    @Test
    public void eachWallpaperChoiceSetsItsTarget() {
        CrackDetailActivity detail = (CrackDetailActivity) openDetail(1);
        // Each row pairs a dialog option with the flags it must pass: system, lock, or both ORed
        // together.
        int[][] choices = {
                {R.id.firstOption, WallpaperManager.FLAG_SYSTEM},
                {R.id.secondOption, WallpaperManager.FLAG_LOCK},
                {R.id.thirdOption, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK},
        };
        for (int[] choice : choices) {
            // Cleared for each choice, so a size of 1 shows that one tap made exactly one
            // setResource call.
            RecordingWallpaperManager.calls.clear();
            detail.findViewById(R.id.tvSetWallpaper).performClick();
            host.run(100);
            // The option views live in the dialog's own window, so they are looked up through
            // getDialog and not through the activity.
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager()
                    .findFragmentByTag("WallpaperFragment");
            dialog.getDialog().findViewById(choice[0]).performClick();
            host.run(200);
            // The loading view shows 200 ms after the choice, and the call may still be pending,
            // which is why runUntil waits for it.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.loadingView).getVisibility());
            host.runUntil(() -> !RecordingWallpaperManager.calls.isEmpty());
            assertEquals(1, RecordingWallpaperManager.calls.size());
            assertArrayEquals(new int[] {R.drawable.img_crack_2, choice[1]}, RecordingWallpaperManager.calls.get(0));
        }
        // After the last choice the loading view has to hide again.
        host.runUntil(() -> detail.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void categoryStripSwitchesFeature() {
        Activity detail = openDetail(0);
        // The "home_gun" key in the strip opens the gun list.
        host.tapCategory(detail.findViewById(R.id.rcvCategory), "home_gun");
        assertTrue(host.run(500) instanceof GunListActivity);
    }

    @Test
    public void ownCategoryAndBackReturn() {
        Activity detail = openDetail(0);
        host.tapCategory(detail.findViewById(R.id.rcvCategory), "home_crack_screen");
        Activity list = host.run(300);
        assertTrue(list instanceof CrackListActivity);

        RecyclerView grid = list.findViewById(R.id.rcvCrack);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        detail = host.run(500);
        assertTrue(detail instanceof CrackDetailActivity);
        detail.findViewById(R.id.ivBack).performClick();
        // Back from the detail returns to the same list instance, not to a new one.
        assertTrue(host.run(300) == list);
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(host.run(300) instanceof MainActivity);
    }
}
