/*
 * Puts an activity's window into sticky immersive full screen.
 */
package com.ks.fkqq.utils.lh;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 全屏显示，隐藏状态栏与导航栏
 */
public class DisplayUtils {

    public static void openFullScreenModel(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout flags let content draw behind the hidden bars so it does not jump when they
        // appear; IMMERSIVE_STICKY lets a swipe reveal the bars briefly without clearing the hide
        // flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
