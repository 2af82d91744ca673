/** Stand-in for Huawei game services' floating ball (not the real SDK): a small plain view at the content's top-left. */
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BuoyClient {
    private final Activity activity;
    private View ball;

    public BuoyClient(Activity activity) {
        this.activity = activity;
    }

    /** Adds the ball (content description "buoy") on first show, then makes it visible. */
    public void showFloatWindow() {
        if (ball == null) {
            int size = (int) (48 * activity.getResources().getDisplayMetrics().density + 0.5f);
            ball = new TextView(activity);
            ball.setBackgroundColor(0xFFE53935);
            ball.setContentDescription("buoy");
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(ball, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        }
        ball.setVisibility(View.VISIBLE);
    }

    /** Hides the ball; does nothing before the first show. */
    public void hideFloatWindow() {
        if (ball != null) {
            ball.setVisibility(View.GONE);
        }
    }
}
