/**
 * Stand-in for the Unity engine's player view (not the real engine): a plain dark view that takes
 * input and lifecycle calls and logs them, and logs the messages sent to Unity objects.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
    }

    /** Logged as "gameObject method message" under tag "Unity". */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs here; Unity delivers the message to that GameObject's method.
        Log.i(TAG, gameObject + " " + method + " " + message);
    }

    /** Always true: the player takes the event. */
    public boolean injectEvent(KeyEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    /** Always true: the player takes the event. */
    public boolean injectEvent(MotionEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    /**
     * These lifecycle calls only log here; in Unity they run, pause and stop the engine.
     */
    public void start() {
        Log.d(TAG, "start");
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void stop() {
        Log.d(TAG, "stop");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void quit() {
        Log.d(TAG, "quit");
    }
}
