/*
 * Stand-in for XPopup (com.lxj.xpopup.impl.CenterListPopupView): a centred list of strings;
 * tapping a row reports onSelect(position, text) and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {

    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createDefaultImplView() {
        return ListContent.build(getContext(), title, data, iconIds, checkedPosition, 12, new ListContent.OnRowClick() {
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
