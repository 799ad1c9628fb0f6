/*
 * Stand-in for XPopup (com.lxj.xpopup.impl.InputConfirmPopupView): a ConfirmPopupView with an
 * input field; confirm reports the entered text.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    public CharSequence inputContent;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (et_input != null) {
            et_input.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(hint)) {
                et_input.setHint(hint);
            }
            if (!TextUtils.isEmpty(inputContent)) {
                et_input.setText(inputContent);
                et_input.setSelection(inputContent.length());
            }
        }
    }

    @Override
    protected void onClickConfirm() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input == null ? "" : et_input.getText().toString());
        }
        if (popupInfo.autoDismiss) {
            dismiss();
        }
    }
}
