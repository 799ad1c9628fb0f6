/*
 * Shows a swipeable list of CollectionBean rows. Each row binds name, address, image and a
 * check-status label. Deleting a row first closes any open swipe, then asks for confirmation, and
 * only then removes the entry from the adapter's list. Tapping a row opens a detail screen through
 * a dataability URL; the row's data is not passed along. The list is filled once, in initView,
 * with ten locally built items.
 */
package com.pelvivel.appmy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appmy.bean.CollectionBean;
import com.pelvivel.libglide47.base.GlideImageView;
import com.haier.cellarette.baselibrary.swiperecycleview.ItemAnimCallback;
import com.haier.cellarette.baselibrary.swiperecycleview.OnSwipeListener;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeAdapter;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeBaseViewHolder;
import com.haier.cellarette.baselibrary.swiperecycleview.SwipeRecyclerView;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的功能
 */
public class MyCollectionAct extends SlbBase {

    private static final String TAG = "UnitPopulationInfoListA";

    private SwipeRecyclerView mRecyclerView;

    /**
     * Wraps the inner adapter that holds the list (getAdapter().getList_bean()); both the delete
     * and the initial fill go through it.
     */
    private SwipeAdapter swipeAdapter;

    private LinearLayout ll_btn;

    private TextView shouchang;


    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        //头部
        initView();


    }

    private void initView() {

        // Header title text.
        shouchang = findViewById(R.id.baserecycleview_tv_center_content1);
        shouchang.setText("我的收藏");

        // Built before the adapter and added only after the adapter is attached to the
        // RecyclerView.
        List<CollectionBean> initFakeData = initFakeData();


        swipeAdapter = new SwipeAdapter<CollectionBean>() {
            @Override
            public int getItemLayoutID(int viewType, CollectionBean data) {
                // Every row uses the same layout whatever its data.
                return R.layout.item_collectionlistinfo;
            }


            @Override
            public void bindDataToView(final SwipeBaseViewHolder holder, int position, CollectionBean data) {
                holder.setText(R.id.tv_name, data.getName());
                holder.setText(R.id.tv_address, data.getAddress());
                View view_divide = holder.getView(R.id.view_divide);
                TextView tv_check_status = holder.getView(R.id.tv_check_status);
                GlideImageView iv_head = holder.getView(R.id.iv_head);
                iv_head.loadImage(data.getImageUrl(), R.drawable.bg_iv_head);

                // Only "0" and "1" set a label and background. A String switch throws
                // NullPointerException on a null status.
                switch (data.getCheckStatus()) {
                    case "0":
                        tv_check_status.setText("未做核酸");
                        tv_check_status.setBackgroundResource(R.drawable.bg_check_status_wzhs);
                        break;
                    case "1":
                        tv_check_status.setText("居家隔离");
                        tv_check_status.setBackgroundResource(R.drawable.bg_check_status_jjgl);
                        break;
                }

                Log.e("position", "" + position);
                // Delete button revealed by swiping the row.
                holder.setOnClickListener(R.id.layout_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The confirmation is shown from onClosed, so it appears only after
                        // closeOpened has dealt with the open swipe row.
                        final OnSwipeListener onSwipeListener = new OnSwipeListener() {
                            @Override
                            public void onClosed() {
                                Log.e("position_remove", "" + position);
                                XPopup.Builder builder = new XPopup.Builder(MyCollectionAct.this);
                                // A tap outside does not dismiss; the user must pick cancel or
                                // confirm, and the popup is destroyed once dismissed.
                                builder
                                        .dismissOnTouchOutside(false)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm("删除提示", "删除人员后，人员信息将不再显示", "取消", "确定"
                                                , new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // The position is read again at confirm time,
                                                        // because earlier deletions may have shifted rows
                                                        // since this holder was bound.
                                                        int position = holder.getBindingAdapterPosition();
                                                        getAdapter().getList_bean().remove(position);
                                                        // notifyDataSetChanged rebinds every row after the
                                                        // removal.
                                                        getAdapter().notifyDataSetChanged();

                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }, false)
                                        .show();

                            }
                        };
                        // Closes the currently opened swipe row and runs onSwipeListener's
                        // onClosed.
                        closeOpened(onSwipeListener);


                    }
                });

            }


            @Override
            public void onItemClick(SwipeBaseViewHolder holder, int position, CollectionBean data) {
                // The same detail URL is built for every row from this app's package name.
                HiosHelperNew.resolveAd(MyCollectionAct.this, MyCollectionAct.this, "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.PopulationCardDetailAct");
            }
        };


        SwipeRecyclerView mRecyclerView = findViewById(R.id.rv);
        // The item-touch animation callback wraps the inner adapter, and addItemTouchAnim returns
        // the view so setAdapter can be chained.
        mRecyclerView.addItemTouchAnim(new ItemAnimCallback(swipeAdapter.getAdapter())).setAdapter(swipeAdapter);
        // Items added after the adapter is set are shown through the adapter's own add.
        swipeAdapter.getAdapter().add(initFakeData);

    }


    private List<CollectionBean> initFakeData() {
        List<CollectionBean> CollectionBeans = new ArrayList<>();
        // Ten items: even indices get status "0" and odd ones status "1", so the rows alternate,
        // five of each.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                CollectionBeans.add(new CollectionBean("", "王芳芳", "13000000000", "0"));
            } else {
                CollectionBeans.add(new CollectionBean("", "赵丽丽", "13000000000", "1"));

            }

        }
        return CollectionBeans;
    }

    @Override
    protected int getLayoutId() {
        // Layout must contain the header text view and the rv list used in initView.
        return R.layout.activity_mycollection;
    }


}
