/** Stand-in for Huawei Mobile Services' util (not the real SDK): only keeps the application it is given. */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
