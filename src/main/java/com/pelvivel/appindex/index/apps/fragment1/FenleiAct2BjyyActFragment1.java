/*
 * Keeps the user's chosen apps as a BjyyActFragment251Bean2 stored in MMKV under
 * FenleiAct2BjyyUtils.TAG_ONE, and shows that stored list in a five-column grid built in code.
 * Every change writes the stored list first and then redraws from it through setData. That holds
 * for the grid's own remove button and for the static add_app that the category pages call, so the
 * store is the state the pages share. Removing also notifies the provincial page through a TAG_TWO
 * broadcast. Saving goes through Fsyyy2Presenter, whose success reply replaces the stored list.
 */
package com.pelvivel.appindex.index.apps.fragment1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.FenleiAct2BjyyUtils;
import com.pelvivel.appindex.index.apps.RefreshAppsEvent;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.presenter.apps.Fsyyy2Presenter;
import com.pelvivel.biz1.view.Fsyyy2View;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 首页应用 (my apps): the apps stored under FenleiAct2BjyyUtils.TAG_ONE, five per row. "−" takes an
 * app off (and clears its mark in the provincial list), the icon opens it. The hosts' save sends
 * the TAG_ONE broadcast with "query1" = 1: my apps are then saved for the user and shown as saved.
 */
public class FenleiAct2BjyyActFragment1 extends SlbBaseLazyFragmentNew implements Fsyyy2View {

    private RecyclerView recyclerView;
    private FenleiAct2BjyyAdapter1 mAdapter;
    private MessageReceiverIndex mMessageReceiver;
    private Fsyyy2Presenter fsyyy2Presenter;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare RecyclerView built here is the fragment's whole view and is kept in recyclerView
        // for setup.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        mAdapter = new FenleiAct2BjyyAdapter1();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's app supplies the id for removal and the address to open; an
                // empty address makes the icon tap do nothing.
                BjyyBeanYewu3 bean = mAdapter.getItem(position).getmBean();
                if (view.getId() == R.id.tv2) {
                    remove_app(bean.getId());
                } else if (view.getId() == R.id.iv1 && !TextUtils.isEmpty(bean.getUrl())) {
                    HiosHelperNew.resolveAd(getActivity(), getActivity(), bean.getUrl());
                }
            }
        });
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FenleiAct2BjyyUtils.TAG_ONE);
        // The receiver listens for TAG_ONE only; onDestroy unregisters it with the same manager.
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
        fsyyy2Presenter = new Fsyyy2Presenter();
        // onCreate attaches this fragment as the presenter's view, so the Onsyyy2 callbacks land
        // here until onDestroy calls onDestory.
        fsyyy2Presenter.onCreate(this);
        setData();
    }

    /**
     * Saves the stored my apps for the signed-in user.
     */
    private void save() {
        FgrxxBean fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);
        // Without a stored userInfo, nothing is sent and no message is shown. The request carries
        // the result of FenleiAct2BjyyUtils.choose_data_my1() rather than the stored rows.
        if (fgrxxBean != null) {
            fsyyy2Presenter.savesyyy2("/api/workbench/save/my/app", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId(), FenleiAct2BjyyUtils.choose_data_my1());
        }
    }

    @Override
    public void Onsyyy2Success(BjyyActFragment251Bean2 list) {
        // The server's reply replaces the local list, so after a save the grid shows what the
        // server returned.
        MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_ONE, list);
        setData();
        // the apps tab reloads my apps as saved
        EventBus.getDefault().post(new RefreshAppsEvent());
    }

    @Override
    public void Onsyyy2Fail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void Onsyyy2Nodata(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * An app to add to my apps (a BjyyActFragment251Bean).
     */
    @Override
    public void call(Object data) {
        // The category pages pass each app wrapped as a type 5 row. add_app skips it if its id is
        // already chosen, and setData redraws either way.
        add_app(((BjyyActFragment251Bean) data).getmBean());
        setData();
    }

    private void setData() {
        BjyyActFragment251Bean2 data = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_ONE, BjyyActFragment251Bean2.class);
        // A missing store or list becomes an empty list, so the adapter never gets null.
        mAdapter.setNewData(data == null || data.getData() == null ? new ArrayList<BjyyActFragment251Bean>() : data.getData());
    }

    /**
     * Adds an app to the stored my-apps list, once.
     */
    public static void add_app(BjyyBeanYewu3 bean) {
        // An id that is already chosen leaves the store untouched, so tapping "+" twice keeps one
        // entry.
        if (FenleiAct2BjyyUtils.choose_data_my1().contains(bean.getId())) {
            return;
        }
        BjyyActFragment251Bean2 data = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_ONE, BjyyActFragment251Bean2.class);
        // The first add creates the wrapper and its list. Later adds append to the end, so apps
        // keep the order they were added in.
        if (data == null) {
            data = new BjyyActFragment251Bean2();
        }
        if (data.getData() == null) {
            data.setData(new ArrayList<BjyyActFragment251Bean>());
        }
        data.getData().add(new BjyyActFragment251Bean(5, bean));
        MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_ONE, data);
    }

    private void remove_app(String beanId) {
        BjyyActFragment251Bean2 data = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_ONE, BjyyActFragment251Bean2.class);
        if (data != null && data.getData() != null) {
            // Walking from the end lets remove(i) drop each match without shifting rows not yet
            // checked. With ids [a, b, a] and a removed: i = 2 drops a, i = 1 keeps b, and i = 0
            // drops a, leaving [b].
            for (int i = data.getData().size() - 1; i >= 0; i--) {
                if (TextUtils.equals(beanId, data.getData().get(i).getmBean().getId())) {
                    data.getData().remove(i);
                }
            }
            MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_ONE, data);
        }
        // The provincial list shows "+" again for it.
        FenleiAct2BjyyUtils.get_data_other(beanId, false);
        // The TAG_TWO broadcast with "query1" = 1 makes the provincial page reload from its store
        // and pick up the cleared mark.
        Intent intent = new Intent();
        intent.setAction(FenleiAct2BjyyUtils.TAG_TWO);
        intent.putExtra("query1", 1);
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(intent);
        setData();
    }

    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other "query1" values on TAG_ONE are ignored; only 1 triggers the server save.
            if (FenleiAct2BjyyUtils.TAG_ONE.equals(intent.getAction()) && intent.getIntExtra("query1", 0) == 1) {
                save();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mMessageReceiver != null) {
            LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        }
        if (fsyyy2Presenter != null) {
            fsyyy2Presenter.onDestory();
        }
        super.onDestroy();
    }
}
