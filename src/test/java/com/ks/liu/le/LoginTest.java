/*
 * Drives the login flow of GameActivity. After 5 s the static waitDialog spinner shows, and 3 s
 * later the sign-in request goes out with the SIGN_IN code. A successful answer's extras become a
 * userid line in PayAgent's log. A failure hides the spinner and shows a prompt: status 7021 gets
 * the real-name prompt, other codes get the login prompt; the negative button retries and the
 * positive one quits. The last two tests check that the spinner of a recreated activity belongs to
 * the new window, and that the login timers wait while the activity is paused.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void spinnerThenSignInGivesThePlayerToTheScreen() {
        GameActivity game = game().get();
        idle(5);
        assertTrue(GameActivity.waitDialog.isShowing());
        idle(3);
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(SIGN_IN, request.requestCode);
        shadowOf(game).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("openId", "o1").putExtra("playerId", "p1").putExtra("displayName", "玩家"));
        assertFalse(GameActivity.waitDialog.isShowing());
        // The line joins the id and the display name as "userid" + openId + "&&" + name, here
        // userido1&&玩家.
        assertEquals(1, count(PAY_LOG, "userido1&&玩家"));
    }

    @Test
    public void anEmptyOpenIdGivesThePlayerId() {
        GameActivity game = game().get();
        signIn(game, new Intent().putExtra("openId", "").putExtra("playerId", "p1").putExtra("displayName", "玩家"));
        // An empty openId falls back to playerId, which gives useridp1&&玩家.
        assertEquals(1, count(PAY_LOG, "useridp1&&玩家"));
    }

    @Test
    public void failuresPromptRealNameFor7021AndLoginOtherwiseWithRetryAndQuit() {
        final GameActivity game = game().get();
        signIn(game, new Intent().putExtra("statusCode", 7021));
        // The spinner is hidden before the prompt appears.
        assertFalse(GameActivity.waitDialog.isShowing());
        AlertDialog prompt = latestDialog();
        assertEquals("请实名认证,才能继续游戏！", message(prompt));
        // The negative button retries: the spinner comes back at once, and a new request follows 3
        // s later.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(GameActivity.waitDialog.isShowing());
        idle(3);
        Intent retry = shadowOf(game).getNextStartedActivityForResult().intent;
        // Status 2001 gets the general login prompt instead of the real-name one.
        shadowOf(game).receiveResult(retry, Activity.RESULT_OK, new Intent().putExtra("statusCode", 2001));
        final AlertDialog loginPrompt = latestDialog();
        assertEquals("请登录华为账号,才能继续游戏！", message(loginPrompt));
        assertExits(new Runnable() {
            @Override
            public void run() {
                click(loginPrompt, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // isFinishing still holds after the exit was caught, so finish runs before System.exit.
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsTheSpinnerInItsOwnWindow() {
        ActivityController<GameActivity> first = game();
        idle(5);
        // The first activity is destroyed after its spinner appeared, so the check below shows
        // that waitDialog is made again for the second activity rather than left tied to the
        // first.
        first.pause().stop().destroy();
        GameActivity second = game().get();
        idle(5);
        assertTrue(GameActivity.waitDialog.isShowing());
        // A dialog's context wraps the activity it was built with, so the base context identifies
        // the owning activity.
        assertSame(second, ((ContextWrapper) GameActivity.waitDialog.getContext()).getBaseContext());
    }

    @Test
    public void loginWaitsWhilePaused() {
        ActivityController<GameActivity> controller = game();
        controller.pause();
        // 11 s is longer than both delays together, so neither the spinner nor the request may
        // appear while paused.
        idle(11);
        assertNull(GameActivity.waitDialog);
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
        controller.resume();
        // After resume, 6 s is enough for the sign-in request, less than the 8 s a fresh start
        // needs.
        idle(6);
        assertEquals(SIGN_IN, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
    }
}
