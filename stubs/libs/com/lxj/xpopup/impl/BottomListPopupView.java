/*
 * Stand-in for XPopup (com.lxj.xpopup.impl.BottomListPopupView): a list of strings in a bottom
 * sheet; tapping a row reports onSelect(position, text) and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private CharSequence title;
    private String[] data;
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createDefaultImplView() {
        return ListContent.build(getContext(), title, data, null, -1, 0, new ListContent.OnRowClick() {
            @Override
            public void onRowClick(int position, String text) {
                if (selectListener != null) {
                    selectListener.onSelect(position, text);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
    }
}
