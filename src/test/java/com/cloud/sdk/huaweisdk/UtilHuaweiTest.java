/*
 * Tests the order store and the debug-file-gated logger.
 */
package com.cloud.sdk.huaweisdk;

import android.content.Context;

import com.ks.liu.le.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilHuaweiTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ordersAreSavedReadAndRemoved() throws Exception {
        UtilHuawei.saveOrder(context, "o1", "{\"goods\":\"gems\"}");
        assertEquals("gems", UtilHuawei.getOrderValueForKey(context, "o1").getString("goods"));
        // Orders live in the private HuaweiOrderList preferences, keyed by order id.
        assertTrue(context.getSharedPreferences("HuaweiOrderList", Context.MODE_PRIVATE).contains("o1"));
        UtilHuawei.removeOrder(context, "o1");
        // A removed order reads back as an empty JSON object rather than null.
        assertEquals(0, UtilHuawei.getOrderValueForKey(context, "o1").length());
    }

    @Test
    public void aBadOrderGivesAnEmptyObject() {
        UtilHuawei.saveOrder(context, "bad", "not json");
        // A stored value that is not JSON also reads back as an empty object.
        assertEquals(0, UtilHuawei.getOrderValueForKey(context, "bad").length());
    }

    @Test
    public void logToolWritesOnlyWhileTheDebugFileExists() {
        LogTool.i("with file");
        // Deleting the debug file silences LogTool, so only the first message is logged under its
        // tag.
        debugFile().delete();
        LogTool.e("without file");
        assertEquals(1, ShadowLog.getLogsForTag(LogTool.logTag).size());
        assertEquals("with file", ShadowLog.getLogsForTag(LogTool.logTag).get(0).msg);
    }
}
