/*
 * Rebuilds a flat row list from the category data stored in MMKV under data_tag() each time
 * setData runs. Each category gives a full-width header built from its own fields, one grid cell
 * per app, then a full-width closing row. Before building, every id from
 * FenleiAct2BjyyUtils.choose_data_my1() is marked in the category data, so the list reflects the
 * current my apps. Adding an app hands it to my apps, then writes the mark back into this page's
 * store. A subclass overrides data_tag and create_adapter to show another store with another
 * adapter.
 */
package com.pelvivel.appindex.index.apps.fragment2;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.FenleiAct2BjyyUtils;
import com.pelvivel.appindex.index.apps.fragment1.FenleiAct2BjyyActFragment1;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 省级应用: the app categories stored under FenleiAct2BjyyUtils.TAG_TWO, a header row per category
 * (type 1), its apps five per row (type 5) and a closing row (type 11). Apps already in my apps are
 * marked; "+" adds an app to my apps, the icon opens it. The TAG_TWO broadcast with "query1" = 1
 * reloads the list.
 */
public class FenleiAct2BjyyActFragment2 extends SlbBaseLazyFragmentNew {

    /**
     * This is the number of grid columns, and also the span a header or closing row takes.
     */
    private static final int SPAN_COUNT = 5;

    private RecyclerView recyclerView;
    private BaseQuickAdapter<BjyyActFragment251Bean, BaseViewHolder> mAdapter;
    private List<BjyyActFragment251Bean> mList = new ArrayList<>();
    private MessageReceiverIndex mMessageReceiver;

    /**
     * MMKV key of the app list this page shows.
     */
    protected String data_tag() {
        return FenleiAct2BjyyUtils.TAG_TWO;
    }

    protected BaseQuickAdapter<BjyyActFragment251Bean, BaseViewHolder> create_adapter(List<BjyyActFragment251Bean> list) {
        return new FenleiAct2BjyyActFragment251Adapter(list);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT, GridLayoutManager.VERTICAL, false));
        // The adapter starts with the empty mList; setData later swaps in the built list through
        // setNewData.
        mAdapter = create_adapter(mList);
        // Take a category with 7 apps. It lays out as the header row, a row of 5 apps, a row
        // holding the last 2 apps with 3 empty cells, and then the closing row. The full-width
        // closing row cannot fit beside the last 2 apps.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Headers and closing rows take the whole row, apps one cell.
                return mAdapter.getItem(position).type == 5 ? 1 : SPAN_COUNT;
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BjyyBeanYewu3 bean = mAdapter.getItem(position).getmBean();
                // Only app rows react to tv2; a tv2 tap on a header or closing row does nothing.
                if (view.getId() == R.id.tv2 && mAdapter.getItem(position).type == 5) {
                    add_app(bean);
                } else if (view.getId() == R.id.iv1 && !TextUtils.isEmpty(bean.getUrl())) {
                    HiosHelperNew.resolveAd(getActivity(), getActivity(), bean.getUrl());
                }
            }
        });
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        // The filter uses data_tag(), so a subclass listens on its own store's key instead of
        // TAG_TWO.
        filter.addAction(data_tag());
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
        setData();
    }

    private void setData() {
        BjyyBeanYewu1 data = MmkvUtils.getInstance().get_common_json(data_tag(), BjyyBeanYewu1.class);
        // A new list is made on each call, so the adapter's previous list is not changed in place.
        // With no stored data, the page shows no rows.
        mList = new ArrayList<>();
        if (data != null && data.getData() != null) {
            // Apps already among my apps show no "+".
            for (String id : FenleiAct2BjyyUtils.choose_data_my1()) {
                data = FenleiAct2BjyyUtils.choose_data(data, id, true);
            }
            for (BjyyBeanYewu2 category : data.getData()) {
                // The header row carries the category's id, image, name, address and enable flag
                // in an app bean of type 1.
                mList.add(new BjyyActFragment251Bean(1, new BjyyBeanYewu3(category.getId(), category.getImg(), category.getName(), category.getUrl(), category.isEnable())));
                if (category.getData() != null) {
                    for (BjyyBeanYewu3 app : category.getData()) {
                        mList.add(new BjyyActFragment251Bean(5, app));
                    }
                }
                mList.add(new BjyyActFragment251Bean(11, new BjyyBeanYewu3()));
            }
        }
        mAdapter.setNewData(mList);
    }

    private void add_app(BjyyBeanYewu3 bean) {
        // My apps beside this page (same host) take it and show it; the hosts' save keeps it.
        Fragment my = getParentFragmentManager().findFragmentByTag(FenleiAct2BjyyActFragment1.class.getName());
        // Sometimes my apps is not found in the same parent manager under its class name. Then the
        // static add_app writes the store directly, and no my-apps grid is redrawn now.
        if (my instanceof FenleiAct2BjyyActFragment1) {
            ((FenleiAct2BjyyActFragment1) my).call(new BjyyActFragment251Bean(5, bean));
        } else {
            FenleiAct2BjyyActFragment1.add_app(bean);
        }
        BjyyBeanYewu1 data = MmkvUtils.getInstance().get_common_json(data_tag(), BjyyBeanYewu1.class);
        // The mark is stored only when this page has data; the result of choose_data replaces the
        // stored value.
        if (data != null && data.getData() != null) {
            MmkvUtils.getInstance().set_common_json2(data_tag(), FenleiAct2BjyyUtils.choose_data(data, bean.getId(), true));
        }
        setData();
    }

    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for this key with any "query1" other than 1 are ignored.
            if (data_tag().equals(intent.getAction()) && intent.getIntExtra("query1", 0) == 1) {
                setData();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mMessageReceiver != null) {
            LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }
}
