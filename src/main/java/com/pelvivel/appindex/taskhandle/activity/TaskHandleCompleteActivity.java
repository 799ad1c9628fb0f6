/*
 * Screen for recording how a task was handled: it loads the task's details, lets the user pick a
 * result, write a note and attach up to eight photos and one video, then submits everything. On
 * submit, each local media file is uploaded through FossFilePresenter1 with a tag made of its
 * local path and type. Each successful upload swaps that file's local path for the returned URL
 * and counts down uploadCount. When the count reaches zero, organSaveData builds the request and
 * TaskHandleCompletePresenter sends it. Its success callback broadcasts TAG_HANDLE and closes the
 * screen.
 */
package com.pelvivel.appindex.taskhandle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.pictureselector.FullyGridLayoutManager;
import com.pelvivel.appcommon.pictureselector.GridImageAdapter1;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils1;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.bean.event.TaskDetailBean;
import com.pelvivel.biz1.bean.event.TaskHandleCompleteBean;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.presenter.event.LocalMediaAndHttpUrlBean;
import com.pelvivel.biz1.presenter.event.TaskDetailPresenter;
import com.pelvivel.biz1.presenter.event.TaskHandleCompletePresenter;
import com.pelvivel.biz1.presenter.notice.FossFilePresenter;
import com.pelvivel.biz1.presenter.notice.FossFilePresenter1;
import com.pelvivel.biz1.view.event.TaskDetailView;
import com.pelvivel.biz1.view.event.TaskHandleCompleteView;
import com.pelvivel.biz1.view.notice.FossFileView1;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the view for three presenters, so every network result arrives through the
 * callbacks below. Every callback except OnossFileSuccess dismisses the shared progress dialog
 * that was shown before the request. OnossFileSuccess instead leads on to the completion request,
 * whose own callbacks close the dialog.
 */
public class TaskHandleCompleteActivity extends SlbBase implements TaskDetailView, TaskHandleCompleteView, FossFileView1, View.OnClickListener {
    private ShadowLayouts btn_sumbit;
    private TextView tv_handle_result;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_time;
    private TextView tv_assign_remark;
    private EditText et_handle_note;

    private String taskId;
    private String type;
    /**
     * Stays null until the user picks an entry from the bottom list. checkData tests the label
     * text, not this field.
     */
    private String resultCode;//3 已办理 4 无法办理

    private TaskDetailPresenter taskDetailPresenter;
    private TaskHandleCompletePresenter taskHandleCompletePresenter;

    private XRecyclerView rv_img;//照片的RecyclerView
    private XRecyclerView rv_video;//视频的RecyclerView

    /**
     * Both limits go to the adapters through setSelectMax and to the picker calls in onclick. The
     * same limits decide when a preview delete re-inserts the add cell.
     */
    private int imgMaxSelectNum = 8;//照片最大可选择数量
    private int videoMaxSelectNum = 1;//视频最大可选择数量

    private GridImageAdapter1 imageAdapter;//照片适配器
    private GridImageAdapter1 videoAdapter;//视频适配器
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<LocalMediaAndHttpUrlBean> mImageData = new ArrayList<>();//关于Recycle 照片显示与文件添加的数据源
    private List<LocalMediaAndHttpUrlBean> mVideoData = new ArrayList<>();//关于Recycle 视频显示与文件添加的数据源

    /**
     * organzeUploadData and organSaveData read these lists. Each picker result replaces them, each
     * delete removes one element, and each upload success rewrites an element's path to the
     * returned URL.
     */
    private ArrayList<LocalMediaAndHttpUrlBean> selectImgresult = new ArrayList<>();//照片的所有数据
    private ArrayList<LocalMediaAndHttpUrlBean> selectVideoresult = new ArrayList<>();//视频的所有数据

    private FossFilePresenter1 fossFilePresenter;

    /**
     * Number of uploads still outstanding in the current submit. organzeUploadData sets it and
     * OnossFileSuccess decrements it; reaching zero triggers the save request.
     */
    int uploadCount = 0;
    /**
     * Joins fields inside one string in two places: upload tags hold path and type, and media
     * custom data holds three fields.
     */
    private static final String SPLITTAG = "#99910086999#";
    private TextView bg_tv;
    private FgrxxBean3 fgrxxBean;
    private FossFilePresenter fossVideoPresenter;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        findview();
        onclick();
    }

    private void findview() {
        // The task id is sent to both the detail request and the completion request as the task
        // grid id.
        taskId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        taskDetailPresenter = new TaskDetailPresenter();
        // onCreate(this) registers the activity as the view that receives this presenter's
        // callbacks; each presenter below is wired the same way.
        taskDetailPresenter.onCreate(this);

        if (fossFilePresenter == null) {
            fossFilePresenter = new FossFilePresenter1();
            fossFilePresenter.onCreate(this);
        }

        if (taskHandleCompletePresenter == null) {
            taskHandleCompletePresenter = new TaskHandleCompletePresenter();
            taskHandleCompletePresenter.onCreate(this);
        }

        bg_tv = findViewById(R.id.bg_tv);
        // The user record cached in MMKV under "userInfo" supplies the watermark text. Without a
        // cached record the background is left as it is.
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this, fgrxxBean.getName() + "", -25, 16));
        }

        TextView tv_left = findViewById(R.id.tv_left);
        TextView tv_center = findViewById(R.id.tv_center);
        tv_center.setText("任务办理");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_assign_remark = findViewById(R.id.tv_assign_remark);
        tv_handle_result = findViewById(R.id.tv_handle_result);
        et_handle_note = findViewById(R.id.et_handle_note);
        btn_sumbit = findViewById(R.id.btn_sumbit);

        rv_img = findViewById(R.id.recycler);
        rv_video = findViewById(R.id.recycler1);
        //对PictureSelectionUtils1初始化
        PictureSelectionUtils1.setContext(TaskHandleCompleteActivity.this);
        //获取图片的RecyclerView的布局管理者==================================================
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rv_img.setLayoutManager(manager);
        //获取视频频的RecyclerView的布局管理者==================================================
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rv_video.setLayoutManager(manager1);

        // Turning off change animations stops items from cross-fading when they are refreshed. The
        // cast relies on the default animator being a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = rv_img.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        RecyclerView.ItemAnimator itemAnimator1 = rv_video.getItemAnimator();
        if (itemAnimator1 != null) {
            ((SimpleItemAnimator) itemAnimator1).setSupportsChangeAnimations(false);
        }
        //图片
        rv_img.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 20), false));
        imageAdapter = new GridImageAdapter1(TaskHandleCompleteActivity.this, mImageData);
        imageAdapter.setSelectMax(imgMaxSelectNum);
        rv_img.setAdapter(imageAdapter);
        //视频
        rv_video.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 20), false));
        videoAdapter = new GridImageAdapter1(TaskHandleCompleteActivity.this, mVideoData);
        videoAdapter.setSelectMax(videoMaxSelectNum);
        rv_video.setAdapter(videoAdapter);

        // The dialog is closed by whichever onTaskDetail callback answers this request.
        MprogressDialogUtils.showMprogressDialog(this, "数据加载中...");
        taskDetailPresenter.getEventDetail("/eventManager/api/mobile/task/v1.0/taskInfo", taskId);
    }

    private void onclick() {
        // The submit button is routed to onClick(View), which runs checkData before uploading.
        btn_sumbit.setOnClickListener(this);
        //======================照片相关点击事件
        imageAdapter.setOnItemClickListener(new GridImageAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a full preview of the tapped image with the delete button on. Deletions
                // come back to MyExternalPreviewEventListener(0), which keeps the selection list
                // and the grid in step.
                PictureSelector.create(TaskHandleCompleteActivity.this)
                        .openPreview()
                        .setImageEngine(PictureSelectionUtils1.imageEngine)
                        .setVideoPlayerEngine(PictureSelectionUtils1.videoPlayerEngine)
                        .setSelectorUIStyle(PictureSelectionUtils1.selectorStyle)
                        .setLanguage(PictureSelectionUtils1.language)
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(false)
                        .isPreviewFullScreenMode(false)
                        .isVideoPauseResumePlay(false)
                        .isPreviewZoomEffect(false, rv_img)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(0))
                        .startActivityPreview(position, true, imageAdapter.getData());
            }

            @Override
            public void openPicture() {
                //根据传入的数量flag进行设定
                PictureSelectionUtils1.getIntoAlbumOnlyPic(TaskHandleCompleteActivity.this, imageAdapter, imgMaxSelectNum, 0)
                        .forResult(new MeOnResultCallbackListener(0));
            }

            @Override
            public void deleteItem(int position) {
                // Removes the same position from the submit list; a position outside that list is
                // ignored, so the list never throws here.
                if (position < selectImgresult.size()) {
                    selectImgresult.remove(position);
                }
            }
        });
        //======================视频相关点击事件
        videoAdapter.setOnItemClickListener(new GridImageAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(TaskHandleCompleteActivity.this)
                        .openPreview()
                        .setImageEngine(PictureSelectionUtils1.imageEngine)
                        .setVideoPlayerEngine(PictureSelectionUtils1.videoPlayerEngine)
                        .setSelectorUIStyle(PictureSelectionUtils1.selectorStyle)
                        .setLanguage(PictureSelectionUtils1.language)
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(false)
                        .isPreviewFullScreenMode(false)
                        .isVideoPauseResumePlay(false)
                        .isPreviewZoomEffect(false, rv_video)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(1))
                        .startActivityPreview(position, true, videoAdapter.getData());
            }

            @Override
            public void openPicture() {
                //根据传入的数量flag进行设定
                PictureSelectionUtils1.getIntoAlbumWithoutPic(TaskHandleCompleteActivity.this, videoAdapter, videoMaxSelectNum, videoMaxSelectNum)
                        .forResult(new MeOnResultCallbackListener(1));
            }

            @Override
            public void deleteItem(int position) {
                if (position < selectVideoresult.size()) {
                    selectVideoresult.remove(position);
                }
            }
        });

        PictureSelectionUtils1.showfengge2(TaskHandleCompleteActivity.this);

        tv_handle_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 sets resultCode "3" and any other position sets "4". The chosen text
                // is then shown in tv_handle_result, which checkData tests.
                new XPopup.Builder(TaskHandleCompleteActivity.this)
                        .asBottomList("请选择", new String[]{"已办理", "无法办理"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            resultCode = "3";
                                        } else {
                                            resultCode = "4";
                                        }
                                        tv_handle_result.setText(text);
                                    }
                                })
                        .show();
            }
        });

    }

    /**
     * Turns a picker result into beans for the grid and the submit list, where type 0 means photos
     * and any other value means video. Work is done on the calling thread; the list swap and
     * adapter notifications are posted to the main looper.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, int type) {
        ArrayList<LocalMediaAndHttpUrlBean> beans = new ArrayList<>();
        for (LocalMedia media : result) {
            // Media reported with zero width or height is measured from the file, as an image or a
            // video by MIME type. Any other type keeps its zero size.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(TaskHandleCompleteActivity.this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(TaskHandleCompleteActivity.this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            Log.i("PictureSelector", "文件名: " + media.getFileName());
            Log.i("PictureSelector", "是否压缩:" + media.isCompressed());
            Log.i("PictureSelector", "压缩:" + media.getCompressPath());
            Log.i("PictureSelector", "初始路径:" + media.getPath());
            Log.i("PictureSelector", "绝对路径:" + media.getRealPath());
            Log.i("PictureSelector", "是否裁剪:" + media.isCut());
            Log.i("PictureSelector", "裁剪路径:" + media.getCutPath());
            Log.i("PictureSelector", "是否开启原图:" + media.isOriginal());
            Log.i("PictureSelector", "原图路径:" + media.getOriginalPath());
            Log.i("PictureSelector", "沙盒路径:" + media.getSandboxPath());
            Log.i("PictureSelector", "水印路径:" + media.getWatermarkPath());
            Log.i("PictureSelector", "视频缩略图:" + media.getVideoThumbnailPath());
            Log.i("PictureSelector", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i("PictureSelector", "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i("PictureSelector", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            Log.i("PictureSelector", "文件时长: " + media.getDuration());

            // convert builds the bean, and custom data carried on the media can then override its
            // network flag, remote id and file type.
            LocalMediaAndHttpUrlBean localBean = LocalMediaAndHttpUrlBean.convert(media);
            String customDatastr = localBean.getCustomData();
            if (!TextUtils.isEmpty(customDatastr)) {
                String[] strlist = customDatastr.split(SPLITTAG);
                // Only a split into exactly three parts is used, and each empty part is skipped.
                // For example, an empty id part keeps whatever id convert set.
                if (strlist.length == 3) {
                    String fromNetWorkExp = strlist[0];//是否是网络添加
                    String httpId = strlist[1];//网络图片的id
                    String fileType = strlist[2];//类型是图片还是视频
                    if (!TextUtils.isEmpty(fromNetWorkExp)) {
                        localBean.setFromNetWork(Boolean.parseBoolean(fromNetWorkExp));
                    }
                    if (!TextUtils.isEmpty(httpId)) {
                        localBean.setHttpId(httpId);
                    }
                    if (!TextUtils.isEmpty(fileType)) {
                        localBean.setFileType(fileType);
                    }
                }
            }
            beans.add(localBean);
        }

        // Posting to the main looper ensures that the adapter data and its notifications change on
        // the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    selectImgresult = beans;
                    // The removed range is widened by one item when the new selection reaches the
                    // adapter's maximum. For example, with a maximum of 8, eight picks remove
                    // beforesize + 1 items; five picks remove beforesize.
                    boolean isAddFlag = beans.size() == imageAdapter.getSelectMax();
                    int beforesize = imageAdapter.getData().size();
                    imageAdapter.notifyItemRangeRemoved(0, isAddFlag ? (beforesize + 1) : beforesize);

                    // The adapter's own list is cleared and refilled with the new beans, then
                    // reported as one inserted range starting at 0.
                    imageAdapter.getData().clear();
                    imageAdapter.getData().addAll(beans);
                    imageAdapter.notifyItemRangeInserted(0, beans.size());

                } else {
                    selectVideoresult = beans;
                    boolean isAddFlag = beans.size() == videoAdapter.getSelectMax();
                    int beforesize = videoAdapter.getData().size();
                    videoAdapter.notifyItemRangeRemoved(0, isAddFlag ? (beforesize + 1) : beforesize);

                    videoAdapter.getData().clear();
                    videoAdapter.getData().addAll(beans);
                    videoAdapter.notifyItemRangeInserted(0, beans.size());

                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_handle_complete;
    }

    /**
     * Fills the header from the info part of the response; the time row reads "start 至 end".
     */
    private void initDetailUI(TaskDetailBean taskDetailBean) {
        TaskDetailBean.InfoBean infoBean = taskDetailBean.info;
        TaskDetailBean.ResultBean resultBean = taskDetailBean.result;
        tv_name.setText(infoBean.eventName);
        tv_content.setText(infoBean.eventDescribe);
        tv_time.setText(infoBean.taskStartTime + " 至 " + infoBean.taskEndTime);
        tv_assign_remark.setText(infoBean.taskDescribe);


    }

    @Override
    public void onTaskDetailSuccess(TaskDetailBean taskDetailBean) {
        MProgressDialog.dismissProgress();
        initDetailUI(taskDetailBean);
    }

    @Override
    public void onTaskDetailNoData(String errorMsg) {
        ToastUtils.show(errorMsg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onTaskDetailFail(String errorMsg) {
        ToastUtils.show(errorMsg);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void onTaskHandleCompleteSuccess(Void result) {
        MProgressDialog.dismissProgress();
        ToastUtils.show("办理完成");
        Intent intent = new Intent();
        intent.setAction("TAG_HANDLE");
        LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onTaskHandleCompleteNoData(String errorMsg) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onTaskHandleCompleteFail(String errorMsg) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void OnossFileSuccess(UploadBeanYewu bean, String tag) {
        if (!tag.equals("voice")) {
            String[] strings = tag.split(SPLITTAG);
            // A tag that does not split into exactly path and type changes no bean but still
            // counts as finished.
            if (strings.length == 2) {
                String filePath = strings[0];
                String fileType = strings[1];
                if (filePath != null) {
                    for (int i = 0; i < selectImgresult.size(); i++) {
                        LocalMediaAndHttpUrlBean localMedia = selectImgresult.get(i);
                        if (filePath.equals(localMedia.getAvailablePath())) {
                            localMedia.setFileType(fileType);
                            localMedia.setPath(bean.url);
                            break;
                        }
                    }
                    for (int i = 0; i < selectVideoresult.size(); i++) {
                        LocalMediaAndHttpUrlBean localMedia = selectVideoresult.get(i);
                        if (filePath.equals(localMedia.getAvailablePath())) {
                            localMedia.setFileType(fileType);
                            localMedia.setPath(bean.url);
                            break;
                        }
                    }

                }
            }
        }
        // Example: two local photos and one local video give a count of 3, and the third success
        // brings it to 0 and sends the save request.
        uploadCount -= 1;
        if (uploadCount == 0) {
            organSaveData();
        }
    }

    /**
     * 组织提交办理任务完毕的数据
     */
    private void organSaveData() {
        // Builds the completion request from the task id, resultCode, the trimmed note and one
        // file entry per selected item. Photos come first, then videos; by this point uploaded
        // items carry their returned URLs as paths.
        TaskHandleCompleteBean taskHandleCompleteBean = new TaskHandleCompleteBean();
        List<ImageBean> fileList = new ArrayList<>();
        taskHandleCompleteBean.setTaskGridId(taskId);
        taskHandleCompleteBean.setHandleResult(resultCode);
        taskHandleCompleteBean.setHandleResultDescribe(et_handle_note.getText().toString().trim());
        if (selectImgresult != null) {
            for (int i = 0; i < selectImgresult.size(); i++) {
                LocalMediaAndHttpUrlBean localMedia = selectImgresult.get(i);
                ImageBean imageBean = new ImageBean();
                imageBean.url = localMedia.getPath();
                imageBean.fileType = localMedia.getFileType();
                fileList.add(imageBean);
            }
        }
        if (selectVideoresult != null) {
            for (int i = 0; i < selectVideoresult.size(); i++) {
                LocalMediaAndHttpUrlBean localMedia = selectVideoresult.get(i);
                ImageBean imageBean = new ImageBean();
                imageBean.url = localMedia.getPath();
                imageBean.fileType = localMedia.getFileType();
                fileList.add(imageBean);
            }
        }
        taskHandleCompleteBean.setFileList(fileList);
        taskHandleCompletePresenter.complete(taskHandleCompleteBean);
    }


    @Override
    public void OnossFileNodata(String errorMsg) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void OnossFileFail(String errorMsg) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onClick(View v) {
        // Only btn_sumbit is routed here, and nothing is uploaded unless checkData passes.
        if (v.getId() == R.id.btn_sumbit) {
            if (checkData()) {
                requestSave();
            }
        }
    }


    private void requestSave() {
        organzeUploadData();
    }

    /**
     * 组织文件需要上传的数据
     */
    private void organzeUploadData() {
        // Counts and collects the files to upload, then starts one upload per file; the dialog
        // stays open until a completion or failure callback closes it.
        MprogressDialogUtils.showMprogressDialog(this, "保存中...");
        uploadCount = 0;
        List<LocalMediaAndHttpUrlBean> uploaddata = new ArrayList<>();

        for (int i = 0; i < selectImgresult.size(); i++) {
            LocalMediaAndHttpUrlBean localMedia = selectImgresult.get(i);
            // A path containing "http" is already remote and is sent as is. For example, three
            // photos with one remote path give two uploads.
            if (!localMedia.getPath().contains("http")) {
                uploadCount += 1;
                uploaddata.add(localMedia);
            }
        }
        for (int i = 0; i < selectVideoresult.size(); i++) {
            LocalMediaAndHttpUrlBean localMedia = selectVideoresult.get(i);
            if (!localMedia.getPath().contains("http")) {
                uploadCount += 1;
                uploaddata.add(localMedia);
            }
        }

        // uploadCount is fully counted before the first upload starts, so an early callback cannot
        // bring it to zero while uploads are still being queued.
        for (int i = 0; i < uploaddata.size(); i++) {
            LocalMediaAndHttpUrlBean localMedia = uploaddata.get(i);
            String fileType = "image";
            // The type sent in the tag is "video" for video MIME types and "image" for everything
            // else.
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                fileType = "video";
            }
            // The target URL comes from MMKV key "OSSuploadUrl". The tag joins the local path and
            // type with SPLITTAG, and OnossFileSuccess splits them apart again.
            fossFilePresenter.getOssFile(MmkvUtils.getInstance().get_common("OSSuploadUrl"), new File(localMedia.getAvailablePath()), localMedia.getAvailablePath() + SPLITTAG + fileType);
        }



        if (!TextUtils.isEmpty("")) {
            File file = new File("");
            fossFilePresenter.getAudioOssFile(MmkvUtils.getInstance().get_common("OSSuploadUrl"), file, "voice");
        }
        // With nothing to upload, the request is sent at once, because no upload callback will
        // ever call organSaveData.
        if (uploadCount == 0) {
            organSaveData();
        }
    }

    /**
     * A result must be chosen and the note must be non-empty after trimming; each failure shows a
     * toast and returns false.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(tv_handle_result.getText())) {
            ToastUtils.show("请选择办理结果");
            return false;
        }
        if (TextUtils.isEmpty(et_handle_note.getText().toString().trim())) {
            ToastUtils.show("请完善办理说明");
            return false;
        }
        return true;
    }

    /**
     * Carries the grid type, 0 for photos and 1 for video, from the picker call to
     * analyticalSelectResults.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        private int type;

        public MeOnResultCallbackListener(int type) {
            this.type = type;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result, type);
        }

        @Override
        public void onCancel() {
            Log.i("PictureSelector", "PictureSelector Cancel");
        }
    }

    /**
     * 自定义预览事件
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        /**
         * The grid this preview belongs to, where 0 means photos and any other value means video.
         */
        private int type;

        public MyExternalPreviewEventListener(int type) {
            this.type = type;
        }

        /**
         * Removes the deleted item from the submit list when the position is in range, and always
         * removes it from the adapter. For example, with a maximum of 8, deleting one of eight
         * photos leaves 7, and position 7 is inserted again.
         */
        @Override
        public void onPreviewDelete(int position) {
            if (type == 0) {
                if (position < selectImgresult.size()) {
                    selectImgresult.remove(position);
                }
                imageAdapter.remove(position);
                imageAdapter.notifyItemRemoved(position);
                if (imageAdapter.getData().size() == imgMaxSelectNum - 1) {
                    imageAdapter.notifyItemInserted(imgMaxSelectNum - 1);     // a full grid shows its add cell again
                }
            } else {
                if (position < selectVideoresult.size()) {
                    selectVideoresult.remove(position);
                }
                videoAdapter.remove(position);
                videoAdapter.notifyItemRemoved(position);
                if (videoAdapter.getData().size() == videoMaxSelectNum - 1) {
                    videoAdapter.notifyItemInserted(videoMaxSelectNum - 1);     // a full grid shows its add cell again
                }
            }
        }

        @Override
        public boolean onLongPressDownload(android.content.Context context, LocalMedia media) {
            return false;
        }
    }


}
