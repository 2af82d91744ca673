/*
 * Checks what GameActivity sets up at launch and what it passes on afterwards. At launch, the
 * Unity player is the first content child, the window is full screen with short-edge cutout mode,
 * and each of two notice dialogs is shown once. Afterwards, the buoy's visibility follows pause
 * and resume, and pause reaches Unity and each SDK. PayAgent's player events begin at login or
 * resume and end at stop, and only video ad results become Unity messages. Forwarding is seen only
 * through log counts under each SDK's tag, and player events through PayAgent's log lines.
 */
package com.ks.liu.le;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GameActivityTest extends AppTestBase {

    /**
     * Looks for content description "buoy" only among the direct children of the content view;
     * returns null if there is none, so a missing buoy fails the caller with NullPointerException.
     */
    private static View buoy(GameActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if ("buoy".contentEquals(String.valueOf(content.getChildAt(i).getContentDescription()))) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void hostsUnityFullScreenAndShowsTheNotices() {
        GameActivity game = game().get();
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        WindowManager.LayoutParams attributes = game.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Each notice must be counted exactly once, so showing either one twice at launch would
        // also fail.
        assertEquals(1, dialogsTitled(Constant.ecNoticeTitle));
        assertEquals(1, dialogsTitled("适龄提示说明"));
    }

    @Test
    public void lifecycleReachesUnityTheSdksAndTheBuoy() {
        ActivityController<GameActivity> controller = game();
        assertEquals(View.VISIBLE, buoy(controller.get()).getVisibility());
        controller.pause();
        assertEquals(View.GONE, buoy(controller.get()).getVisibility());
        // After a single pause each count is 1, so passing onPause on twice to any of these would
        // fail.
        assertEquals(1, count("Unity", "pause"));
        assertEquals(1, count("ECUnion", "onPause"));
        assertEquals(1, count("ECAd", "REWARDVIDEO onPause"));
        controller.resume();
        assertEquals(View.VISIBLE, buoy(controller.get()).getVisibility());
    }

    @Test
    public void playerEventsBeginAtLoginAndEndAtStop() {
        ActivityController<GameActivity> controller = game();
        signIn(controller.get(), new Intent().putExtra("playerId", "p1").putExtra("isRealName", true));
        // signIn first idles 8 s, so this also covers the login delay; a sign-in begins exactly
        // one player event.
        assertEquals(1, count(PAY_LOG, "begin submitPlayerEvent traceId"));
        controller.pause().resume();
        // A pause followed by resume, without a stop, must not begin another event.
        assertEquals(1, count(PAY_LOG, "begin submitPlayerEvent traceId"));
        controller.pause().stop();
        // Stopping ends the event; the later restart and resume begin a second one, and the second
        // stop ends it, so both counts reach 2.
        assertEquals(1, count(PAY_LOG, "end submitPlayerEvent traceId"));
        controller.restart().resume();
        assertEquals(2, count(PAY_LOG, "begin submitPlayerEvent traceId"));
        controller.pause().stop();
        assertEquals(2, count(PAY_LOG, "end submitPlayerEvent traceId"));
    }

    @Test
    public void onlyVideoAdResultsReachUnity() {
        GameActivity game = game().get();
        game.iAdListener.doComplete("Video");
        game.iAdListener.doFail("Video", "no ad");
        game.iAdListener.doComplete("Interstitial");
        game.iAdListener.doFail("Interstitial", "no ad");
        // Interstitial results must send nothing; video completion and video failure map to
        // VideoClose and VideoError, in the order they were called.
        assertEquals(Arrays.asList("ShowAdTool ToUnity VideoClose", "ShowAdTool ToUnity VideoError"), toUnity());
    }
}
