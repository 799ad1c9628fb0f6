/*
 * A paged login-log list built on BaseFragmentViewPageYewuList, which supplies recyclerView1,
 * emptyview1, the paging fields and the OnOrder* handlers. findviewAdd creates the presenter and
 * an empty single-column adapter. The loading hooks pass that adapter to init_adapter, and a retry
 * calls refreshData, which requests page mNextRequestPage of PAGE_SIZE rows. The presenter's three
 * callbacks map onto the base class's success, no-data and fail handlers. The back arrow pops the
 * back stack.
 */
package com.pelvivel.appindex.index.shezhi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.BaseFragmentViewPageYewuList;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.ChangeLoginLogAdapter;
import com.pelvivel.biz1.bean.FsLogLoginBean;
import com.pelvivel.biz1.presenter.FsLoginLogPresenter;
import com.pelvivel.biz1.view.FsLoginLogView;

import java.util.ArrayList;

public class ChangeLoginLogFragment extends BaseFragmentViewPageYewuList implements View.OnClickListener, FsLoginLogView{

    private ImageView tv_left;
    private TextView tv_center;
    private TextView tv_right;
    private FsLoginLogPresenter fsLoginLogPresenter;
    private ChangeLoginLogAdapter mAdapter;

    public static ChangeLoginLogFragment newInstance(Bundle args) {

        ChangeLoginLogFragment fragment = new ChangeLoginLogFragment();
        if (args != null) {

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_change_login_log;
    }

    @Override
    protected void setup(View view, Bundle paramBundle) {

        super.setup(view, paramBundle);

        tv_center = view.findViewById(R.id.tv_center);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_center.setText("登录日志");
        tv_left.setOnClickListener(this);
        tv_right.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void findviewAdd() {
        // The presenter is created only once, even if findviewAdd runs again.
        if (fsLoginLogPresenter == null) {
            fsLoginLogPresenter = new FsLoginLogPresenter();
            fsLoginLogPresenter.onCreate(this);
        }

        // A GridLayoutManager with span count 1 in vertical orientation lays the rows out as a
        // plain one-column list.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        // The adapter starts empty; rows only arrive through OnOrderSuccess.
        mAdapter = new ChangeLoginLogAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter);

        //修改缺省图
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void emptyviewAdd() {
        // This hook and donetworkAdd both switch the empty view to loading before init_adapter.
        // refreshLayoutAdd calls init_adapter without changing the empty view.
        emptyview1.loading();
        init_adapter(mAdapter);

    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter);

    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    private void refreshData() {
        if (fsLoginLogPresenter != null) {
            // Paging values go out as strings; for example, with mNextRequestPage at 2 the current
            // value is "2".
            String current = String.valueOf(mNextRequestPage);
            String size = String.valueOf(PAGE_SIZE);

            // If the presenter is still null, no request is made and no callback follows.
            fsLoginLogPresenter.getLoginLog("/gwapi/workbenchserver/sso/app/loginLog", current, size);
        }
    }

    @Override
    protected void onclickAdd() {
        if (mAdapter != null) {

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Tapping a row only toasts its position, for example "-----3" for the fourth
                    // row.
                    FsLogLoginBean.DataBean dataBean = (FsLogLoginBean.DataBean) adapter.getData().get(position);
                    if (dataBean != null) {
                        ToastUtils.showLong("-----" + position);
                    }
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    FsLogLoginBean.DataBean dataBean = (FsLogLoginBean.DataBean) adapter.getData().get(position);

                    if (dataBean != null) {
                        ToastUtils.showLong("-----" + position);


                    }
                }
            });

        }
    }

    @Override
    public void OnLoginLogSuccess(FsLogLoginBean dataBean) {
        // A null or empty-string data field adds no rows and is handled as no data.
        if (dataBean.getData() == null || "".equals(dataBean.getData())) {
            OnOrderNodata();
        } else {
            OnOrderSuccess(dataBean.getData());
        }
    }

    @Override
    public void OnLoginLogNodata(String nodata) {
        ToastUtils.showLong(nodata);
        // The no-data callback shows the server message and also puts the list into its no-data
        // state.
        OnOrderNodata();
    }

    @Override
    public void OnLoginLogFail(String fail) {
        ToastUtils.showLong(fail);
        OnOrderFail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            // This undoes the back-stack transaction that showed this screen, returning to the
            // fragment it replaced.
            getFragmentManager().popBackStack();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (fsLoginLogPresenter != null) {
            fsLoginLogPresenter.onDestory();
        }
    }

    @Override
    public String getIdentifier() {
        return null;
    }
}
