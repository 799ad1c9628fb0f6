/*
 * Shows one task's details, loaded by the id passed in the intent, with the "type" extra choosing
 * the title and whether the handling result is shown. Setup runs findview, which reads the extras,
 * creates the presenter, draws the watermark, builds the two image grids, shows a progress dialog
 * and starts the request; onclick then wires full-screen previews for both grids. The presenter
 * answers through the TaskDetailView callbacks, and every one of them closes the progress dialog.
 * On success initDetailUI fills the text fields and, only for type "2", splits the result files
 * into an image grid and a video grid.
 */
package com.pelvivel.appindex.taskhandle.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.ninegridlmageview.ItemImageClickListener;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageViewAdapter;
import com.pelvivel.appcommon.ninegridlmageview.activity.BitmapUtils;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.bean.event.TaskDetailBean;
import com.pelvivel.biz1.presenter.event.TaskDetailPresenter;
import com.pelvivel.biz1.view.event.TaskDetailView;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskHandleDetailActivity extends SlbBase implements TaskDetailView {
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_time, bg_tv;
    private TextView tv_assign_remark;
    private LinearLayout ll_handle;
    private TextView tv_result;
    private TextView tv_event_remark;
    private NineGridImageView mNglContent;
    private NineGridImageView ngl_images1;
    /**
     * Reused buckets for the result files; they are cleared before each fill so repeated results
     * do not pile up.
     */
    private List<ImageBean> imgs = new ArrayList<>();
    private List<ImageBean> videos = new ArrayList<>();
    /**
     * type "0" gives the detail title, "2" also shows the handling section, and any other value,
     * null included, gets the handling title with that section hidden.
     */
    private String taskId, type;
    private TaskDetailPresenter taskDetailPresenter;
    /**
     * Cached user info read from MMKV under "userInfo"; used only for the watermark.
     */
    private FgrxxBean3 fgrxxBean;


    @Override
    protected void setup(@NonNull Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        findview();
        onclick();
    }

    private void findview() {
        taskId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        taskDetailPresenter = new TaskDetailPresenter();
        // The presenter needs this view attached before getEventDetail is called at the end of
        // findview, or the callbacks would have no target.
        taskDetailPresenter.onCreate(this);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        // The watermark is drawn only when user info is cached; the string concatenation turns a
        // null name into the text "null" rather than failing.
        if (fgrxxBean!=null){
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this,""+fgrxxBean.getName(),-25,16));
        }
        TextView tv_left=findViewById(R.id.tv_left);
        TextView tv_center=findViewById(R.id.tv_center);
        // Comparing from the literal side keeps a missing "type" extra from throwing; it then
        // falls to the handling title.
        if ("0".equals(type)){
            tv_center.setText("任务详情");
        }else{
            tv_center.setText("任务办理");
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_name = findViewById(R.id.tv_name);// 标题
        tv_content = findViewById(R.id.tv_content);//内容
        tv_time = findViewById(R.id.tv_time);  //任务起始时间
        tv_assign_remark = findViewById(R.id.tv_assign_remark);//任务描述

        tv_result = findViewById(R.id.tv_result); //办理结果
        tv_event_remark = findViewById(R.id.tv_event_remark);//办理结果描述

        ll_handle = findViewById(R.id.ll_handle);
        mNglContent = findViewById(R.id.ngl_images);
        ngl_images1 = findViewById(R.id.ngl_images1);

        // mAdapter is declared further down the class; it is assigned here so it exists before
        // setAdapter below.
        mAdapter = new NineGridImageViewAdapter<ImageBean>() {

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageBean s) {
                Glide.with(context)
                        .asBitmap().load(s.url).placeholder(R.drawable.default_pygn_list_image).error(R.drawable.default_pygn_list_image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Every loaded bitmap is shrunk to a 200 by 200 thumbnail; any URL that
                        // PictureMimeType does not recognise as an image gets the play icon merged
                        // on top with addLogo, so video items read as playable.
                        Bitmap bitmap = BitmapUtils.getThumbnailsBitmap(resource, 200, 200);
                        if (!PictureMimeType.isUrlHasImage(s.url)) {
                            Bitmap play = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_video_play1);
                            Bitmap bitmap2 = NineGridImageView.addLogo(bitmap, play);
                            imageView.setImageBitmap(bitmap2);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                });
            }


            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);

            }

            // Left empty; taps on the grid are handled by the ItemImageClickListener set in
            // onclick.
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {

            }

        };
        // Same drawing as mAdapter, used for the second grid, which receives the video files.
        mAdapterResult = new NineGridImageViewAdapter<ImageBean>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageBean s) {
                Glide.with(context)
                        .asBitmap().load(s.url).placeholder(R.drawable.default_pygn_list_image).error(R.drawable.default_pygn_list_image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = BitmapUtils.getThumbnailsBitmap(resource, 200, 200);
                        if (!PictureMimeType.isUrlHasImage(s.url)) {
                            Bitmap play = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_video_play1);
                            Bitmap bitmap2 = NineGridImageView.addLogo(bitmap, play);
                            imageView.setImageBitmap(bitmap2);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                });
            }


            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);

            }

            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {

            }

        };
        mNglContent.setAdapter(mAdapter);
        ngl_images1.setAdapter(mAdapterResult);
        // The dialog is shown before the request starts and is closed by whichever of the three
        // callbacks the presenter calls.
        MprogressDialogUtils.showMprogressDialog(this, "数据加载中...");
        taskDetailPresenter.getEventDetail("/eventManager/api/mobile/task/v1.0/taskInfo", taskId);

    }


    private void onclick() {
        mNglContent.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                Log.d("onItemImageClick", list.get(index).url);
                if (list != null) {
                    if (list.size() > 0) {
                        // Every item of the tapped grid becomes a LocalMedia with its URL as path
                        // and a MIME type derived from that URL, so the preview can swipe through
                        // the whole grid; tapping the third of four images opens the preview at
                        // index 2 with all four available.
                        ArrayList<LocalMedia> result = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(list.get(i).url);
                            localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                            result.add(localMedia);
                        }
                        // Videos start playing on open but do not loop, do not pause and resume on
                        // tap, and the preview is not full screen.
                        PictureSelector.create(TaskHandleDetailActivity.this)
                                .openPreview()
                                .setImageEngine(PictureSelectionUtils.imageEngine)
                                .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                                .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                                .setLanguage(PictureSelectionUtils.language)
                                .isAutoVideoPlay(true)
                                .isLoopAutoVideoPlay(false)
                                .isPreviewFullScreenMode(false)
                                .isVideoPauseResumePlay(false)
                                .startActivityPreview(index, false, result);
                    }
                }
            }
        });
        // Same preview flow as the image grid, applied to the video grid.
        ngl_images1.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                Log.d("onItemImageClick", list.get(index).url);
                if (list != null) {
                    if (list.size() > 0) {
                        ArrayList<LocalMedia> result = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(list.get(i).url);
                            localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                            result.add(localMedia);
                        }
                        PictureSelector.create(TaskHandleDetailActivity.this)
                                .openPreview()
                                .setImageEngine(PictureSelectionUtils.imageEngine)
                                .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                                .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                                .setLanguage(PictureSelectionUtils.language)
                                .isAutoVideoPlay(true)
                                .isLoopAutoVideoPlay(false)
                                .isPreviewFullScreenMode(false)
                                .isVideoPauseResumePlay(false)
                                .startActivityPreview(index, false, result);
                    }
                }
            }
        });
        // Runs during setup, so the preview style is already in place before the user can tap any
        // item.
        PictureSelectionUtils.showfengge2(this);//自定义图片预览样式

    }

    /**
     * Assigned in findview and attached to mNglContent and ngl_images1 respectively.
     */
    private NineGridImageViewAdapter<ImageBean> mAdapter;
    private NineGridImageViewAdapter<ImageBean> mAdapterResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_handle_detail;
    }

    private void initDetailUI(TaskDetailBean taskDetailBean) {
        TaskDetailBean.InfoBean infoBean = taskDetailBean.info;
        // result is only dereferenced in the type "2" branch, so other types do not touch it.
        TaskDetailBean.ResultBean resultBean = taskDetailBean.result;
        tv_name.setText(infoBean.eventName);
        tv_content.setText(infoBean.eventDescribe);
        // Joins start and end into one range text, for example a start of 09:00 and an end of
        // 18:00 shows as "09:00 至 18:00".
        tv_time.setText(infoBean.taskStartTime + " 至 " + infoBean.taskEndTime);
        tv_assign_remark.setText(infoBean.taskDescribe);
        if ("2".equals(type)) {
            ll_handle.setVisibility(View.VISIBLE);
            List<ImageBean> filelist = resultBean.fileList;
            if (filelist != null) {
                imgs.clear();
                videos.clear();
                // Files whose fileType is exactly "video" go to videos and all others, null
                // included, go to imgs; types "image", "video" and null give two images and one
                // video.
                for (int i = 0; i < filelist.size(); i++) {
                    ImageBean imageBean = filelist.get(i);
                    if ("video".equals(imageBean.fileType))
                        videos.add(imageBean);
                    else
                        imgs.add(imageBean);
                }
                // Images go to the first grid and videos to the second. When fileList is null both
                // grids keep what they had, while the result texts below are still filled.
                mNglContent.setImagesData(imgs);
                ngl_images1.setImagesData(videos);

            }


            tv_result.setText(resultBean.handleResultName);
            tv_event_remark.setText(resultBean.handleResultDescribe);
        } else
            ll_handle.setVisibility(View.GONE);
    }

    @Override
    public void onTaskDetailSuccess(TaskDetailBean taskDetailBean) {
        // The dialog closes before the fields are filled.
        MProgressDialog.dismissProgress();
        initDetailUI(taskDetailBean);
    }

    @Override
    public void onTaskDetailNoData(String msg) {
        // No data and failure are handled alike: the message is toasted and the dialog closed,
        // leaving the fields at their layout defaults.
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onTaskDetailFail(String msg) {
        ToastUtils.show(msg);
        MProgressDialog.dismissProgress();
    }
}
