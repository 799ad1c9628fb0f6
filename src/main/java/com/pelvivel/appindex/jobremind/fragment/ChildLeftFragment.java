/*
 * Fills the left-hand list of the job reminder screen with four fixed reminder types built in
 * code, without any network request. The base list hooks go through init_adapter on mAdapter1, and
 * retryDataAdd builds the list and passes it to OnOrderSuccess.
 */
package com.pelvivel.appindex.jobremind.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.remind.JobremindLeftAdapter;
import com.pelvivel.biz1.bean.jobremind.JobRemindTypeBean;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;

import java.util.ArrayList;
import java.util.List;

public class ChildLeftFragment extends SlbBaseFragmentViewPageYewuList {
    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter1);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    @Override
    protected void findviewAdd() {
        // A vertical grid with one column behaves as a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),1, GridLayoutManager.VERTICAL,false);
        recyclerView1.setLayoutManager(layoutManager);
        mAdapter1 = new JobremindLeftAdapter();
        recyclerView1.setAdapter(mAdapter1);
        emptyview1.notices("暂无数据","网络出了点问题","正在加载…","");
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();
        init_adapter(mAdapter1);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter1);
    }

    /**
     * Items in this list have no click handling.
     */
    @Override
    protected void onclickAdd() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jobremind_left;
    }

    private void refreshData() {
        // Each reload resets mNextRequestPage to 1 before passing the same four items to
        // OnOrderSuccess.
        mNextRequestPage = 1;
        // The four types differ only in their first argument; all four share the same last three
        // arguments.
        JobRemindTypeBean type_news = new JobRemindTypeBean("工作提醒","您报名的《党史专题学习班》","13:00", "8");
        JobRemindTypeBean type_news1 = new JobRemindTypeBean("学习教育","您报名的《党史专题学习班》","13:00", "8");
        JobRemindTypeBean type_news2 = new JobRemindTypeBean("系统消息","您报名的《党史专题学习班》","13:00", "8");
        JobRemindTypeBean type_news3 = new JobRemindTypeBean("推荐阅读","您报名的《党史专题学习班》","13:00", "8");

        List<JobRemindTypeBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(type_news);
        dataBeanList.add(type_news1);
        dataBeanList.add(type_news2);
        dataBeanList.add(type_news3);
        OnOrderSuccess(dataBeanList);
    }
}
