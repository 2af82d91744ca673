/*
 * Checks the application start and the privacy notice shown by GameSplashActivity. The application
 * is GameApp, and each SDK start-up line is logged once. Agreeing dismisses the notice and keeps
 * the app running, disagreeing finishes the splash and kills the process, and GameActivity never
 * shows this notice.
 */
package com.ks.liu.le;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameAppTest extends AppTestBase {

    @Test
    public void startCreatesTheConfiguredSdksAndAgreeClosesThePrivacyNotice() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        // Each start-up line must appear exactly once, since the application is created once per
        // test.
        assertEquals(1, count("App", "----火星支付初始化1----"));
        assertEquals(1, count("AndroidMusic", "hw doApplicationCreate"));
        assertEquals(1, count("App", "XinDongAD: ----doApplicationCreate----"));

        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        AlertDialog notice = latestDialog();
        assertEquals(Constant.bbNoticeTitle, shadowOf(notice).getTitle());
        assertEquals("同意", notice.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        click(notice, DialogInterface.BUTTON_POSITIVE);
        assertFalse(notice.isShowing());
        assertFalse(splash.isFinishing());
        assertFalse(killed());
    }

    @Test
    public void disagreeQuits() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        AlertDialog notice = latestDialog();
        assertEquals("不同意并退出", notice.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        click(notice, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        // killed reads the flag ShadowProcess keeps, so the kill is recorded while the test JVM
        // keeps running.
        assertTrue(killed());
    }

    @Test
    public void onlyTheStartActivityShowsThePrivacyNotice() {
        game();
        assertEquals(0, dialogsTitled(Constant.bbNoticeTitle));
    }
}
