/**
 * Stand-in for the "recy" notice library's menu and age-tips dialogs (not the real library):
 * shows the given text in an AlertDialog whose buttons just close it.
 */
package com.recy.ecsic;

import android.app.Activity;

import com.recy.NoticeDialog;

public class ECNoticeUtil {

    /**
     * cancelable: whether back closes the dialog. The other three flags are unused: their meaning
     * cannot be told from the app's call. A button with empty text is not shown.
     */
    public static void showMenu(Activity activity, boolean cancelable, boolean flag2, boolean flag3,
                                boolean flag4, String title, String subTitle, String content,
                                String button1, String button2) {
        NoticeDialog.show(activity, cancelable, title, subTitle, content, button1, null, button2, null);
    }

    /** The int is unused: its meaning cannot be told from the app's call. */
    public static void showAgeTips(Activity activity, int unused, String title, String content,
                                   String button) {
        NoticeDialog.show(activity, true, title, null, content, button, null, null, null);
    }
}
