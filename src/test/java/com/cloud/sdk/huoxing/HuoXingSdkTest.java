/*
 * Checks that login and exit forwarded by SDKControl reach the union SDK and its exit dialog.
 */
package com.cloud.sdk.huoxing;

import android.content.DialogInterface;

import com.cloud.sdk.controls.SDKControl;
import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.GameActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HuoXingSdkTest extends AppTestBase {

    @Test
    public void loginReachesTheEcUnionAndExitAsksAndQuitsOnlyOnConfirm() {
        GameActivity game = game().get();
        SDKControl.login();
        assertEquals(1, count("ECUnion", "login " + game));
        SDKControl.doExit();
        // Negative cancels the exit: the callback logs onCancelExit and the game keeps running.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, count("App", "onCancelExit"));
        assertFalse(game.isFinishing());
        assertFalse(killed());
        SDKControl.doExit();
        // Positive finishes the game and kills the process.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertTrue(killed());
    }
}
