/*
 * Shows a paged grid of notices and opens a notice's web page when it is tapped. findviewAdd reads
 * the title and column count from the launching intent and builds the grid. donetworkAdd creates
 * both presenters, and retryDataAdd requests each page from the notice endpoint. List results
 * arrive through the FCate3View callbacks and go to the base list class as data, no-data or
 * failure. The FBanner1View no-data and failure callbacks drive those same states, and onDestroy
 * releases both presenters.
 */
package com.pelvivel.appindex.fenlei;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.BaseActivityYewuList;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FBanner1Bean;
import com.pelvivel.biz1.bean.FCate4Bean1;
import com.pelvivel.biz1.bean.FCate4Bean2;
import com.pelvivel.biz1.presenter.FBanner1Presenter;
import com.pelvivel.biz1.presenter.FCate3Presenter;
import com.pelvivel.biz1.view.FBanner1View;
import com.pelvivel.biz1.view.FCate3View;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libwebview.hois2.HiosHelper;

import java.util.ArrayList;
import java.util.List;

public class ShouyeCateAct2 extends BaseActivityYewuList implements View.OnClickListener, FCate3View, FBanner1View {

    protected TextView ivBack, tvCenterContent;
    /**
     * Holds the items of the latest response only; OnCate3Success replaces it on every successful
     * page.
     */
    private List<FCate4Bean2> mList1;
    private ShouyeCateAdapter2 mAdapter1;
    private FCate3Presenter fCate1Presenter;
    /**
     * Created together with the list presenter in donetworkAdd and released in onDestroy.
     */
    private FBanner1Presenter fBanner1Presenter;
    private String tablayoutId;
    private String title;
    private String count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onResume() {
        MyLogUtil.e("sssssss", "onResume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (fCate1Presenter != null) {
            fCate1Presenter.onDestory();
        }
        if (fBanner1Presenter != null) {
            fBanner1Presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_index1;
    }

    @Override
    protected void findviewAdd() {
        ivBack = findViewById(R.id.tv_left);
        tvCenterContent = findViewById(R.id.tv_center);
        tablayoutId = getIntent().getStringExtra("query1");
        title = getIntent().getStringExtra("query2");
        count = getIntent().getStringExtra("query3");
        Intent mIntent = getIntent();
        if (mIntent != null && mIntent.getAction() != null) {
            Uri uri = mIntent.getData();
            if (uri != null) {
                // When the activity is opened by a deep link, meaning an intent with an action and
                // a data URI, these URI parameters replace the extras. A parameter absent from the
                // URI leaves its field null.
                tablayoutId = uri.getQueryParameter("query1");
                title = uri.getQueryParameter("query2");
                count = uri.getQueryParameter("query3");
            }
        }
        tvCenterContent.setText(title);
        // An empty or missing count means a single column. A non-numeric value makes parseInt
        // throw; for example "3" gives three columns.
        if (TextUtils.isEmpty(count)) {
            count = "1";
        }
        recyclerView1.setLayoutManager(new GridLayoutManager(this, Integer.parseInt(count), RecyclerView.VERTICAL, false));
        mList1 = new ArrayList<>();
        mAdapter1 = new ShouyeCateAdapter2();
        recyclerView1.setAdapter(mAdapter1);
        // The base list class uses this adapter for loading and paging after init_adapter.
        init_adapter(mAdapter1);
    }

    @Override
    protected void donetworkAdd() {
        // Each presenter is created only once, so repeated calls keep the existing instances and
        // their attached view.
        if (fCate1Presenter == null) {
            fCate1Presenter = new FCate3Presenter();
            fCate1Presenter.onCreate(this);
        }
        if (fBanner1Presenter == null) {
            fBanner1Presenter = new FBanner1Presenter();
            fBanner1Presenter.onCreate(this);
        }
    }

    @Override
    protected void retryDataAdd() {
        String page = "" + mNextRequestPage;

        MyLogUtil.e("--ShouyeCateAct1-tablayoutId----", tablayoutId);
        // The request carries no category id or filter, only the page number from the base class's
        // paging counter and a page size of 10. tablayoutId is read from the intent but only
        // logged here.
        fCate1Presenter.getcate3list("/zhdj/party/notice/api/app/queryAllNotice", null, page, "10", null, null);
    }

    @Override
    protected void onclickAdd() {
        //点击回退按钮
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShouyeCateAct2.this.onBackPressed();
            }
        });

        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FCate4Bean2 fShouye3Bean2 = (FCate4Bean2) adapter.getData().get(position);
                // Only URLs starting with "http", which includes https, open the in-app web
                // activity; other taps are ignored.
                if (fShouye3Bean2.getUrl().startsWith("http")) {

                    // The action string is built from this app's package name, so the intent
                    // resolves to a screen inside the app.
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                    intent.putExtra("url_key", fShouye3Bean2.getUrl());
                    startActivity(intent);
                }
            }
        });

        // Fired by the rl1 child view the adapter registers, and opens the same page as a row tap.
        mAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FCate4Bean2 voice = (FCate4Bean2) adapter.getItem(position);
                if (voice.getUrl().startsWith("http")) {

                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                    intent.putExtra("url_key", voice.getUrl());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baserecycleview_tv_center_content1) {

            Intent intent = new Intent();
            intent.setAction("刷新滚动广播Activity");
            // The same local broadcast action carries "刷新" when the list is not scrolled and "滚动"
            // when it is, and receivers choose refresh or scroll from that extra.
            if (!isEnscrolly()) {
                intent.putExtra("刷新滚动广播-业务1", "刷新");
                LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
            } else {
                intent.putExtra("刷新滚动广播-业务1", "滚动");
                LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
            }

        } else if (v.getId() == R.id.baserecycleview_tv_right1) {

            String url = "http://pc.site.example/portal/page/index/id/9.html";

            HiosHelper.resolveAd(this, this , url);

        }

    }

    @Override
    protected void refreshLayoutAdd() {

    }

    @Override
    protected void emptyviewAdd() {

    }

    @Override
    public void OnFBanner1Success(FBanner1Bean fBanner1Bean) {
    }

    @Override
    public void OnFBanner1Nodata(String status) {
        // A banner response with no data or with a failure puts the whole list into its no-data or
        // failed state, the same as a list request would.
        OnOrderNodata();
    }

    @Override
    public void OnFBanner1Fail(String erromsg) {
        OnOrderFail();
    }

    @Override
    public void OnCate3Success(FCate4Bean1 fCate4Bean1) {
        mList1 = fCate4Bean1.getData();
        // An empty data list shows the no-data state instead of an empty success.
        if (mList1.size() > 0) {
            OnOrderSuccess(mList1);
        } else {
            OnOrderNodata();
        }
    }

    @Override
    public void OnCate3Nodata(String status) {
        OnOrderNodata();
    }

    @Override
    public void OnCate3Fail(String erromsg) {
        OnOrderFail();
    }
}
