/*
 * Message list of the apps tab, built on a list base class that calls its *Add hooks. findviewAdd
 * creates the presenter and the adapter, and a retry reloads through the presenter. The three
 * presenter callbacks pass results back to the base class through OnOrderSuccess or OnOrderFail.
 * It also shows an unread count taken from the first returned message and opens a web page when a
 * message is tapped.
 */
package com.pelvivel.appindex.index.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.web.activity.H5WebAct;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.apps.MessageAdapter;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.apps.AppMessageBean;
import com.pelvivel.biz1.presenter.apps.AppsMsgPresenter;
import com.pelvivel.biz1.view.apps.AppsMsgView;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class AppsmsgFragment extends SlbBaseFragmentViewPageYewuList implements AppsMsgView {
    private TextView tvCount;
    private MessageAdapter mAdapter;
    private AppsMsgPresenter mPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCount = view.findViewById(R.id.tv_count);
    }

    @Override
    protected void findviewAdd() {
        mPresenter = new AppsMsgPresenter();
        mPresenter.onCreate(this);
        recyclerView1.setLayoutManager(new GridLayoutManager(requireActivity(), 1,
                GridLayoutManager.VERTICAL, false));
        // Both fields point at the same adapter: mAdapter1 is the base class's field, used by its
        // own list handling and by setEnableLoadMore below, while mAdapter keeps the
        // MessageAdapter type for this class.
        mAdapter1 = mAdapter =  new MessageAdapter();
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据","网络出了点问题","正在加载…","");
    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        this.init_adapter(mAdapter);
    }


    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    @Override
    protected void onclickAdd() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped message with status 1 and redraws the whole list before opening
                // H5WebAct, which receives a fixed address in the url extra.
                AppMessageBean mbb = (AppMessageBean) mAdapter.getItem(position);
                mbb.status=1;
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(requireContext(), H5WebAct.class);
                intent.putExtra("url","https://www.baidu.com");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();
        this.init_adapter(mAdapter);
    }


    @Override
    protected void refreshLayoutAdd() {
        this.init_adapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps_msg;
    }

    private void refreshData() {
        // Without a cached login record, no request is sent and the list keeps whatever state the
        // base class gave it.
        FloginBean1 userinfo = MmkvUtils.getInstance().get_common_json("loginuserInfo",FloginBean1.class);
        if(userinfo != null && !"".equals(userinfo)){
            mPresenter.getMsgList("/gwapi/ums/api/ums/manage/v2/querytype",
                    userinfo.getUserId(),1,4,1,null);
        }

    }

    @Override
    public void onAppMsgSuccess(List<AppMessageBean> list) {
        if(list!=null&& list.size()>0){
            // The unread count comes only from the first message; a null or empty list leaves
            // tvCount unchanged.
            tvCount.setText(list.get(0).unreadnum);
        }
        OnOrderSuccess(list);
        mAdapter1.setEnableLoadMore(false);


    }

    @Override
    public void onAppMsgNoData(String msg) {
        // No data is reported to the base class as a successful empty list rather than as a
        // failure.
        OnOrderSuccess(new ArrayList());
    }

    @Override
    public void onAppMsgFail(String msg) {
        OnOrderFail();
    }
}
