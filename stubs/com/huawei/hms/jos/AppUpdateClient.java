/**
 * Stand-in for Huawei's app update client (not the real SDK): the stand-in store offers no update unless a
 * test sets offeredUpdate.
 */
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Int extra of the update answer: one of the STATUS_ values. */
    public static final String EXTRA_STATUS = "status";
    /** Serializable extra carrying the offered ApkUpgradeInfo. */
    public static final String EXTRA_UPDATE_INFO = "updatesdk_update_info";
    public static final int STATUS_NO_UPDATE = 3;
    public static final int STATUS_UPDATE_AVAILABLE = 7;

    /** The update the stand-in store offers; null (none) unless a test sets it. */
    public static ApkUpgradeInfo offeredUpdate;

    /** Answers onUpdateInfo at once. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (offeredUpdate != null) {
            intent.putExtra(EXTRA_STATUS, STATUS_UPDATE_AVAILABLE);
            intent.putExtra(EXTRA_UPDATE_INFO, offeredUpdate);
        } else {
            intent.putExtra(EXTRA_STATUS, STATUS_NO_UPDATE);
        }
        callBack.onUpdateInfo(intent);
    }

    /** Shows a plain dialog with a button that closes it; a forced update cannot be cancelled otherwise. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // The info is ignored and nothing is downloaded or installed, as the real update dialog
        // would do.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新。")
                .setCancelable(!forceUpdate)
                .setPositiveButton("确定", null)
                .show();
    }
}
