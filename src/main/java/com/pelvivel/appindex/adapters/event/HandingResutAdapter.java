/*
 * Shows HandlingResultBean entries in item_event_handing_result rows with grid name, time,
 * description and a state label whose background comes from getTaskStateBg. Each bind builds a
 * fresh NineGridImageViewAdapter that loads image URLs with Glide. It also sets an image click
 * listener that opens a PictureSelector preview of all the result's files, starting at the tapped
 * one. The image area is hidden when the result has no files.
 */
package com.pelvivel.appindex.adapters.event;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appcommon.ninegridlmageview.ItemImageClickListener;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageViewAdapter;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.HandlingResultBean;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处置结果详情
 */
public class HandingResutAdapter extends BaseQuickAdapter<HandlingResultBean, BaseViewHolder> {

    public HandingResutAdapter(List<HandlingResultBean> data) {
        super(R.layout.item_event_handing_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandlingResultBean item) {
        View view_image = helper.getView(R.id.view_image);
        ShadowLayouts sd_state = helper.getView(R.id.sd_state);
        helper.setText(R.id.tv_name, item.taskGridName)
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_desc, item.getResultDescribe())
                .setText(R.id.tv_state_name, item.getTaskStateName());
        // A null and an empty file list both hide view_image; the same list is still handed to the
        // grid further down.
        if (item.getResultFileDTOS() != null && item.getResultFileDTOS().size() > 0) {
            view_image.setVisibility(View.VISIBLE);
        } else {
            view_image.setVisibility(View.GONE);
        }
        sd_state.setLayoutBackground(item.getTaskStateBg());
        NineGridImageView nineGridView = helper.itemView.findViewById(R.id.ngl_images);
        // A new adapter is created on each bind. Its onDisplayImage loads each ImageBean url with
        // Glide and shows ic_default_image until the image arrives.
        NineGridImageViewAdapter<ImageBean> mAdapter = new NineGridImageViewAdapter<ImageBean>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageBean timeLinePictureResult) {
                Glide.with(context)
                        .load(timeLinePictureResult.url)
                        .placeholder(R.drawable.ic_default_image)
                        .into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
            }
        };
        // On a tap, the whole image list is turned into LocalMedia items, each with its URL as the
        // path and a MIME type taken from that URL, so the preview can page through every file.
        // For example, tapping the third of four images opens the four-item preview at index 2.
        nineGridView.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i).url);
                        localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                        images.add(localMedia);
                    }
                    // The engines, style and language come from the shared PictureSelectionUtils
                    // values. Videos start on their own but do not loop, and the preview is not
                    // full-screen.
                    PictureSelector.create(helper.itemView.getContext())
                            .openPreview()
                            .setImageEngine(PictureSelectionUtils.imageEngine)
                            .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                            .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                            .setLanguage(PictureSelectionUtils.language)
                            .isAutoVideoPlay(true)
                            .isLoopAutoVideoPlay(false)
                            .isPreviewFullScreenMode(false)
                            .isVideoPauseResumePlay(false)
                            .startActivityPreview(index, false, images);
                }
            }
        });
        nineGridView.setAdapter(mAdapter);
        nineGridView.setImagesData(item.getResultFileDTOS());
    }


    private OnItemGiveClickLitener mOnItemGiveClickLitener;

    public void setOnItemGiveClickLitener(OnItemGiveClickLitener onItemGiveClickLitener) {
        this.mOnItemGiveClickLitener = onItemGiveClickLitener;
    }

    public interface OnItemGiveClickLitener {
        void onItemImageClick(ImageView imageView, int pos, List<EventViewInfo> infoList);

        void onItemGiveClick(View view, int pos, EventBean bean);

        void onItemDeleteClick(View view, int pos, EventBean bean);
    }

    /**
     * 为每张图片设置空的边界
     *
     * @param imageInfoList 图片信息集合
     */
    private void computeBoundsBackward(List<EventViewInfo> imageInfoList) {
        for (int i = 0; i < imageInfoList.size(); i++) {
            Rect bounds = new Rect();
            imageInfoList.get(i).setBounds(bounds);
            imageInfoList.get(i).setUrl(imageInfoList.get(i).getUrl());
        }
    }
}
