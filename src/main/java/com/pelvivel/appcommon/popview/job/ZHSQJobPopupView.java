/*
 * A bottom-anchored popup that lets the user pick a job from a list fetched from the server. When
 * the popup is created it builds an empty list, wires the row and close clicks, and only then asks
 * JobPresenter for the list at PATH_JOB. The presenter answers through the JobView callbacks in
 * this class: a successful answer fills the adapter, while an empty or failed answer only shows a
 * toast. Tapping a row or the close button reports to OnJobCallBack, if one is set, and then
 * dismisses the popup.
 */
package com.pelvivel.appcommon.popview.job;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.biz1.presenter.populationCard.JobPresenter;
import com.pelvivel.biz1.view.populationCard.JobView;
import com.pelvivel.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位（职业）选择：打开时从服务器取岗位字典，点一项回报该岗位并关闭。
 */
public class ZHSQJobPopupView extends PartShadowPopupView implements JobView {

    /** 岗位字典 */
    public static final String PATH_JOB = "/gwapi/zhsq/api/people/getJob";

    /**
     * May be null until setOnJobCallBack is called; both click handlers check it, so the popup
     * still dismisses when no callback is set.
     */
    private OnJobCallBack onJobCallBack;
    private JobPresenter jobPresenter;
    private JobAdapter adapter;

    public ZHSQJobPopupView(@NonNull Context context) {
        super(context);
    }

    public void setOnJobCallBack(OnJobCallBack onJobCallBack) {
        this.onJobCallBack = onJobCallBack;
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
        // The list starts empty and stays empty until onJobDataSuccess replaces its data with the
        // server list.
        adapter = new JobAdapter(new ArrayList<JobCommonListBean.JobCommonBean>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (onJobCallBack != null) {
                    // The position indexes the adapter's current data, which is the list last
                    // passed to setNewData, so the chosen bean always matches the tapped row.
                    onJobCallBack.selectItem(adapter.getData().get(position));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJobCallBack != null) {
                    onJobCallBack.closeClick();
                }
                dismiss();
            }
        });
        // The presenter is attached to this view before the request goes out, so the response is
        // delivered to the JobView methods below.
        jobPresenter = new JobPresenter();
        jobPresenter.onCreate(this);
        jobPresenter.getJobList(PATH_JOB);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check guards against a destroy that arrives before onCreate has created the
        // presenter.
        if (jobPresenter != null) {
            jobPresenter.onDestory();
        }
    }

    @Override
    public void onJobDataSuccess(JobCommonListBean response) {
        // A null response or a null list leaves the rows already shown unchanged.
        if (response != null && response.getList() != null) {
            adapter.setNewData(response.getList());
        }
    }

    @Override
    public void onJobeDataNoData(String message) {
        // The no-data and fail callbacks only show the message as a long toast and leave the list
        // as it is.
        ToastUtils.showLong(message);
    }

    @Override
    public void onJobDataFail(String error) {
        ToastUtils.showLong(error);
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    public interface OnJobCallBack {
        void selectItem(JobCommonListBean.JobCommonBean data);

        void closeClick();
    }

    private static class JobAdapter extends BaseQuickAdapter<JobCommonListBean.JobCommonBean, BaseViewHolder> {
        JobAdapter(List<JobCommonListBean.JobCommonBean> data) {
            super(R.layout.item_view_sjsx, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobCommonListBean.JobCommonBean item) {
            helper.setText(R.id.tv_name, item.getLabelName());
            // The divider is hidden only on the last row. For example, with 5 jobs, position 4
            // equals size 5 minus 1, so that row has no divider.
            helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
        }
    }
}
