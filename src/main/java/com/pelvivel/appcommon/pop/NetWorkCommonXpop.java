/*
 * Part-shadow drop-down that fetches one dictionary list through a presenter, choosing the list by
 * the type tag given to its constructor, and shows it in a list. Tapping a row, or a child view
 * inside one, hands that row to the listener and closes the popup. onCreate binds the empty view,
 * creates the presenter and fires the request. The success callback fills the adapter, the failure
 * callback closes the popup with a toast, and onDestroy releases the presenter.
 */
package com.pelvivel.appcommon.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.pop.adapter.CommonXpopAdapter;
import com.pelvivel.biz1.bean.common.BaseShowBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDirBean;
import com.pelvivel.biz1.presenter.regularvisits.RegularVisitAndReportDirPresenter;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportDirView;
import com.pelvivel.common.R;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型从网络加载字典数据的下拉弹窗
 */
public class NetWorkCommonXpop<T extends BaseShowBean> extends PartShadowPopupView implements RegularVisitAndReportDirView {
    /**
     * Type tags: handleNetWork maps TAG_ZFLX to the "interview_type" dictionary and TAG_ZT to
     * "interview_status".
     */
    public static final String TAG_ZFLX = "TAG_ZFLX";
    public static final String TAG_ZT = "TAG_ZT";
    private CommonXpopListener listener;
    private XRecyclerView rvSjgm;
    private RegularVisitAndReportDirPresenter regularVisitAndReportDirPresenter;
    private CommonXpopAdapter<T> mAdapter;
    private EmptyViewNewNew emptyView;
    /**
     * A value of 0 means the library's default size is used instead (see getMaxWidth,
     * getPopupWidth and getPopupHeight).
     */
    private int width, height;
    /**
     * 0 selects the default popup layout in getImplLayoutId; any other value is used as the layout
     * id.
     */
    private int layout_2 = 0;
    /**
     * 0 selects the adapter's default item layout; any other value is passed to the adapter as the
     * item layout.
     */
    private int layout_item = 0;
    private boolean isMultiSelect = false;
    private String type;//走访类型还是走访状态
    private String[] args;

    public NetWorkCommonXpop(Context context, CommonXpopListener listener, int width, int height, String type, String... args) {
        super(context);
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.type = type;
        this.args = args;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvSjgm = findViewById(R.id.rv_sjgm);
        emptyView = findViewById(R.id.emptyView);
        emptyView.bind(rvSjgm);
        onCreatePresenter();
        handleNetWork();
        if (layout_item == 0) {
            mAdapter = new CommonXpopAdapter(new ArrayList<T>());
        } else {
            mAdapter = new CommonXpopAdapter(new ArrayList<T>(), layout_item);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener, a tap does nothing and the popup stays open.
                if (listener != null) {
                    BaseShowBean item = (BaseShowBean) mAdapter.getData().get(position);
                    listener.onItemSelect(item);
                    NetWorkCommonXpop.this.dismiss();
                }
            }
        });
        // A tap on a child view inside a row has the same effect as tapping the row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    BaseShowBean item = (BaseShowBean) mAdapter.getData().get(position);
                    listener.onItemSelect(item);
                    NetWorkCommonXpop.this.dismiss();
                }
            }
        });
        rvSjgm.setAdapter(mAdapter);
        // Loading is shown only after the request is issued. If type is empty or matches neither
        // tag, no request runs and the empty view stays in loading.
        emptyView.loading();
    }

    private void handleNetWork() {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case TAG_ZFLX:
                    regularVisitAndReportDirPresenter.getDir("interview_type");
                    break;
                case TAG_ZT:
                    regularVisitAndReportDirPresenter.getDir("interview_status");
                    break;
            }
        }
    }

    private void onCreatePresenter() {
        regularVisitAndReportDirPresenter = new RegularVisitAndReportDirPresenter();
        regularVisitAndReportDirPresenter.onCreate(this);
    }

    @Override
    protected int getMaxWidth() {
        // For example, width 600 makes both the max width and the popup width 600 px, while 0
        // keeps the library's sizing.
        if (width == 0) {
            return super.getMaxWidth();
        }
        return width;
    }

    @Override
    protected int getPopupWidth() {
        if (width == 0) {
            return super.getPopupWidth();
        }
        return width;
    }

    @Override
    protected int getPopupHeight() {
        if (height == 0) {
            return super.getPopupHeight();
        }
        return height;
    }

    @Override
    protected int getImplLayoutId() {
        if (layout_2 == 0) {
            return R.layout.xpop_network_common;
        } else {
            return layout_2;
        }
    }

    private void showErrorMessage(String msg) {
        // The popup is closed before the toast, so a failed load leaves nothing open.
        NetWorkCommonXpop.this.dismiss();
        ToastUtils.showLong(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (regularVisitAndReportDirPresenter != null) {
            regularVisitAndReportDirPresenter.onDestory();
        }
    }


    @Override
    public void OnRegularVisitAndReportDirSuccess(RegularVisitAndReportDirBean bean) {
        // A null list leaves any existing rows in the adapter and only shows a toast.
        emptyView.success();
        List list = bean.getList();
        if (list != null) {
            mAdapter.setNewData(list);
        } else {
            ToastUtils.showLong("未获取到数据");
        }
    }

    @Override
    public void OnRegularVisitAndReportDirFail(String message) {
        // The presenter's message is not shown; a fixed text is shown instead.
        showErrorMessage("未获取到数据");
    }

    @Override
    public String getIdentifier() {
        return null;
    }
}
