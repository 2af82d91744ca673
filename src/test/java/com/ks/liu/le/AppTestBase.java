/*
 * Gives every Robolectric test of the app a fresh start and helpers to drive it and observe it.
 * Before each test, resetApp clears static fields that would otherwise carry over from the last
 * test, and it creates the debug file at the path LogTool holds, which it reads by reflection.
 * After each test, that file is deleted. The main looper is paused, so nothing the app posts runs
 * until a test calls idle, which moves the clock forward; signInRequest and signIn depend on this
 * to step through the login timing. Everything is observed through Robolectric's shadows (dialogs,
 * ShadowLog records by tag, the killed-process flag), and assertExits turns System.exit into an
 * exception a test can catch.
 */
package com.ks.liu.le;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.cloud.sdk.huaweiad.HuaweiAdSdk;
import com.cloud.sdk.huaweisdk.LogTool;
import com.cloud.sdk.huaweisdk.PayAgent;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the manifest joins it, with PayAgent's debug log on, and gives the tests what a
 * user sees: dialogs, toasts, logs and messages sent to Unity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /** PayAgent's request codes. */
    protected static final int SIGN_IN = 358324023;
    protected static final int PURCHASE = 164612422;
    /**
     * Tests count LogTool's lines under this tag to follow PayAgent's steps, such as the userid
     * line and the submitPlayerEvent begin and end lines.
     */
    protected static final String PAY_LOG = LogTool.logTag;

    /**
     * Created in resetApp and removed in removeDebugFile, so each test starts with the file
     * present and leaves none behind.
     */
    private File debugFile;

    @Before
    public void resetApp() throws Exception {
        // Static state outlives one test's application.
        GameApp.mPayAgent = new PayAgent();
        GameActivity.waitDialog = null;
        AccountAuthManager.signedInAccount = null;
        AppUpdateClient.offeredUpdate = null;
        HuaweiAdSdk.mRewardVideoTime = 0;
        // The path comes from LogTool itself, so the file lands exactly where LogTool points;
        // mkdirs and createNewFile do nothing when the folder or file already exists.
        debugFile = new File((String) field(LogTool.class, "debugFilePath").get(null));
        debugFile.getParentFile().mkdirs();
        debugFile.createNewFile();
    }

    @After
    public void removeDebugFile() {
        // The result of delete is ignored; a file left behind is simply reused by the next
        // resetApp.
        debugFile.delete();
    }

    protected File debugFile() {
        return debugFile;
    }

    protected static ActivityController<GameActivity> game() {
        // setup runs create, start, postCreate, resume and visible; anything the activity posts
        // then waits on the paused looper until a test idles.
        return Robolectric.buildActivity(GameActivity.class).setup();
    }

    protected static void idle(long seconds) {
        // Advances the paused main looper's clock by whole seconds and runs, in time order, every
        // task that falls due; idle(0) runs only what is already due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Waits out the login delays (5 s, then 3 s) and returns the sign-in request. */
    protected static Intent signInRequest(Activity game) {
        // 5 + 3 = 8 s, so both delays have passed; getNextStartedActivityForResult takes the
        // request off the queue, and it gives null if the request was not started yet.
        idle(8);
        return shadowOf(game).getNextStartedActivityForResult().intent;
    }

    /** Signs in with the given answer; its extras describe the account. */
    protected static void signIn(Activity game, Intent answer) {
        // receiveResult hands the answer to the activity's onActivityResult with the request's own
        // code, so the app sees RESULT_OK and the answer's extras.
        shadowOf(game).receiveResult(signInRequest(game), Activity.RESULT_OK, answer);
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        // String.valueOf turns a missing message into the text "null" instead of throwing, so an
        // assertion on it fails cleanly.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    protected static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling after the click runs whatever the button's listener posted to the main looper, so
        // the caller sees its effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int dialogsTitled(String title) {
        int count = 0;
        // Counts every dialog shown so far in this test, whether or not it is still open, so a
        // title shown twice counts 2.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                count++;
            }
        }
        return count;
    }

    protected static int count(String tag, String text) {
        int count = 0;
        // This is a substring match: count("Unity", "pause") also counts any message that contains
        // "pause".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** What UnityPlayer.UnitySendMessage was sent, as "object method message". */
    protected static List<String> toUnity() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Only INFO entries count as sent messages; entries at other levels under the same tag
            // are left out.
            if (item.type == android.util.Log.INFO) {
                sent.add(item.msg);
            }
        }
        return sent;
    }

    protected static boolean killed() {
        // True only if Process.killProcess was called with this process's id; ShadowProcess
        // records the call instead of ending the JVM.
        return ShadowProcess.wasKilled(Process.myPid());
    }

    /** Runs the action and expects it to end the process with System.exit. */
    protected static void assertExits(Runnable action) {
        // The manager allows every permission except exit, so the action runs normally until it
        // reaches System.exit, which then throws instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returned without calling exit; fail throws
            // AssertionError, which the SecurityException catch below does not take.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Removing the manager in finally keeps exit unblocked for later tests, whether the
            // action threw or not.
            System.setSecurityManager(null);
        }
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on owner itself, not inherited ones, and
        // throws NoSuchFieldException otherwise; setAccessible lets a private field be read.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
