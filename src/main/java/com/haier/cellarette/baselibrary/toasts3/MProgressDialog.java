/*
 * Builds and shows a title-less, undimmed dialog holding a spinner and an optional message on a
 * rounded panel, tracked in one static field so only one is tracked at a time. Each showProgress
 * first dismisses the tracked dialog, so a new call replaces it; dismissProgress closes it and
 * clears the field. Cancel behaviour comes from MDialogConfig, with a default config when none is
 * given.
 */
package com.haier.cellarette.baselibrary.toasts3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.haier.cellarette.baselibrary.toasts3.config.MDialogConfig;

/**
 * 全局唯一的加载中对话框：showProgress 显示（已显示则先关闭旧的），dismissProgress 关闭。
 */
public class MProgressDialog {
    /**
     * Static, so the tracked dialog and the context it was built with stay referenced until it is
     * dismissed.
     */
    private static Dialog sDialog;

    public static void showProgress(Context context) {
        // An empty message hides the text line.
        showProgress(context, "");
    }

    public static void showProgress(Context context, String msg) {
        showProgress(context, msg, null);
    }

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        // Dismissing before the context check means a call with a null context or a finishing
        // activity still closes the previous dialog.
        dismissProgress();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (config == null) {
            // The default config makes the dialog cancelable neither by back nor by a touch
            // outside.
            config = new MDialogConfig.Builder().build();
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Padding of 16 dp and corners of 8 dp, converted with the display density.
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#B3000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar);
        TextView tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setText(msg);
        // The text line is GONE, not just blank, when msg is null or empty, so the panel shrinks
        // to the spinner.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        box.addView(tvMsg);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded panel show, and a dim amount
            // of 0 leaves the screen behind as it is.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        sDialog = dialog;
        dialog.show();
    }

    public static void dismissProgress() {
        if (sDialog != null) {
            // Dismissing a dialog whose window is gone can throw IllegalArgumentException; it is
            // printed and the field is cleared anyway.
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所在窗口已销毁
                e.printStackTrace();
            }
            sDialog = null;
        }
    }

}
