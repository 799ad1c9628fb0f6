/*
 * Part of the XPopup stand-in (com.lxj.xpopup.impl): builds the string list shown by
 * CenterListPopupView and BottomListPopupView (optional title, one row per string, optional
 * icons, the checked row highlighted) and reports the tapped row.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;

final class ListContent {

    interface OnRowClick {
        void onRowClick(int position, String text);
    }

    private ListContent() {
    }

    static View build(Context context, CharSequence title, final String[] data, int[] iconIds,
                      int checkedPosition, float cornerDp, final OnRowClick onRowClick) {
        int dp = XPopupUtils.dp2px(context, 1);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerDp * dp);
        root.setBackground(bg);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setPadding(20 * dp, 16 * dp, 20 * dp, 12 * dp);
            root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView scrollView = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = new TextView(context);
                row.setText(data[i]);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setPadding(20 * dp, 14 * dp, 20 * dp, 14 * dp);
                boolean checked = i == checkedPosition;
                row.setSelected(checked);
                row.setTextColor(checked ? Color.parseColor("#E31320") : Color.parseColor("#333333"));
                if (iconIds != null && i < iconIds.length) {
                    row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                    row.setCompoundDrawablePadding(10 * dp);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRowClick.onRowClick(position, data[position]);
                    }
                });
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        scrollView.addView(rows);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
