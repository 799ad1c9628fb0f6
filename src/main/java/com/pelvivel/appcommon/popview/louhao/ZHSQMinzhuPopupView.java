/*
 * A bottom-anchored popup that lists a fixed set of nationality names held in memory, so it makes
 * no network call. Tapping a row passes that name to OnMingzhuCallBack and dismisses the popup.
 * The close button calls closeClick and also dismisses. A missing callback is tolerated on both
 * paths.
 */
package com.pelvivel.appcommon.popview.louhao;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelvivel.common.R;

import java.util.Arrays;
import java.util.List;

/**
 * 民族选择：列出 56 个民族，点一项回报民族名并关闭。
 */
public class ZHSQMinzhuPopupView extends PartShadowPopupView {

    /**
     * The order of this list is the display order. Arrays.asList returns a fixed-size list, so any
     * adapter call that adds or removes rows would throw UnsupportedOperationException.
     */
    private static final List<String> NATIONS = Arrays.asList(
            "汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族",
            "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族",
            "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族",
            "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族",
            "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族",
            "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族");

    private OnMingzhuCallBack onMingzhuCallBack;

    public ZHSQMinzhuPopupView(@NonNull Context context) {
        super(context);
    }

    public void setOnXiaoquCallBack(OnMingzhuCallBack onMingzhuCallBack) {
        this.onMingzhuCallBack = onMingzhuCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_sjsx_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps NATIONS itself, so a row position maps straight back into that list in
        // the click handler below.
        NationAdapter adapter = new NationAdapter(NATIONS);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onMingzhuCallBack != null) {
                    // Only the name string is reported. No index or code goes with it.
                    onMingzhuCallBack.selectItem(NATIONS.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMingzhuCallBack != null) {
                    onMingzhuCallBack.closeClick();
                }
                dismiss();
            }
        });
    }

    public interface OnMingzhuCallBack {
        void selectItem(String name);

        void closeClick();
    }

    private static class NationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NationAdapter(List<String> data) {
            super(R.layout.item_view_sjsx, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            // The divider is hidden only on the last row. With 56 names that is position 55,
            // because mData.size() minus 1 is 55.
            helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
        }
    }
}
