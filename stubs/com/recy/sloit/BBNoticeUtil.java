/**
 * Stand-in for the "recy" notice library's agreement dialog (not the real library): agree closes
 * the dialog, disagree finishes the activity and ends the process.
 */
package com.recy.sloit;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Process;

import com.recy.NoticeDialog;

public class BBNoticeUtil {

    /**
     * cancelable: whether back closes the dialog. showAgree and showDisagree say whether the
     * button after them is shown. The last flag is unused: its meaning cannot be told from the
     * app's call.
     */
    public static void showDialog(final Activity activity, String title, String subTitle,
                                  String content, boolean cancelable, boolean showAgree,
                                  String agreeText, boolean showDisagree, String disagreeText,
                                  boolean lastFlag) {
        NoticeDialog.show(activity, cancelable, title, subTitle, content,
                showAgree ? agreeText : null, null,
                showDisagree ? disagreeText : null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        Process.killProcess(Process.myPid());
                    }
                });
    }
}
