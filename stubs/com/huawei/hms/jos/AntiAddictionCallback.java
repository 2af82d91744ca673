/** Stand-in for Huawei game services' anti-addiction callback (not the real SDK): onExit is called when play time is up. */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
