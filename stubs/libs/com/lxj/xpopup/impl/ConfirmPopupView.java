/*
 * Stand-in for XPopup (com.lxj.xpopup.impl.ConfirmPopupView): a centred dialog with a title, a
 * message and cancel/confirm buttons. With a bindLayoutId the caller's layout is used and its
 * views are found by the id names tv_title, tv_content, tv_cancel, tv_confirm (optional
 * et_input, xpopup_divider1, xpopup_divider2); without one the layout is built in code.
 * The layout is inflated when the popup is created, so findViewById works before show().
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {

    protected int bindLayoutId;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;
    protected EditText et_input;
    protected View divider1, divider2;

    protected CharSequence title, content, hint, cancelText, confirmText;
    public boolean isHideCancel = false;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        initImplView();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 默认布局（没有 bindLayoutId 时）：标题、内容、输入框（默认隐藏）、取消/确定两个按钮。
     */
    @Override
    protected View createDefaultImplView() {
        Context context = getContext();
        int dp = XPopupUtils.dp2px(context, 1);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        root.setBackground(bg);
        root.setPadding(0, 20 * dp, 0, 0);

        tv_title = new TextView(context);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setPadding(20 * dp, 0, 20 * dp, 10 * dp);
        root.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_content = new TextView(context);
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_content.setTextColor(Color.parseColor("#666666"));
        tv_content.setPadding(20 * dp, 0, 20 * dp, 16 * dp);
        root.addView(tv_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        et_input = new EditText(context);
        et_input.setSingleLine(true);
        et_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        et_input.setVisibility(View.GONE);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(20 * dp, 0, 20 * dp, 16 * dp);
        root.addView(et_input, inputParams);

        divider1 = new View(context);
        divider1.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(divider1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tv_cancel = createButton(context, "取消", Color.parseColor("#666666"), dp);
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        divider2 = new View(context);
        divider2.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider2, new LinearLayout.LayoutParams(dp, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_confirm = createButton(context, "确定", Color.parseColor("#E31320"), dp);
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView createButton(Context context, String text, int color, int dp) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setPadding(0, 14 * dp, 0, 14 * dp);
        return button;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tv_title = findViewByName("tv_title");
            tv_content = findViewByName("tv_content");
            tv_cancel = findViewByName("tv_cancel");
            tv_confirm = findViewByName("tv_confirm");
            et_input = findViewByName("et_input");
            divider1 = findViewByName("xpopup_divider1");
            divider2 = findViewByName("xpopup_divider2");
        }
        if (tv_title != null) {
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setVisibility(View.GONE);
            }
        }
        if (tv_content != null) {
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
            } else {
                tv_content.setVisibility(View.GONE);
            }
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            if (isHideCancel) {
                tv_cancel.setVisibility(View.GONE);
                if (divider2 != null) {
                    divider2.setVisibility(View.GONE);
                }
            }
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tv_confirm.setText(confirmText);
            }
            tv_confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickConfirm();
                }
            });
        }
    }

    /**
     * 点“确定”：先回调，再按 autoDismiss 关闭。
     */
    protected void onClickConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }

    /**
     * 自定义布局里的控件按 id 名字查找（布局属于 App 的资源包）。
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByName(String idName) {
        // Ids are looked up by name in the app's package at runtime, whereas XPopup uses its own
        // compiled R ids; a name that matches no id gives null here.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }
}
