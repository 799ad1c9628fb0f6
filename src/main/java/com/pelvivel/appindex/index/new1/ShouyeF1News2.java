/*
 * Shows a paged list titled "登录日志" of FCate4Bean2 items inside BaseFragmentViewPageYewuList. The
 * base class supplies recyclerView1, emptyview1, mNextRequestPage and PAGE_SIZE, and it calls the
 * *Add hooks. findviewAdd creates the presenter and adapter. The load, refresh and network hooks
 * hand the adapter to the base class's init_adapter, and retryDataAdd calls refreshData.
 * refreshData asks the presenter for a page, using the id and URL of the "feileiBean" argument.
 * Results come back through the FCate3View callbacks, which route to the base class's
 * OnOrderSuccess, OnOrderNodata and OnOrderFail. Tapping a row opens a web page for http URLs and
 * a category screen otherwise.
 */
package com.pelvivel.appindex.index.new1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.BaseFragmentViewPageYewuList;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.ChangeLoginLogAdapter2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.FCate4Bean1;
import com.pelvivel.biz1.bean.FCate4Bean2;
import com.pelvivel.biz1.presenter.FCate3Presenter;
import com.pelvivel.biz1.view.FCate3View;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

import java.util.ArrayList;

/**
 * 登录日志列表
 */
public class ShouyeF1News2 extends BaseFragmentViewPageYewuList implements View.OnClickListener, FCate3View {

    private TextView tv_center;
    private TextView tv_right;
    private ImageView tv_left;
    /**
     * Created in findviewAdd and null before that, which is why onclickAdd checks it.
     */
    private ChangeLoginLogAdapter2 mAdapter;

    /**
     * Created once in findviewAdd and released in onDestroy; refreshData does nothing while it is
     * null.
     */
    private FCate3Presenter fCate3Presenter;


    /**
     * Will create a new instance and store the received parameter if required
     *
     * @param args The arguments received through bundle
     * @return The new instance of this fragment
     */
    public static ShouyeF1News2 getInstance(@Nullable Bundle args) {
        // Arguments are attached only when non-null; refreshData later reads "feileiBean" from
        // them.
        ShouyeF1News2 fragment = new ShouyeF1News2();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouyef1_news2;
    }

    /**
     * Override for custom setup
     *
     * @param view       The fragment view
     * @param savedState The saved state
     */
    @Override
    protected void setup(@NonNull View view, @Nullable Bundle savedState) {
        // setup only wires the app bar: the left view pops back, and the right view is hidden with
        // INVISIBLE, which still keeps its space in the layout. The list itself is set up through
        // the base class hooks.
        super.setup(view, savedState);
        tv_center = view.findViewById(R.id.tv_center);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_center.setText("登录日志");
        //设置点击事件
        tv_left.setOnClickListener(this);
        //隐藏右侧按钮
        tv_right.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void findviewAdd() {

        // The null check keeps a single presenter if the hook runs again. onCreate(this) registers
        // this fragment as the FCate3View that receives the results.
        if (fCate3Presenter==null){
            fCate3Presenter = new FCate3Presenter();
            fCate3Presenter.onCreate(this);
        }
        // A GridLayoutManager with one span laid out vertically puts one item per row, like a
        // plain vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false));
        //创建列表适配器
        mAdapter = new ChangeLoginLogAdapter2(new ArrayList<>());
        //设置列表适配器
        recyclerView1.setAdapter(mAdapter);
        // The four texts are for the empty, error and loading states, plus an empty fourth entry.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void emptyviewAdd() {
        // Switches to the loading state before the adapter is handed to the base class.
        emptyview1.loading();

        init_adapter(mAdapter);
    }

    @Override
    protected void refreshLayoutAdd() {

        // A pull-to-refresh goes through the same init_adapter path as the first load.
        init_adapter(mAdapter);

    }


    @Override
    protected void donetworkAdd() {

        //设置为加载中
        emptyview1.loading();
        init_adapter(mAdapter);

    }

    @Override
    protected void retryDataAdd() {

        // A retry from the empty view goes straight to the presenter request.
        refreshData();

    }

    private void refreshData() {
        if (fCate3Presenter != null) {
            // Needs a "feileiBean" argument; its id and URL are the query's category and target.
            BjyyBeanYewu3 feileiBean = (BjyyBeanYewu3) getArguments().getSerializable("feileiBean");
            // The base class's paging values are sent as strings, for example mNextRequestPage 2
            // becomes "2".
            final String page = mNextRequestPage + "";
            final String size = PAGE_SIZE + "";
            String url = feileiBean.getUrl();
            // The API path is fixed, and the fifth argument is always an empty string.
            fCate3Presenter.getcate3list("/zhdj/content/api/app/search/page", feileiBean.getId(), page, size, "", url);
        }
    }


    @Override
    protected void onclickAdd() {
        // Listeners are attached only once the adapter exists, meaning after findviewAdd.
        if (mAdapter!=null) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's data list, whose items are cast to
                    // FCate4Bean2.
                    FCate4Bean2 beans = (FCate4Bean2) adapter.getData().get(position);
                    MProgressDialog.showProgress(getActivity(), "请稍等...");
                    // startsWith("http") also matches "https". Those URLs open the web page
                    // activity under "url_key". Any other URL opens the category screen with the
                    // item's id and title as "query1" and "query2".
                    if (beans.getUrl().startsWith("http")) {
                        // An implicit intent whose action is built from the app package name plus
                        // a fixed suffix.
                        Intent install = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                        install.putExtra("url_key", beans.getUrl());
                        startActivity(install);
                    } else {
                        Intent install = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.ShouyeCateAct1");
                        install.putExtra("query1", beans.getId());
                        install.putExtra("query2", beans.getTitle());
                        startActivity(install);
                    }
                    // The dialog is dismissed as soon as startActivity returns, so it shows only
                    // briefly.
                    MProgressDialog.dismissProgress();
                }
            });

            // Taps on child views of a row take exactly the same route as taps on the row itself.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    FCate4Bean2 beans = (FCate4Bean2) adapter.getData().get(position);
                    MProgressDialog.showProgress(getActivity(), "请稍等...");
                    if (beans.getUrl().startsWith("http")) {
                        Intent install = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                        install.putExtra("url_key", beans.getUrl());
                        startActivity(install);
                    } else {
                        Intent install = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.ShouyeCateAct1");
                        install.putExtra("query1", beans.getId());
                        install.putExtra("query2", beans.getTitle());
                        startActivity(install);
                    }
                    MProgressDialog.dismissProgress();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            // Back pops the enclosing fragment manager's back stack rather than finishing the
            // activity.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        if (fCate3Presenter != null) {
            // The presenter is released before the base teardown.
            fCate3Presenter.onDestory();
        }
        super.onDestroy();
    }

    /**
     * 成功
     *
     * @param beans
     */
    @Override
    public void OnCate3Success(FCate4Bean1 beans) {
        // Any data that is neither null nor equal to "" is passed to OnOrderSuccess; otherwise the
        // base class shows its no-data state.
        if (beans.getData() != null && !"".equals(beans.getData())) {
            OnOrderSuccess(beans.getData());
        } else {
            OnOrderNodata();
        }
    }

    /**
     * 暂无数据
     *
     * @param message
     */
    @Override
    public void OnCate3Nodata(String message) {
        // A no-data reply shows the same empty state as an empty success.
        OnOrderNodata();

    }

    /**
     * 网络错误
     *
     * @param error
     */
    @Override
    public void OnCate3Fail(String error) {
        // Any failure switches the base class to its error state.
        OnOrderFail();
    }

    @Nullable
    @Override
    public String getIdentifier() {
        return null;
    }
}
