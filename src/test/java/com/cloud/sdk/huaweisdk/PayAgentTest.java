/*
 * Tests the pay agent's sign-in follow-ups, real-name and minor play-time reminders,
 * anti-addiction exit, update offers, purchase results and subscription management. It feeds
 * sign-in and purchase result intents and watches dialogs, toasts, logs and process exit.
 */
package com.cloud.sdk.huaweisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.GameActivity;
import com.ks.liu.le.GameApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayAgentTest extends AppTestBase {
    private static final String NOT_REAL_NAME = "当前账号还没实名认证，请尽快进行认证。避免影响游戏体验。";
    private static final String MINOR_TIME_UP = "按照防沉迷规定，当前的游戏时长已经到达一个半小时，请点击“确定”退出游戏。";

    /**
     * Builds a sign-in result intent for player p1 with real-name and adult flags and the minutes
     * already played.
     */
    private static Intent player(boolean realName, boolean adult, int minutes) {
        return new Intent().putExtra("playerId", "p1").putExtra("isRealName", realName)
                .putExtra("isAdult", adult).putExtra("playerDuration", minutes);
    }

    @Test
    public void notRealNameIsRemindedAfterLoginAndEvery15Minutes() {
        GameActivity game = game().get();
        signIn(game, player(false, true, 0));
        // Nothing shows at 2 s; the reminder appears at 3 s after sign-in.
        idle(2);
        assertEquals(0, dialogsTitled("提示"));
        idle(1);
        AlertDialog reminder = latestDialog();
        assertEquals(NOT_REAL_NAME, message(reminder));
        // Confirming only closes the reminder; after 15 more minutes a second one shows.
        click(reminder, DialogInterface.BUTTON_POSITIVE);
        assertFalse(game.isFinishing());
        idle(15 * 60);
        assertEquals(2, dialogsTitled("提示"));
    }

    @Test
    public void aMinorAt90MinutesMustQuitAndOneAt89MayPlay() {
        GameActivity game = game().get();
        // 89 minutes stays under the limit, so no dialog shows within 3 s; 90 minutes reaches it.
        signIn(game, player(true, false, 89));
        idle(3);
        assertEquals(0, dialogsTitled("提示"));

        game = game().get();
        signIn(game, player(true, false, 90));
        idle(3);
        AlertDialog timeUp = latestDialog();
        assertEquals(MINOR_TIME_UP, message(timeUp));
        // Confirming the time-up dialog finishes the activity and kills the process.
        click(timeUp, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertTrue(killed());
    }

    @Test
    public void antiAddictionExitToastsThenQuits3sLater() {
        final GameActivity game = game().get();
        // Fires the anti-addiction exit callback taken from JosApps.lastAppParams.
        JosApps.lastAppParams.getAntiAddictionCallback().onExit();
        assertEquals("你已超出防沉迷规定时间，游戏正在退出", ShadowToast.getTextOfLatestToast());
        // The game is still running 2 s after the toast; the exit happens in the third second.
        idle(2);
        assertFalse(game.isFinishing());
        assertExits(new Runnable() {
            @Override
            public void run() {
                idle(1);
            }
        });
        assertTrue(game.isFinishing());
        assertTrue(killed());
    }

    @Test
    public void anOfferedUpdateShowsTheDialogAfterInitAndAfterLogin() {
        GameActivity game = game().get();
        signIn(game, player(true, true, 0));
        // With no update offered, sign-in alone shows no update dialog.
        assertEquals(0, dialogsTitled("发现新版本"));

        // With an update offered, a new launch shows the dialog once after init and again after
        // sign-in.
        AppUpdateClient.offeredUpdate = new ApkUpgradeInfo();
        game = game().get();
        assertEquals(1, dialogsTitled("发现新版本"));
        signIn(game, player(true, true, 0));
        assertEquals(2, dialogsTitled("发现新版本"));
    }

    /**
     * Sends a purchase result to the agent as a RESULT_OK reply to the PURCHASE request.
     */
    private static void purchase(Activity game, Intent result) {
        GameApp.mPayAgent.onActivityResult(game, PURCHASE, Activity.RESULT_OK, result);
    }

    /**
     * Builds a purchase result, e.g. paid(0, 0, "o1") carries returnCode 0 and purchase data with
     * kind 0, token t-o1, product gems and payload o1; the payload names the saved order.
     */
    private static Intent paid(int returnCode, int kind, String order) {
        return new Intent().putExtra("returnCode", returnCode).putExtra("inAppPurchaseData",
                "{\"kind\":" + kind + ",\"purchaseToken\":\"t-" + order + "\",\"productName\":\"gems\",\"developerPayload\":\"" + order + "\"}");
    }

    @Test
    public void aPaidConsumableIsConsumedAndItsOrderDelivered() {
        GameActivity game = game().get();
        // The order saved under o1 must appear in the delivery log after the paid result.
        UtilHuawei.saveOrder(game, "o1", "{\"goods\":\"gems\"}");
        purchase(game, paid(0, 0, "o1"));
        assertEquals(1, count(PAY_LOG, "payment success=gems"));
        assertEquals(1, count(PAY_LOG, "consumeOwnedPurchase onSuccess ReturnCode=0"));
        assertEquals(1, count(PAY_LOG, "发货信息：{\"goods\":\"gems\"}"));
    }

    @Test
    public void ownedProductsAreConsumedAndOtherKindsOnlyDelivered() {
        GameActivity game = game().get();
        UtilHuawei.saveOrder(game, "o2", "{\"goods\":\"vip\"}");
        // Return code 60051 with kind 0 must log "product owned." and the consume message twice.
        purchase(game, paid(60051, 0, "o1"));
        assertEquals(1, count(PAY_LOG, "product owned."));
        assertEquals(2, count(PAY_LOG, "消耗商品执行消耗操作."));
        // Kind 1 with return code 0 adds no consume message but delivers the saved order o2.
        purchase(game, paid(0, 1, "o2"));
        assertEquals(2, count(PAY_LOG, "消耗商品执行消耗操作."));
        assertEquals(1, count(PAY_LOG, "发货信息：{\"goods\":\"vip\"}"));
    }

    @Test
    public void unpaidAndFailedResultsOnlyLog() {
        GameActivity game = game().get();
        purchase(game, null);
        assertEquals(1, count(PAY_LOG, "handlePurchaseResult data is null"));
        // An intent without returnCode counts as a cancel, -1 as a failure and 123 as an unknown
        // error; none of them reaches payment or consumption.
        purchase(game, new Intent());
        assertEquals(1, count(PAY_LOG, "cancel payment."));
        purchase(game, new Intent().putExtra("returnCode", -1));
        assertEquals(1, count(PAY_LOG, "payment failed."));
        purchase(game, new Intent().putExtra("returnCode", 123));
        assertEquals(1, count(PAY_LOG, "未知错误。"));
        assertEquals(0, count(PAY_LOG, "payment success"));
        assertEquals(0, count(PAY_LOG, "消耗商品执行消耗操作."));
    }

    @Test
    public void subscriptionManagementOpensTheStoreScreen() {
        GameActivity game = game().get();
        GameApp.mPayAgent.jumpToSubsManagementActivity(game);
        Intent opened = shadowOf(game).getNextStartedActivity();
        // The opened intent carries the subscription management action with type 2.
        assertEquals(StartIapActivityResult.ACTION_MANAGE_SUBSCRIPTION, opened.getAction());
        assertEquals(2, opened.getIntExtra("type", 0));
    }
}
