/*
 * Shows a list of roles in a partial-shadow popup and reports the user's choice through
 * OnXiaoquCallBack. Tapping a row flags it in the adapter, hands the role to selectItem, then
 * dismisses. The close button calls closeClick, then dismisses. The callback should be set before
 * the popup is shown, because clicks only report when it is present.
 */
package com.pelvivel.appcommon.popview.sjsx;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.common.BaseShowBean;
import com.pelvivel.common.R;
import com.haier.cellarette.baselibrary.marqueelibrary.util.Util;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * @Desc 数据切换
 */
public class ZHSQsjsxPopupView extends PartShadowPopupView implements View.OnClickListener {

    private RecyclerView recyclerView;
    private List<FgrxxBean3.RoleListBean> mNavigationList;
    private ZHSQsjsxAdapter sjsxAdapter;
    private Context context;
    private OnXiaoquCallBack onXiaoquCallBack;
    public ZHSQsjsxPopupView(Context context, List<FgrxxBean3.RoleListBean> navigationList) {
        super(context);
        this.context = context;
        mNavigationList = navigationList;
    }

    public void setOnXiaoquCallBack(OnXiaoquCallBack onXiaoquCallBack) {
        this.onXiaoquCallBack = onXiaoquCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_sjsx_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.tv_close).setOnClickListener(this);
        // A grid with one vertical span lays rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context,1, LinearLayoutManager.VERTICAL,false));
        sjsxAdapter = new ZHSQsjsxAdapter(mNavigationList);
        recyclerView.setAdapter(sjsxAdapter);

        sjsxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the list given to the constructor.
                FgrxxBean3.RoleListBean roleListBean = mNavigationList.get(position);
                // With no callback set, the row is not flagged and nothing is reported, but the
                // popup still dismisses.
                if (onXiaoquCallBack != null) {
                    sjsxAdapter.setEnable(position);
                    onXiaoquCallBack.selectItem(roleListBean);
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // The maximum height is the full window height, which requires the context passed in to be
        // an Activity, or the cast throws.
        return Util.getWindowHeight(((Activity) context)) * 1;
    }




    /**
     * 生命周期方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the popup from staying attached after its owner is torn
        // down.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the close view is wired to this listener.
        if (v.getId() == com.pelvivel.common.R.id.tv_close) {
            if (onXiaoquCallBack != null) {
                onXiaoquCallBack.closeClick();
            }
            dismiss();
        }
    }

    /**
     * selectItem receives the chosen role typed as BaseShowBean.
     */
    public interface OnXiaoquCallBack {
        void selectItem(BaseShowBean itemBean);

        void closeClick();
    }


}
