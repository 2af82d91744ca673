/*
 * Walks through a full user session under the paused looper, which runs main-thread tasks only
 * when idled, so time is advanced explicitly. The session covers the privacy notice and splash ad,
 * the game screen, sign-in, a reward video request and a back press, printing each screen, dialog,
 * toast and Unity message.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.cloud.sdk.controls.SDKControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, the way a user does, and prints what the user
 * would see. Not a test: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    @Test
    public void launch() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        System.out.println("== Splash screen: the static splash image");
        // The privacy notice is the latest dialog on the splash; agreeing lets the splash ad run,
        // and 6 s later the splash has started the next activity.
        AlertDialog notice = (AlertDialog) printDialogs();
        System.out.println("(agree)");
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== The splash ad is done, opening " + next.getComponent().getShortClassName());

        // The game activity is built from the intent the splash started, as the system would build
        // it.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        System.out.println("== Game screen: Unity player, full screen");
        printDialogs();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The spinner is checked after 5 s; 3 s later the game has launched sign-in for a result.
        System.out.println("(5 s) " + (GameActivity.waitDialog.isShowing() ? "wait spinner shows" : ""));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent signIn = shadowOf(game).getNextStartedActivityForResult().intent;
        System.out.println("== Huawei sign-in screen: " + signIn.getAction() + "; the player signs in");
        // The account result marks the player as not real-name verified.
        Intent account = new Intent().putExtra("openId", "player-1").putExtra("displayName", "玩家一")
                .putExtra("isRealName", false);
        shadowOf(game).receiveResult(signIn, Activity.RESULT_OK, account);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After 3 s more, the spinner state and any showing dialogs are printed.
        System.out.println("Spinner " + (GameActivity.waitDialog.isShowing() ? "shows" : "hidden"));
        printDialogs();

        System.out.println("== The game asks for a reward video: SDKControl.showAd(\"Video\", \"1\")");
        SDKControl.showAd("Video", "1");
        // Only INFO entries logged under the Unity tag are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.type == android.util.Log.INFO) {
                System.out.println("To Unity: " + item.msg);
            }
        }
        System.out.println("== Back pressed");
        // A back key press; the toast it leaves is printed.
        game.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Prints the dialogs showing now, latest last, and returns the latest. */
    private static Dialog printDialogs() {
        // Only showing AlertDialogs are printed, and a dialog without a message view prints an
        // empty message. Returns null when none shows, so launch has no notice to click.
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                TextView message = dialog.findViewById(android.R.id.message);
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | "
                        + (message == null ? "" : message.getText()));
                latest = dialog;
            }
        }
        return latest;
    }
}
