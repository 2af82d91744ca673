/*
 * Wraps android.util.Log under one fixed tag. Null messages are dropped, and output appears only
 * when debugging is on, meaning debugEnabled is true or a file named debugFileName exists at the
 * root of external storage. Each logging call checks for that file again.
 */
package com.cloud.sdk.huaweisdk;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogTool {

    public static final String logTag = "ecpaysdk";

    public static final boolean debugEnabled = false;
    private static final String debugFileName = "ecDeg.crt";

    /**
     * Built once when the class loads, from the external storage root at that time.
     */
    private static final String debugFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + debugFileName;

    public static void d(String msg) {
        // The null check comes before isDebug, so a null message never causes a file lookup.
        if (null == msg)
            return;
        if (isDebug()) {
            Log.d(logTag, msg);
        }
    }

    public static void e(String msg) {
        if (null == msg)
            return;
        if (isDebug()) {
            Log.e(logTag, msg);
        }
    }

    public static void i(String msg) {
        if (null == msg)
            return;
        if (isDebug()) {
            Log.i(logTag, msg);
        }
    }

    /*
     * if the debug file exists
     */
    public static boolean ifDebugFileExist() {
        // Checked on each call and not cached, so creating or deleting the file takes effect on
        // the next log call.
        return new File(debugFilePath).exists();
    }

    /**
     * if debug option is on
     *
     * @return
     */
    public static boolean isDebug() {
        // debugEnabled is false, so the debug file alone decides.
        return (debugEnabled || ifDebugFileExist());
    }

    public static void w(String msg) {
        if (null == msg)
            return;
        if (isDebug()) {
            Log.w(logTag, msg);
        }
    }
}
