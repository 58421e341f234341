/*
 * Tests the gun list (GunListActivity) and the gun screen (TalraLinActivity holding a
 * GunDetailFragment) through clicks, raw touch events and accelerometer events, and reads the
 * results from Robolectric shadows of MediaPlayer, Vibrator, the CameraManager torch and the
 * SensorManager listeners. The activity's public mediaPlayer field is the probe for a shot: it
 * holds a player while the gun fires and is null once firing has stopped. Most tests open a fresh
 * gun through openGun, which waits until the fragment reports isLoading, and they steer the
 * settings by writing the "vibrate" and "flash" preferences directly. Animation frames are paused
 * in @Before so that they come only as the clock advances.
 */
package time.bomb.simulator.pranksounds.guns;

import static time.bomb.simulator.pranksounds.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.backdrop.GunSkinFragment;
import app.dialog.ConfirmationDialogFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import prefs.PreferenceHolder;
import tasks.FireTimerTask;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.data.model.Category;
import time.bomb.simulator.pranksounds.data.model.Gun;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.TalraLinActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity;
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment;

/** The gun list and the gun screen, driven as a person would: taps, presses and shakes. */
@RunWith(RobolectricTestRunner.class)
public class GunScreenTest {
    private final AppHost host = new AppHost();
    /**
     * The application context, used for system services and string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void framesFollowTheClock() {
        // Held and burst fire restart their recoil animation until released. Robolectric by default runs
        // animation frames back to back, moving its clock on, so the looper would never go idle; paused, the
        // frames come as the clock advances.
        ShadowChoreographer.setPaused(true);
    }

    // ---- the list ----------------------------------------------------------------------------------------

    @Test
    public void homeGunTargetShowsTenGunsAndATapOpensThatGun() {
        // The "home_gun" target makes MainActivity go on to the gun list.
        host.start(new Intent(app, MainActivity.class).putExtra("target", "home_gun"));
        GunListActivity list = (GunListActivity) host.run(200);
        RecyclerView guns = list.findViewById(R.id.list_item);
        assertEquals(10, guns.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(list).contains(app.getString(R.string.gun_name_3)));

        // Position 2 is the thompson gun. The gunData extra and the fragment's own gun field must
        // name the same sound.
        tap(guns, 2);
        TalraLinActivity screen = (TalraLinActivity) host.run(300);
        Gun gun = (Gun) screen.getIntent().getSerializableExtra("gunData");
        assertEquals("thompson", gun.getSound());
        assertEquals("thompson", fragment(screen).gun.getSound());
    }

    @Test
    public void aRotationKeepsOneListAndOneGunScreen() {
        ShadowChoreographer.setPaused(false); // nothing fires here, and a recreated screen needs its frames
        host.start(GunListActivity.class);
        host.run(100);
        // 1 means the rotation left a single list container and did not stack a second one.
        assertEquals(1, host.viewsAfterRotation(R.id.gunListContainer));
        openGunFromList(0);
        assertEquals(1, host.viewsAfterRotation(R.id.gunDetailContainer));
    }

    // ---- firing ------------------------------------------------------------------------------------------

    @Test
    public void singleShotPlaysItsSoundShowsTheFlameVibratesAndStops() {
        GunDetailFragment gun = openGun(0); // m4a1
        gun.getBinding().layoutFire.performClick();

        MediaPlayer player = player(gun);
        // No mode is chosen, so a plain click fires the default single shot, m4a1_single.
        assertEquals(R.raw.m4a1_single, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, gun.getBinding().viewFire.getVisibility());
        assertTrue(vibrator().isVibrating());
        assertFalse("the mode can't change mid-shot", gun.getBinding().rbHold.isEnabled());

        // Three signs together mark the end of a shot: the vibration stops, the player is released
        // to null and the mode buttons are enabled again.
        host.runUntil(() -> !vibrator().isVibrating() && player(gun) == null && gun.getBinding().rbHold.isEnabled());
        assertNull(player(gun));
        assertEquals(View.INVISIBLE, gun.getBinding().viewFire.getVisibility());
        assertFalse(vibrator().isVibrating());
        assertTrue(gun.getBinding().rbHold.isEnabled());
    }

    @Test
    public void burstPlaysItsSoundUntilTheEndThenStops() {
        GunDetailFragment gun = openGun(0);
        gun.getBinding().rbBurst.performClick();
        gun.getBinding().layoutFire.performClick();

        MediaPlayer player = player(gun);
        assertEquals(R.raw.m4a1_burst, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(vibrator().isVibrating());
        host.run(500);
        // Half a second into the burst the flame is still showing; after 1.5 s in all, the player,
        // the vibration and the flame are gone.
        assertEquals(View.VISIBLE, gun.getBinding().viewFire.getVisibility());

        host.run(1000);
        assertNull(player(gun));
        assertFalse(vibrator().isVibrating());
        assertEquals(View.INVISIBLE, gun.getBinding().viewFire.getVisibility());
    }

    @Test
    public void holdFiresWhilePressedAndStopsOnRelease() {
        GunDetailFragment gun = openGun(0);
        gun.getBinding().rbHold.performClick();
        // Hold mode reacts to the press and release of a touch, not to clicks, so the AppHost
        // touch helper sends raw events.
        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_DOWN);

        MediaPlayer player = player(gun);
        assertEquals(R.raw.m4a1_hold, shadowOf(player).getSourceResId());
        // The sound loops, so it lasts as long as the press.
        assertTrue(player.isLooping());
        assertFalse("categories are locked while the trigger is held", gun.getBinding().rvCategory.isEnabled());
        host.run(2000);
        assertTrue(player.isPlaying());
        assertTrue(vibrator().isVibrating());
        assertEquals(View.VISIBLE, gun.getBinding().viewFire.getVisibility());

        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_UP);
        // The release stops everything at once, with no host time run.
        assertNull(player(gun));
        assertFalse(vibrator().isVibrating());
        assertEquals(View.INVISIBLE, gun.getBinding().viewFire.getVisibility());
        assertTrue(gun.getBinding().rvCategory.isEnabled());
    }

    @Test
    public void holdOnAGunWithoutBurstRepeatsItsShotWhilePressed() {
        // The awm sniper at position 1 has no burst mode. Held, it plays awm_sniper_hold, and 1200
        // ms later a different player for the next shot has replaced the first.
        GunDetailFragment gun = openGun(1); // awm sniper
        gun.getBinding().rbHold.performClick();
        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_DOWN);
        MediaPlayer first = player(gun);
        assertEquals(R.raw.awm_sniper_hold, shadowOf(first).getSourceResId());
        host.run(1200);
        MediaPlayer second = player(gun);
        assertNotNull("the next shot follows while held", second);
        assertNotSame(first, second);

        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_UP);
        host.run(1200);
        // After the release no further shot starts, even when 1200 ms pass.
        assertNull(player(gun));
    }

    @Test
    public void shakeModeFiresOnAShakeOnlyOncePerDelay() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no accelerometer until one is added; shake mode listens
        // to it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        GunDetailFragment gun = openGun(0);
        gun.getBinding().rbShake.performClick();

        // Values of 0, 0 and 9.8 are gravity alone, a phone lying still.
        shadowOf(sensors).sendSensorEventToListeners(event(accelerometer, 0f, 0f, 9.8f));
        assertNull("resting still fires nothing", player(gun));

        // A jump to 30 on the x axis counts as a shake and fires a single shot.
        shadowOf(sensors).sendSensorEventToListeners(event(accelerometer, 30f, 5f, 9.8f));
        MediaPlayer player = player(gun);
        assertEquals(R.raw.m4a1_single, shadowOf(player).getSourceResId());
        assertTrue(vibrator().isVibrating());
        shadowOf(sensors).sendSensorEventToListeners(event(accelerometer, -30f, 5f, 9.8f));
        // A second shake sent straight after leaves the same player in place, so no new shot
        // started.
        assertSame("a second shake within the gun's delay is ignored", player, player(gun));

        host.runUntil(() -> !vibrator().isVibrating());
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void theModeSwitchPicksWhatTheFireButtonDoes() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        GunDetailFragment gun = openGun(0);
        View fire = gun.getBinding().layoutFire;

        gun.getBinding().rbShake.performClick();
        // Shake mode registers exactly one sensor listener. performClick returns false when no
        // click listener ran, so the fire button is idle in this mode.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        assertFalse("shake mode leaves the button idle", fire.performClick());

        gun.getBinding().rbBurst.performClick();
        // Leaving shake mode removes the listener again.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        fire.performClick();
        assertEquals(R.raw.m4a1_burst, shadowOf(player(gun)).getSourceResId());
        // The 1.5 s let the burst finish before the mode changes.
        host.run(1500);

        gun.getBinding().rbOneShot.performClick();
        fire.performClick();
        assertEquals(R.raw.m4a1_single, shadowOf(player(gun)).getSourceResId());

        GunDetailFragment sniper = openGun(1);
        assertEquals("a gun without burst has no burst mode", View.GONE, sniper.getBinding().rbBurst.getVisibility());
    }

    // ---- settings obeyed ---------------------------------------------------------------------------------

    @Test
    public void vibrateOffLeavesTheVibratorStill() {
        // With "vibrate" off the sound still plays but the vibrator stays still.
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("vibrate", false).commit();
        GunDetailFragment gun = openGun(0);
        gun.getBinding().layoutFire.performClick();
        assertTrue(player(gun).isPlaying());
        assertFalse(vibrator().isVibrating());
        host.runUntil(() -> gun.getBinding().rbHold.isEnabled());
        assertTrue("the mode buttons still come back", gun.getBinding().rbHold.isEnabled());
    }

    @Test
    public void flashOnLightsTheTorchForAShotAndFlashOffNever() {
        // Adds camera "0" with a flash unit so that the torch can be switched and read.
        CameraManager cameras = cameraWithFlash();
        GunDetailFragment gun = openGun(0);
        gun.getBinding().layoutFire.performClick();
        // The torch is lit during the shot and off again 500 ms later.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        host.run(500);
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // With "flash" off the next shot still plays but never lights the torch.
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("flash", false).commit();
        gun.getBinding().layoutFire.performClick();
        assertTrue(player(gun).isPlaying());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void aStrobeTickThatLandsAfterTheReleaseLeavesTheTorchOff() {
        CameraManager cameras = cameraWithFlash();
        GunDetailFragment gun = openGun(0);
        gun.getBinding().rbHold.performClick();
        // Press and release follow each other with no time in between.
        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_DOWN);
        touch(gun.getBinding().layoutFire, MotionEvent.ACTION_UP);

        // FireTimerTask(gun, 1) is run directly on the test thread as a tick that began before the
        // release. 50 ms on, the torch must still be off.
        new FireTimerTask(gun, 1).run(); // a tick already under way on the timer's thread
        host.run(50);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    // ---- background, categories, back --------------------------------------------------------------------

    @Test
    public void aSkinChoiceChangesTheBackgroundAndIsKept() {
        GunDetailFragment gun = openGun(0);
        ImageView background = gun.getBinding().ivBackground;
        // The background image arrives asynchronously, so the test waits for it first.
        host.runUntil(() -> background.getDrawable() != null);
        Drawable before = background.getDrawable();
        assertNotNull(before);
        GridView skins = openSkins(gun);
        // The third skin, position 2, is stored under "bgGun" as "taser_gun_bg_3".
        skins.performItemClick(skins.getChildAt(2), 2, 0);
        host.runUntil(() -> background.getDrawable() != before && background.getDrawable() != null);

        assertEquals("taser_gun_bg_3", PreferenceHolder.INSTANCE.getPreferences().getString("bgGun", ""));
        assertTrue("the chosen image is shown", background.getDrawable() instanceof BitmapDrawable);
        assertNotSame(before, background.getDrawable());

        // The test goes back and opens gun 0 again: the new skin sheet must mark position 2 as
        // selected and position 0 as not.
        gun.getBinding().ivBack.performClick();
        host.run(300);
        skins = openSkins(openGunFromList(0));
        assertEquals("the kept choice is marked", R.drawable.bg_skin_selected, frameOf(skins, 2));
        assertEquals(R.drawable.bg_skin_unselected, frameOf(skins, 0));
    }

    @Test
    public void aCategoryTapOpensThatListAndTheGunCategoryGoesBack() {
        GunDetailFragment gun = openGun(0);
        tapCategory(gun, "home_taser_gun");
        assertTrue(host.run(300) instanceof TaserGunListActivity);

        // openGun starts the list again, so the second tap comes from a fresh gun screen.
        gun = openGun(0);
        tapCategory(gun, "home_gun");
        assertTrue(host.run(300) instanceof GunListActivity);
    }

    @Test
    public void backStopsFiringAndReturnsToTheList() {
        GunDetailFragment gun = openGun(0);
        gun.getBinding().rbBurst.performClick();
        gun.getBinding().layoutFire.performClick();
        gun.getBinding().ivBack.performClick();
        // Back stops the burst at once: the player and the vibration are cleared before any host
        // time runs.
        assertNull(player(gun));
        assertFalse(vibrator().isVibrating());
        assertTrue(host.run(300) instanceof GunListActivity);
    }

    @Test
    public void offlineTheScreenSaysSoAndItsButtonGoesBack() {
        // With no active network the gun screen shows the "NoInternetActionDialog", and tapping
        // its frame returns to the list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.start(GunListActivity.class);
        tap(host.run(100).findViewById(R.id.list_item), 0);
        TalraLinActivity screen = (TalraLinActivity) host.run(300);
        ConfirmationDialogFragment dialog = (ConfirmationDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("NoInternetActionDialog");
        assertNotNull(dialog);
        dialog.binding.frame.performClick();
        assertTrue(host.run(300) instanceof GunListActivity);
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    /** Opens the gun list and taps the gun at the position, then waits until the gun screen can fire. */
    private GunDetailFragment openGun(int position) {
        host.start(GunListActivity.class);
        // The 100 ms let the list bind its items so that their view holders exist.
        host.run(100);
        return openGunFromList(position);
    }

    private GunDetailFragment openGunFromList(int position) {
        GunListActivity list = (GunListActivity) host.current();
        tap(list.findViewById(R.id.list_item), position);
        GunDetailFragment gun = fragment((TalraLinActivity) host.run(200));
        // Waits until the fragment reports isLoading true; the assertion below guards a runUntil
        // that gave up early.
        host.runUntil(gun::isLoading);
        assertTrue("the gun icon is shown", gun.isLoading());
        return gun;
    }

    private static void tap(RecyclerView list, int position) {
        // The tap goes to the icon_img view inside the item.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon_img).performClick();
    }

    private void tapCategory(GunDetailFragment gun, String key) {
        RecyclerView strip = gun.getBinding().rvCategory;
        host.tapCategory(strip, key);
    }

    private GridView openSkins(GunDetailFragment gun) {
        gun.getBinding().ivAddFavourite.performClick();
        host.run(200);
        // The skin sheet is found by its "BottomsheetTaserGun" tag in the fragment's parent
        // manager.
        GunSkinFragment sheet = (GunSkinFragment) gun.getParentFragmentManager().findFragmentByTag("BottomsheetTaserGun");
        return sheet.binding.grid;
    }

    private static int frameOf(GridView skins, int position) {
        // Gives the resource the frame's background drawable was created from, which tells
        // selected and unselected apart.
        return shadowOf(skins.getChildAt(position).findViewById(R.id.skinFrame).getBackground()).getCreatedFromResId();
    }

    private CameraManager cameraWithFlash() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // FLASH_INFO_AVAILABLE set to true makes the camera count as having a flash.
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", withFlash);
        return cameras;
    }

    private static GunDetailFragment fragment(TalraLinActivity activity) {
        // Returns the first GunDetailFragment among the activity's fragments; if there is none,
        // the AssertionError fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GunDetailFragment) {
                return (GunDetailFragment) f;
            }
        }
        throw new AssertionError("no gun screen");
    }

    private static MediaPlayer player(GunDetailFragment gun) {
        // The activity's own mediaPlayer field, null when nothing is playing.
        return ((TalraLinActivity) gun.requireActivity()).mediaPlayer;
    }

    private org.robolectric.shadows.ShadowVibrator vibrator() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static android.hardware.SensorEvent event(Sensor sensor, float x, float y, float z) {
        // Each event is stamped with the current elapsed real time, which moves on as the host
        // runs.
        return SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
    }
}
