/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker.CityPicker): a dialog listing the located
 * city and the hot cities given by the caller. Tapping a city reports onPick(position, city)
 * (position 0 is the located-city row, the hot cities follow) and closes the dialog; closing it
 * otherwise reports onCancel. Without a located city the dialog asks the caller to locate
 * (onLocate) and shows the answer passed to locateComplete.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    /** locateComplete 的状态：定位成功 */
    private static final int LOCATE_SUCCESS = 132;

    private static WeakReference<PickerDialog> sShowing;

    private final FragmentActivity activity;
    private boolean enableAnim;
    private int animStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        this.animStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data == null ? new ArrayList<HotCity>() : data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog(this);
        sShowing = new WeakReference<>(dialog);
        dialog.show();
        if (locatedCity == null && onPickListener != null) {
            onPickListener.onLocate();
        }
    }

    /**
     * 把定位结果交给此 activity 正在显示的城市选择框。
     */
    public void locateComplete(LocatedCity location, int state) {
        PickerDialog dialog = sShowing == null ? null : sShowing.get();
        if (dialog != null && dialog.isShowing() && dialog.picker.activity == activity) {
            dialog.onLocated(state == LOCATE_SUCCESS ? location : null);
        }
    }

    private static final class PickerDialog extends Dialog {
        final CityPicker picker;
        private final TextView locatedRow;
        private LocatedCity located;
        private boolean picked;

        PickerDialog(final CityPicker picker) {
            super(picker.activity);
            this.picker = picker;
            this.located = picker.locatedCity;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int dp = (int) picker.activity.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(picker.activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout header = new LinearLayout(picker.activity);
            header.setOrientation(LinearLayout.HORIZONTAL);
            TextView title = text("选择城市", 18, Color.parseColor("#333333"), dp);
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView cancel = text("取消", 16, Color.parseColor("#666666"), dp);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            header.addView(cancel);
            root.addView(header);

            LinearLayout rows = new LinearLayout(picker.activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            rows.addView(section("当前定位", dp));
            locatedRow = text("", 16, Color.parseColor("#333333"), dp);
            locatedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (located != null) {
                        pick(0, located);
                    } else if (picker.onPickListener != null) {
                        // 定位失败时点击重新定位
                        locatedRow.setText("正在定位…");
                        picker.onPickListener.onLocate();
                    }
                }
            });
            rows.addView(locatedRow);
            rows.addView(section("热门城市", dp));
            for (int i = 0; i < picker.hotCities.size(); i++) {
                final int position = i + 1;
                final HotCity city = picker.hotCities.get(i);
                TextView row = text(city.getName(), 16, Color.parseColor("#333333"), dp);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(position, city);
                    }
                });
                rows.addView(row);
            }
            ScrollView scrollView = new ScrollView(picker.activity);
            scrollView.addView(rows);
            root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            showLocated(located == null ? "正在定位…" : null);

            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (picker.enableAnim && picker.animStyle != 0) {
                    window.setWindowAnimations(picker.animStyle);
                }
            }
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!picked && picker.onPickListener != null) {
                        picker.onPickListener.onCancel();
                    }
                }
            });
        }

        private TextView text(CharSequence value, int sp, int color, int dp) {
            TextView view = new TextView(getContext());
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
            return view;
        }

        private TextView section(String name, int dp) {
            TextView view = text(name, 14, Color.parseColor("#999999"), dp);
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
            return view;
        }

        void onLocated(LocatedCity city) {
            located = city;
            showLocated(city == null ? "定位失败，点击重试" : null);
        }

        private void showLocated(String state) {
            locatedRow.setText(located != null ? located.getName() : state);
        }

        private void pick(int position, City city) {
            picked = true;
            if (picker.onPickListener != null) {
                picker.onPickListener.onPick(position, city);
            }
            dismiss();
        }
    }
}
