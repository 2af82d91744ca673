package com.cloud.sdk.huoxing;

import android.content.DialogInterface;

import com.ks.liu.le.AppTestBase;
import com.ks.liu.le.GameActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HuoXingSdkTest extends AppTestBase {

    @Test
    public void exitAsksAndQuitsOnlyOnConfirm() throws Exception {
        GameActivity game = game().get();
        HuoXingSdk huoXing = sdk(HuoXingSdk.class);
        huoXing.login();
        huoXing.doExit();
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, count("App", "onCancelExit"));
        assertFalse(game.isFinishing());
        assertFalse(killed());
        huoXing.doExit();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertTrue(killed());
    }
}
