/**
 * Stand-in for the EC union ad SDK's splash activity (not the real SDK): a plain screen that
 * hands itself to ECSplashMgr as the host of the splash ad.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ECSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ECSplashMgr.getInstance().setHost(this);
    }
}
