/** Stand-in for Huawei game services' entry point (not the real SDK): hands out the apps and update clients. */
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
    /**
     * The params last given to JosAppsClient.init, null before. The real service calls the anti-addiction
     * callback's onExit when a player's time is up; the stand-in has no such server, so a test can play that
     * call through this field.
     */
    public static AppParams lastAppParams;

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
