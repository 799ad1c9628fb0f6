/*
 * Shows posts with image grids in a single-column RecyclerView, with data loaded through
 * FWechatMomentsPresenter. The base list's hooks for the empty view, refresh, first load and retry
 * all lead to init_adapter or to a presenter request. The presenter reports back through the
 * FWechatMomentsView callbacks, and these map onto the base class's OnOrderSuccess, OnOrderNodata
 * and OnOrderFail. Tapping an image opens a PictureSelector preview of that post's images. The
 * presenter is attached in setup and released in onDestroy.
 */
package com.pelvivel.appcommon.ninegridlmageview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appcommon.event.EventUtil;
import com.pelvivel.appcommon.multigraphupload.MultigraphAct1;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.biz1.bean.notice.PyqBeanYewu;
import com.pelvivel.biz1.presenter.notice.FWechatMomentsPresenter;
import com.pelvivel.biz1.view.notice.FWechatMomentsView;
import com.pelvivel.common.R;
import com.pelvivel.libutils.app.MyLogUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：网络获取数据
 */
public class GridImageViewListFragment   extends SlbBaseFragmentViewPageYewuList1 implements FWechatMomentsView {

    /**
     * Created once in setup and released in onDestroy; retryDatashow does nothing while it is
     * null.
     */
    private FWechatMomentsPresenter fWechatMomentsPresenter;

    /**
     * Arguments are set only for a non-null bundle, so a fragment built with null has none.
     */
    public static GridImageViewListFragment getInstance(Bundle bundle){
        GridImageViewListFragment fragment = new GridImageViewListFragment();
        if (bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private PostAdapter1 mNineImageAdapter;
    private ImageView tv_paizhao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gridimageview_list;
    }

    @Override
    protected void findviewAdd() {

    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {

        super.setup(view,savedInstanceState);

        tv_paizhao = view.findViewById(R.id.tv_paizhao);

        // The null check keeps a second setup call from creating and attaching another presenter.
        if (fWechatMomentsPresenter == null) {
            fWechatMomentsPresenter = new FWechatMomentsPresenter();
            fWechatMomentsPresenter.onCreate(GridImageViewListFragment.this);
        }

        // The adapter starts with an empty list, and onclickAdd sets its click listener only when
        // it is not null.
        mNineImageAdapter = new PostAdapter1(new ArrayList<>());
        recyclerView1.setAdapter(mNineImageAdapter);
        // A GridLayoutManager with span count 1 and orientation 1 (vertical), not reversed, lays
        // the posts out as a one-column vertical list.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(),1,1,false));

        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…","");

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MultigraphAct1.class));
            }
        });
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();
        init_adapter(mNineImageAdapter);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mNineImageAdapter);
    }

    @Override
    protected void donetworkAdd() {
        // The page size is set to 20 before loading starts, so retryDatashow requests 20 items per
        // page.
        PAGE_SIZE = 20;

        emptyview1.loading();
        init_adapter(mNineImageAdapter);
    }

    @Override
    protected void retryDataAdd() {
        retryDatashow();
    }

    /**
     * Replaced by a new list on each image tap and passed to the preview.
     */
    ArrayList<LocalMedia> localMedialist;

    @Override
    protected void onclickAdd() {
        if (mNineImageAdapter != null) {
            mNineImageAdapter.setOnItemClickLitener(new PostAdapter1.OnItemClickLitener() {

                @Override
                public void onItemImageClick(ImageView imageView, int position, List<String> imgList) {

                    // A null or empty image list opens no preview.
                    if (imgList!=null&&imgList.size()>0) {
                        localMedialist = new ArrayList<LocalMedia>();
                        for (int i=0;i<imgList.size();i++){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgList.get(i));
                            // The MIME type is taken from each URL, so the preview can treat image
                            // and video entries differently.
                            localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(imgList.get(i)));
                            localMedialist.add(localMedia);
                        }

                        // The preview opens at the tapped index over every image of that post,
                        // autoplaying video without looping.
                        PictureSelector.create(getActivity())
                                .openPreview()
                                .setImageEngine(PictureSelectionUtils.imageEngine)
                                .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                                .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                                .setLanguage(PictureSelectionUtils.language)
                                .isAutoVideoPlay(true)
                                .isLoopAutoVideoPlay(false)
                                .isPreviewFullScreenMode(false)
                                .isVideoPauseResumePlay(false)
                                .startActivityPreview(position, false, localMedialist);
                    }
                }

            });
        }
    }

    //tablayout被点击后给的id
    @Override
    public void give_id(String tab_id) {
        MyLogUtil.e("tablayoutId->","give_id->"+tab_id);
    }

    //下拉刷新
    @Override
    public void getCate(String page_id, boolean isRefresh) {
        // Calls that are not refreshes return without doing anything.
        if (!isRefresh){
            return;
        }
        ToastUtils.showLong("下拉刷新啦");


    }




    public void retryDatashow(){
        if (fWechatMomentsPresenter != null) {
            // The page size and the next page number go to the presenter as strings, together with
            // the fixed path and id shown.
            fWechatMomentsPresenter.getWechatMomentslist("/zhdj/moments/query/page",String.valueOf(PAGE_SIZE),String.valueOf(mNextRequestPage),"3565261567572316080");
        }
    }

    @Override
    public void onDestroy() {
        //解绑Eventbus
        EventUtil.unregister(this);
        // Releases the presenter before the base fragment is destroyed.
        if (fWechatMomentsPresenter != null) {
            fWechatMomentsPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void call(Object type) {
    }



    @Override
    public void OnWechatMomentsSuccess(PyqBeanYewu yaPyBean) {

        // A null response is handled as no data; otherwise its data goes to OnOrderSuccess.
        if (yaPyBean !=null&&!"".equals(yaPyBean)){
            OnOrderSuccess(yaPyBean.getData());
        } else {
            OnOrderNodata();
        }
    }

    @Override
    public void OnWechatMomentsNodata(String msg) {
        // The message is shown before the base list switches to its no-data state.
        ToastUtils.showShort(msg);
        OnOrderNodata();
    }

    @Override
    public void OnWechatMomentsFail(String error) {
        // The error text is shown before the base list switches to its failure state.
        ToastUtils.showShort(error);
        OnOrderFail();
    }
}
