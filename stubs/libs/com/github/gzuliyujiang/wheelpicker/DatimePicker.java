/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.DatimePicker): a bottom
 * dialog with a DatimeWheelLayout and 取消 / 确定; 确定 reports the chosen date and time to the
 * OnDatimePickedListener and closes the dialog.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * Extends a plain Dialog with a fixed layout and fixed colours; the library's picker derives from
 * its own bottom modal dialog class, whose header and styles can be configured.
 */
public class DatimePicker extends Dialog {

    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int dp = (int) activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(activity, "取消", Color.parseColor("#666666"), dp);
        TextView ok = createButton(activity, "确定", Color.parseColor("#E31320"), dp);
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty spacer fills the place where the library's picker shows a title view between
        // the cancel and confirm buttons.
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelLayout = new DatimeWheelLayout(activity);
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDatimePickedListener != null) {
                    TimeWheelLayout time = wheelLayout.getTimeWheelLayout();
                    onDatimePickedListener.onDatimePicked(wheelLayout.getSelectedYear(),
                            wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay(),
                            time.getSelectedHour(), time.getSelectedMinute(), time.getSelectedSecond());
                }
                dismiss();
            }
        });
    }

    private static TextView createButton(Activity activity, String text, int color, int dp) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        return button;
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener onDatimePickedListener) {
        this.onDatimePickedListener = onDatimePickedListener;
    }
}
