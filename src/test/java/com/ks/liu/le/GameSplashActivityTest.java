/*
 * Steps GameSplashActivity through its timeline on the paused looper: the static splash image at
 * once, the ad load logged at 2 s, and the start of GameActivity 3 s after that, which happens
 * only once. It also checks that a pause holds the jump until the next resume, that multi-window
 * mode skips the ad and opens the game by 2 s, and that Back is consumed without finishing.
 */
package com.ks.liu.le;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torsavio.fkdqq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameSplashActivityTest extends AppTestBase {

    /**
     * Built but not set up, so each test chooses when to run setup; JUnit makes a new test
     * instance per test, so each test gets its own controller.
     */
    private final ActivityController<GameSplashActivity> splash = Robolectric.buildActivity(GameSplashActivity.class);

    private Intent nextStarted() {
        // Takes the next started intent off the queue, so each call sees a new start or null.
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void showsTheSplashImageThenTheAdThenOpensTheGameOnce() {
        splash.setup();
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) layout.getChildAt(0);
        assertEquals(R.drawable.unity_static_splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        idle(1);
        // At 1 s no load is logged yet; one more second brings exactly one load with splashAdId.
        assertEquals(0, count("HMS", "SplashView load"));
        idle(1);
        assertEquals(1, count("HMS", "SplashView load " + Constant.splashAdId));
        assertNull(nextStarted());
        // At 5 s in total, GameActivity has been started and the splash is finishing.
        idle(3);
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Five more seconds start nothing else, so the jump happens only once.
        idle(5);
        assertNull(nextStarted());
    }

    @Test
    public void aJumpWhilePausedWaitsForTheNextResume() {
        splash.setup();
        idle(2);
        splash.pause();
        // The jump falls due at 5 s while the activity is paused; it must wait instead of
        // starting.
        idle(3);
        assertNull(nextStarted());
        splash.resume();
        // resume on its own, without idling, is enough to start GameActivity.
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void multiWindowSkipsTheAd() {
        splash.setup();
        shadowOf(splash.get()).setInMultiWindowMode(true);
        idle(2);
        assertEquals(0, count("HMS", "SplashView load"));
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backIsSwallowed() {
        splash.setup();
        assertTrue(splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.get().isFinishing());
    }
}
