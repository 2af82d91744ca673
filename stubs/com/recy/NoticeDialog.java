/**
 * Shared part of the stand-ins for the "recy" notice library (not the real library): builds the
 * AlertDialog that ECNoticeUtil and BBNoticeUtil show. Public only because those two live in
 * different packages.
 */
package com.recy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public final class NoticeDialog {

    private NoticeDialog() {
    }

    /**
     * Shows title, then subtitle above the HTML-rendered content as one message. A button with
     * empty or null text is left out; a null listener just closes the dialog.
     */
    @SuppressWarnings("deprecation") // Html.fromHtml(String, int) needs API 24; the app's minimum is 21.
    public static void show(Activity activity, boolean cancelable, String title, String subTitle,
                            String content, String positiveText,
                            DialogInterface.OnClickListener onPositive, String negativeText,
                            DialogInterface.OnClickListener onNegative) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(subTitle)) {
            message.append(subTitle).append("\n\n");
        }
        message.append(Html.fromHtml(content));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, onPositive);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, onNegative);
        }
        builder.show();
    }
}
