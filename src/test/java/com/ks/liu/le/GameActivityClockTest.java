/*
 * Checks the two behaviours of GameActivity that depend on time or threads: quitting on a second
 * Back press within 2 s, and handing JNI calls over to the main looper. ShadowLogger collects in a
 * static list what Logger.log is given, so the list keeps entries across tests, and each test that
 * reads it must clear it first.
 */
package com.ks.liu.le;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * GameActivity is instrumented here, so its System.currentTimeMillis follows Robolectric's clock,
 * and so is Logger, which callJava writes to, so that it can be watched.
 */
@Config(instrumentedPackages = {"com.ks.liu.le.GameActivity", "com.ks.liu.le.Logger"}, shadows = GameActivityClockTest.ShadowLogger.class)
public class GameActivityClockTest extends AppTestBase {

    @Implements(Logger.class)
    public static class ShadowLogger {
        static final List<String> logged = new ArrayList<>();

        @Implementation
        public static void log(String msg) {
            logged.add(msg);
        }
    }

    @Test
    public void aSecondBackWithin2sQuits() {
        final GameActivity game = game().get();
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        idle(3); // Robolectric's clock starts near 0, which a wall clock never shows.
        assertTrue(game.dispatchKeyEvent(back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Three seconds after the first press is outside the 2 s window, so this press only shows
        // the toast again (count 2) and the activity keeps running.
        idle(3);
        game.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(game.isFinishing());
        // One second after the last press is inside the window, so the next press quits;
        // isFinishing being true after the exit was caught shows that finish runs before
        // System.exit.
        idle(1);
        assertExits(new Runnable() {
            @Override
            public void run() {
                game.dispatchKeyEvent(back);
            }
        });
        assertTrue(game.isFinishing());
    }

    @Test
    public void jniCallsReachCallJavaOnTheMainLooper() {
        GameActivity game = game().get();
        ShadowLogger.logged.clear();
        game.onJniCall("hello");
        // Nothing is logged before the looper runs, which shows that onJniCall posts the work
        // rather than calling callJava directly; idle(0) then runs it.
        assertTrue(ShadowLogger.logged.isEmpty());
        idle(0);
        assertEquals(Collections.singletonList("hello"), ShadowLogger.logged);
    }
}
