/**
 * Stand-in for the EC union login and exit SDK (not the real SDK): lifecycle calls are only
 * logged, login always fails because there is no EC account service, and quit asks in a dialog.
 */
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;

public final class ECUnionSDK {

    private static final String TAG = "ECUnion";

    private ECUnionSDK() {
    }

    public static void attachBaseContext(Application application) {
        Log.i(TAG, "attachBaseContext " + application);
    }

    public static void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate " + application);
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + activity + " " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    /** Fails at once: this build has no EC account service to sign in with. */
    public static void login(Activity activity, IECELoginResultListener listener) {
        Log.i(TAG, "login " + activity);
        listener.onFailure("EC union login unavailable: no EC account service in this build");
    }

    /** Asks in a dialog that cannot be cancelled; confirm gives onQuit, cancel gives onCancel. */
    public static void quit(Activity activity, final IECQuitResultListener listener) {
        Log.i(TAG, "quit " + activity);
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
