/*
 * Shows a three-column grid of color wallpapers and applies the tapped one app-wide. Tapping an
 * item passes its bean to AppCommonUtils for the background and text colors, stores it in MMKV,
 * and sends a local "ChangeWallpaper" broadcast. The adapter must exist before its click listener
 * is attached, so the grid is built first and the listener wired after it, both on setup and on a
 * clicked category.
 */
package com.pelvivel.appmy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appcommon.AppCommonUtils;
import com.pelvivel.appcommon.bean.WallpaperDataBean;
import com.pelvivel.appmy.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 更换壁纸
 */
public class WallpaperChangeFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener {

    private XRecyclerView recyclerView;
    private WallpagerAdapter wallpagerAdapter;
    /**
     * Read from the arguments and only logged.
     */
    private String tablayoutId;

    public static WallpaperChangeFragment getInstance(Bundle bundle) {
        WallpaperChangeFragment fragment = new WallpaperChangeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper_change;
    }

    @Override
    protected void setup(View rootview, Bundle savedInstanceState) {
        super.setup(rootview, savedInstanceState);

        findview(rootview);

        if(getArguments()!=null){
            tablayoutId = getArguments().getString("tablayoutId");
            MyLogUtil.e("tablayoutId->", "onCreate->" + tablayoutId);

        }
        // donetwork must run before onclicklistener: it creates wallpagerAdapter, which
        // onclicklistener dereferences.
        donetwork();
        onclicklistener();

    }

    private void findview(View rootview) {
        recyclerView = rootview.findViewById(R.id.recycler_view1);
    }

    private void onclicklistener() {
        // Receives the adapter's item at the tapped position and passes it to setData.
        wallpagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setData(adapter.getItem(position));
            }
        });
    }


    private void donetwork() {
        // Three columns, scrolling vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3,RecyclerView.VERTICAL,false));
        wallpagerAdapter = new WallpagerAdapter();
        recyclerView.setAdapter(wallpagerAdapter);
        // Fills the grid from WallpaperDataBean.getTestData().
        wallpagerAdapter.setNewData(WallpaperDataBean.getTestData());
    }


    /**
     * Expects a WallpaperDataBean; it is cast without a check.
     */
    private void setData(Object data) {
        ToastUtils.showLong("更换成功");
        WallpaperDataBean bean = (WallpaperDataBean) data;
        AppCommonUtils.sett_bg(bean.getColorcontent());
        AppCommonUtils.settext_bg(bean.getTextcolorcontent());
        Intent broadintent1 = new Intent();
        broadintent1.setAction("ChangeWallpaper");
        // Stored before broadcasting, so receivers reading "ChangeWallpaperData" when the
        // broadcast arrives see this bean.
        MmkvUtils.getInstance().set_common_json2("ChangeWallpaperData",bean);
        // A local broadcast stays inside this app's process.
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(broadintent1);
    }

    @Override
    public void getCate(String value_whoid, boolean isclick) {
        // Only a clicked category rebuilds the grid, creating a fresh adapter and re-attaching the
        // click listener to it.
        if(!isclick) {
            return;
        }
        donetwork();
        onclicklistener();
    }

    @Override
    public void give_id(String id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + id);
    }

    @Override
    public void call(Object aData) {

    }

    @Override
    public void onClick(View v) {

    }

    public class WallpagerAdapter extends BaseQuickAdapter<WallpaperDataBean, BaseViewHolder> {

        public WallpagerAdapter() {
            super(R.layout.item_wallpaper_change);

        }

        @Override
        protected void convert(BaseViewHolder helper, WallpaperDataBean model) {
            ImageView iv_bg = helper.itemView.findViewById(R.id.iv_bg);
            // Color.parseColor throws IllegalArgumentException if the bean's color string cannot
            // be parsed.
            iv_bg.setBackgroundColor(Color.parseColor(model.getColorcontent()));
        }
    }
}
