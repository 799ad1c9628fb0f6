/*
 * Lets the user choose one of three alarm sounds in a single-choice AlertDialog. showUpdateDialog
 * reads the stored "current_alarm_sound" and preselects it. It tracks taps in mChecked, and on the
 * positive button passes the choice as 1 to 3 to the listener set by setPopListener; it does not
 * store the choice itself. getRingUri maps the same numbers to default ringtone Uris for
 * TimerFinishActivity.
 */
package com.pelvivel.appmy.timer.popwindows;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.pelvivel.appmy.timer.util.SpUtils;

/**
 * 选择闹铃声音：音频1/音频2/音频3（对应系统默认的闹钟、来电、通知铃声），
 * 默认勾上当前的 "current_alarm_sound"，确定后以 1-3 回调。
 */
public class PopSelectRing {

    private static final String[] RINGS = {"音频1", "音频2", "音频3"};

    private final Activity mActivity;
    private BtnListener mListener;
    /**
     * Zero-based index of the highlighted item; it is kept across item taps and read when the
     * positive button is pressed.
     */
    private int mChecked;

    public interface BtnListener {
        void onOkClick(int which);
    }

    public PopSelectRing(Activity activity) {
        mActivity = activity;
    }

    public void setPopListener(BtnListener listener) {
        mListener = listener;
    }

    /**
     * 声音序号（1-3）对应的铃声，超出范围时为第一个
     */
    public static Uri getRingUri(int which) {
        if (which == 2) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        } else if (which == 3) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // 1 and any other value fall through to the default alarm sound.
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    }

    public void showUpdateDialog() {
        int current = (int) SpUtils.getInstance(mActivity).get("current_alarm_sound", 1);
        // A stored 3 preselects index 2; 0 or any value above 3 preselects the first item.
        mChecked = (current > 0 && current <= RINGS.length) ? current - 1 : 0;
        new AlertDialog.Builder(mActivity)
                .setTitle("选择铃声")
                .setSingleChoiceItems(RINGS, mChecked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mChecked = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            // Converts back to 1-based, so picking the second item reports 2.
                            // Cancel has no listener, so cancelling reports nothing.
                            mListener.onOkClick(mChecked + 1);
                        }
                    }
                })
                .show();
    }
}
