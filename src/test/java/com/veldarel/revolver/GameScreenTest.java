/*
 * Drives the game screen under Robolectric in landscape. Before each test, the home screen is
 * loaded, Start is clicked, and the game activity is built from the intent that click recorded.
 * Tests then act through touches at the rects the GameView reports, key events and accelerometer
 * samples. They check GameState fields, sounds on GameHelper's SoundPool, the vibrator and the
 * drawn text. Firing is gated twice, by a frame count that frame() draws down and by a time gap of
 * GameHelper.fireCooldown, so tests mix frames with Thread.sleep. GameHelper.random is static and
 * shared, and tests swap in always() to pin spins.
 */
package com.veldarel.revolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.veldarel.relib.BulletChamber;
import com.veldarel.relib.GameHelper;
import com.veldarel.relib.GameState;
import com.veldarel.relib.GameView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameScreenTest {
    /**
     * Rebuilt by openGame before each test; view is the GameView that the game activity put in
     * GameHelper.gameView, and state is that view's GameState.
     */
    private ActivityController<RevolverGameActivity> controller;
    private RevolverGameActivity game;
    private GameView view;
    private GameState state;
    private SensorManager sensors;

    @Before
    public void openGame() throws Exception {
        // Several tests replace this static with always(), so each test starts from an ordinary
        // Random.
        GameHelper.random = new Random();
        // Launch.home() returns only after loading has finished and the home screen, with its
        // Start button, is shown.
        RevolverHomeActivity home = Launch.home().get();
        sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the game opens, so the game screen has a sensor to
        // register with; shakeToFireSetting expects exactly one listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        home.findViewById(R.id.Start).performClick();
        // Building from the intent the Start click recorded gives the game activity exactly what
        // StartClickListener sent.
        controller = Robolectric.buildActivity(RevolverGameActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        game = controller.get();
        view = GameHelper.gameView;
        state = view.state;
    }

    private void touch(int action, Rect r) {
        // One pointer at the centre of the rect, with times 0 and no meta state, sent through the
        // view's normal touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.centerX(), r.centerY(), 0));
    }

    private void tap(Rect r) {
        touch(MotionEvent.ACTION_DOWN, r);
        touch(MotionEvent.ACTION_UP, r);
    }

    /** Draws one frame of the game screen, and returns what the canvas was given. */
    private String frame() {
        // The shadow canvas records its draw calls; its description names the images drawn, and
        // each drawn text is appended so tests can search for an image name or a percentage.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        String drawn = shadowOf(canvas).getDescription();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            drawn += "\n" + shadowOf(canvas).getDrawnTextEvent(i).text;
        }
        return drawn;
    }

    /** The revolver of the given hand, ready to fire: the game screen has drawn once. */
    private void choose(int hand) {
        // The tap's centre falls at x 10 for hand 0 and at x 450 for hand 1, at y 105 in both
        // cases.
        tap(new Rect(0, 100, hand == 0 ? 20 : 900, 110));
        frame();
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    private boolean played(int sound) throws Exception {
        // Reads GameHelper's private static soundPool by reflection. The shadow remembers every
        // resource played, so once a check is true it stays true for the rest of the test.
        Field field = GameHelper.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(null)).wasResourcePlayed(sound);
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private void setting(String key, boolean on) {
        // commit writes at once, so the game sees the value on its next read.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean(key, on).commit();
    }

    private void shake(float value) {
        // The same value on all three axes; the shake tests use 0 and 40 as a quiet sample and a
        // strong one.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {value, value, value}).build());
    }

    /**
     * Only nextInt(int) is overridden, and it returns the given hole for any bound, so a spin
     * lands on that hole.
     */
    private static Random always(final int hole) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return hole;
            }
        };
    }

    @Test
    public void tapOnAHalfChoosesThatRevolver() {
        // The game opens on state 2, where a hand is picked. Choosing leads to state 1, the firing
        // screen, and Back from firing returns to 2.
        assertEquals(2, state.state);
        choose(0);
        assertEquals(1, state.state);
        assertEquals(0, state.hand);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, state.state);
        choose(1);
        assertEquals(1, state.state);
        assertEquals(1, state.hand);
    }

    @Test
    public void triggerFiresTheHoleAndMovesOn() throws Exception {
        choose(0);
        // Firing happens on ACTION_DOWN itself: hole 0 is emptied, the index moves to 1, and the
        // chamber records one observation, marked as a bang.
        touch(MotionEvent.ACTION_DOWN, view.getTriggerRect());
        assertFalse(state.loaded[0]);
        assertEquals(1, state.chamberIndex);
        assertEquals(1, state.chamber.count);
        assertTrue(state.chamber.observed[0]);
        // The sound and the vibration are checked only after frames have been drawn.
        frames(3);
        assertTrue(played(R.raw.bang));
        assertTrue(vibrating());
        // A second touch within fireCooldown does not fire, though the frames are spent.
        touch(MotionEvent.ACTION_UP, view.getTriggerRect());
        frames(5);
        // No sleep has passed, so the time gap since the shot is still under fireCooldown and the
        // index stays at 1.
        tap(view.getTriggerRect());
        assertEquals(1, state.chamberIndex);
    }

    @Test
    public void emptyHoleBlocksAndTheLastHoleWraps() throws Exception {
        choose(1);
        // Hole 5 is emptied and made current, so this shot finds no bullet and the index wraps
        // from 5 back to 0.
        state.loaded[5] = false;
        state.chamberIndex = 5;
        tap(view.getTriggerRect());
        frames(3);
        assertTrue(played(R.raw.block));
        assertFalse(played(R.raw.bang));
        assertFalse(vibrating());
        assertEquals(0, state.chamberIndex);
        // The first observation is recorded as an empty shot.
        assertFalse(state.chamber.observed[0]);
        frames(3);
        // Frames and sleep together pass both the frame gate and the time gate before the next
        // shot.
        Thread.sleep(GameHelper.fireCooldown + 10);
        tap(view.getTriggerRect());
        frames(3);
        // Hand 1 plays deagle_fire for a loaded hole, where hand 0 played bang in
        // triggerFiresTheHoleAndMovesOn.
        assertTrue(played(R.raw.deagle_fire));
        assertEquals(1, state.chamberIndex);
    }

    @Test
    public void spinPicksAHoleAndClearsTheHistory() throws Exception {
        choose(0);
        // Fires once, so the history holds an observation for the spin to clear.
        tap(view.getTriggerRect());
        frames(6);
        GameHelper.random = always(4);
        tap(view.getHammerRect());
        assertTrue(played(R.raw.spin));
        assertEquals(4, state.chamberIndex);
        // spinTicks starts at GameHelper.spinFrames, the length of the spin in frames.
        assertEquals(GameHelper.spinFrames, state.spinTicks);
        assertEquals(0, state.chamber.count);
        // A spin drops past observations and hands the current loaded holes to the chamber model.
        assertArrayEquals(state.loaded, state.chamber.bullets);
    }

    @Test
    public void chanceShowsImageOrPercentage() throws Exception {
        choose(0);
        // Empties every hole, loads only hole 0 and passes that layout to the chamber, so the
        // chance is 1 in 6.
        state.fillChamber(false);
        state.loaded[0] = true;
        state.chamber.setChamber(state.loaded);
        assertTrue(frame().contains("bang_chance"));
        tap(view.getChanceRect());
        String shown = frame();
        // 1/6 is 16.67%, and it shows as 16%, so the fraction is cut down, not rounded.
        assertTrue(shown.contains("16%"));
        assertFalse(shown.contains("bang_chance"));
        // From hole 1 the shot finds no bullet. That rules out one of the 6 starting holes,
        // leaving a next-shot chance of 1 in 5, which shows as 20%.
        state.chamberIndex = 1;
        tap(view.getTriggerRect());
        frames(6);
        assertTrue(frame().contains("20%"));
        // A second tap on the chance area switches back to the image.
        tap(view.getChanceRect());
        assertTrue(frame().contains("bang_chance"));
    }

    @Test
    public void loadingScreenLoadsTheGun() throws Exception {
        choose(0);
        // Tapping a bullet on the firing screen opens the loading screen, state 0.
        tap(view.getBulletRect(1));
        assertEquals(0, state.state);
        frame();
        // Successive taps on bullet 0 play load_bullet; the first tap leaves no bullets and the
        // second loads all six.
        tap(view.getBulletRect(0));
        assertEquals(0, state.countBullets());
        assertTrue(played(R.raw.load_bullet));
        tap(view.getBulletRect(0));
        assertEquals(6, state.countBullets());
        // A tap on a cylinder hole unloads that hole.
        tap(view.getCylinderHoleRect(3));
        assertFalse(state.loaded[3]);
        tap(view.getCylinderHoleRect(1));
        tap(view.getCylinderRect());
        // After the taps on hole 1 and on the cylinder, only hole 3 is expected to be empty.
        assertArrayEquals(new boolean[] {true, true, true, false, true, true}, state.loaded);
        GameHelper.random = always(2);
        // Leaving the loading screen spins the cylinder: always(2) makes the current hole 2, and
        // the chamber gets the new layout.
        tap(view.getBackRect());
        assertEquals(1, state.state);
        assertTrue(played(R.raw.spin));
        assertEquals(2, state.chamberIndex);
        assertArrayEquals(state.loaded, state.chamber.bullets);
    }

    @Test
    public void backStepsOutAndMenuOpensSettings() throws Exception {
        choose(0);
        // Opens the loading screen, so the first Back starts from state 0.
        tap(view.getBulletRect(1));
        GameHelper.random = always(5);
        // Back from loading acts like the back area: it returns to firing and spins, landing on
        // hole 5 through always(5).
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, state.state);
        assertTrue(played(R.raw.spin));
        assertEquals(5, state.chamberIndex);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(SettingsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Back, as down then up: from firing it goes to the hand-picking screen without finishing
        // the activity. The second Back, on the picking screen, finishes it.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            game.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertEquals(2, state.state);
        assertFalse(game.isFinishing());
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            game.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void soundAndVibrateSettings() throws Exception {
        choose(0);
        GameHelper.random = always(2);
        // Both settings are turned off after choosing, so the game must read them when it plays,
        // not when the screen opens.
        setting("enable_sound", false);
        setting("enable_vibrate", false);
        tap(view.getHammerRect());
        tap(view.getTriggerRect());
        frames(6);
        // Because played() is cumulative, these checks must come before any sound is turned back
        // on.
        assertFalse(played(R.raw.spin));
        assertFalse(played(R.raw.bang));
        assertFalse(vibrating());
        setting("enable_sound", true);
        setting("enable_vibrate", true);
        // The earlier frames(6) passed the frame gate, and this sleep passes the time gate.
        Thread.sleep(GameHelper.fireCooldown + 10);
        tap(view.getTriggerRect());
        tap(view.getHammerRect());
        frames(3);
        assertTrue(played(R.raw.spin));
        assertTrue(played(R.raw.bang));
        assertTrue(vibrating());
    }

    @Test
    public void repeatingFireSetting() throws Exception {
        choose(0);
        touch(MotionEvent.ACTION_DOWN, view.getTriggerRect());
        frames(6);
        Thread.sleep(GameHelper.fireCooldown + 10);
        // The frame and time gates have passed, yet a held finger moving on the trigger does not
        // fire while the setting is off.
        touch(MotionEvent.ACTION_MOVE, view.getTriggerRect());
        assertEquals(1, state.chamberIndex);
        setting("enable_repeatingfire", true);
        // With the setting on, a move on the trigger fires at once.
        touch(MotionEvent.ACTION_MOVE, view.getTriggerRect());
        assertEquals(2, state.chamberIndex);
        // The held finger fires again only after fireCooldown.
        frames(6);
        // Six frames pass the frame gate, but no sleep has passed the time gate, so the index
        // stays at 2.
        touch(MotionEvent.ACTION_MOVE, view.getTriggerRect());
        assertEquals(2, state.chamberIndex);
    }

    @Test
    public void shakeToFireSetting() throws Exception {
        choose(0);
        // The game screen registered one listener on the accelerometer added in openGame.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        shake(0);
        Thread.sleep(110);
        // A jump from 0 to 40 over 110 ms is what fires a shot once the setting is on; with the
        // setting off, nothing fires.
        shake(40);
        assertEquals(0, state.chamberIndex);
        // A shake while the setting is off still starts the 500 ms between shakes.
        setting("enable_shaketofire", true);
        Thread.sleep(110);
        shake(0);
        // This sample comes within 500 ms of the last shake, so it fires nothing.
        assertEquals(0, state.chamberIndex);
        Thread.sleep(500);
        shake(40);
        // After 500 ms, a jump from 0 to 40 fires hole 0.
        assertEquals(1, state.chamberIndex);
        assertFalse(state.loaded[0]);
        // A shot fired by a shake sets the frame cooldown to GameHelper.fireFrames.
        assertEquals(GameHelper.fireFrames, state.cooldown);
    }

    @Test
    public void shakeSamplesUnder100msApartAreDropped() throws Exception {
        // The setting is on before the game opens, so the first shake can fire.
        setting("enable_shaketofire", true);
        choose(0);
        shake(0);
        Thread.sleep(110);
        shake(40);
        assertEquals(1, state.chamberIndex);
        frames(6);
        Thread.sleep(GameHelper.fireCooldown + 10);
        // The 40 matches the last sample and shows no change. The 0 sent right after it would be a
        // jump, but it arrives under 100 ms later and is dropped.
        shake(40);
        shake(0);
        assertEquals(1, state.chamberIndex);
    }

    @Test
    public void autoReloadSetting() throws Exception {
        choose(0);
        state.fillChamber(false);
        // A frame drawn with the setting off leaves the gun empty.
        frame();
        assertEquals(0, state.countBullets());
        setting("enable_autoreload", true);
        // With the setting on, the next drawn frame reloads all six holes and syncs the chamber
        // model.
        frame();
        assertEquals(6, state.countBullets());
        assertArrayEquals(state.loaded, state.chamber.bullets);
    }

    @Test
    public void triggerWaitsForTheCooldownFrames() throws Exception {
        choose(0);
        tap(view.getTriggerRect());
        // Two frames are not enough for the frame gate, so even after the time gap the second tap
        // does not fire.
        frames(2);
        Thread.sleep(GameHelper.fireCooldown + 10);
        tap(view.getTriggerRect());
        assertEquals(1, state.chamberIndex);
        // Six frames in all pass the frame gate, and the next tap fires.
        frames(4);
        tap(view.getTriggerRect());
        assertEquals(2, state.chamberIndex);
    }

    @Test
    public void frameLoopStopsWhenTheScreenCloses() {
        final int[] ticks = {0};
        // Replaces the view's state with one that only counts tick calls, to see whether the frame
        // loop still runs.
        view.state = new GameState() {
            @Override
            public void tick() {
                ticks[0]++;
            }
        };
        // One second of main-looper time produces ticks, so the frame loop runs on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ticks[0] > 0);
        // After pause, stop and destroy, ten more seconds of looper time must bring no tick.
        controller.pause().stop().destroy();
        ticks[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, ticks[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scaledDownBitmapIsCroppedWithinItself() {
        // Native graphics decode the real drawable, so the width and height checked are real pixel
        // sizes.
        Bitmap bmp = GameHelper.loadScaledBitmap(R.drawable.fire_left, 0.5f, 0, 0.10f, 0.04f, false);
        assertEquals(50, bmp.getWidth());
        assertEquals(100, bmp.getHeight());
    }

    @Test
    public void chamberProbability() {
        // One bullet in six holes with no observations gives a next-shot chance of 1/6.
        BulletChamber chamber = new BulletChamber(6);
        boolean[] oneBullet = {true, false, false, false, false, false};
        chamber.setChamber(oneBullet);
        assertEquals(1f / 6, chamber.getProbability(), 1e-6);
        chamber.addObservation(false);
        // One empty shot rules out the one starting hole that would have fired, leaving 1 in 5.
        assertEquals(0.2f, chamber.getProbability(), 1e-6);
        for (int i = 0; i < 4; i++) {
            // After five empty shots, only one starting hole is still possible, and it puts the
            // bullet next, so the chance is 1.
            chamber.addObservation(false);
        }
        assertEquals(1f, chamber.getProbability(), 1e-6);
        // Every hole fired: nothing is left to fire.
        chamber.addObservation(true);
        assertEquals(0f, chamber.getProbability(), 1e-6);
        // No start fits two bullets in a row.
        chamber.setChamber(oneBullet);
        chamber.addObservation(true);
        chamber.addObservation(true);
        assertEquals(0f, chamber.getProbability(), 1e-6);
    }
}
