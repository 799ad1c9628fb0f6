/*
 * Shows one record fetched by id: text fields, up to two playable voice clips, a nine-cell grid of
 * image or video thumbnails and a call button. setup binds the views, builds the two voice
 * animations and gets the shared player, then asks the presenter for the detail. The presenter
 * answers through OnRegularVisitAndReportDetailSuccess, which fills the views and stores each
 * clip's path and duration. The int field type picks which clip play, the countdown and the
 * completion callback act on, so onClick sets it before calling stopPlay and play. Pausing the
 * fragment stops any clip that is playing.
 */
package com.pelvivel.appindex.regularvisits.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvivel.appcommon.ninegridlmageview.ItemImageClickListener;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageViewAdapter;
import com.pelvivel.appcommon.ninegridlmageview.activity.BitmapUtils;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.pop.MakeAcallPop;
import com.pelvivel.appcommon.yuyinxiaoguo.GetAssetsFileMP3TXTJSONAPKUtilnew;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.bean.regularvisits.FileCmd;
import com.pelvivel.biz1.bean.regularvisits.InterviewUserOpinionCmd;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDetailBean;
import com.pelvivel.biz1.presenter.regularvisits.RegularVisitAndReportDetailPresenter;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportDetailView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class VistDetailFragment extends SlbBaseLazyFragmentNew implements
        RegularVisitAndReportDetailView, View.OnClickListener {

    private TextView tv_sswl, tv_zflx, tv_rkkp, tv_zfqz, tv_zfdd, tv_zfsj, tv_qkms, tv_yjjy, tv_record, tv_record1;
    private ImageView iv_voice, iv_voice1;
    private ImageView iv_phone;
    private ShadowLayouts ll_qkms;
    private ShadowLayouts ll_yjjy;
    /**
     * Read from the "id" argument; it stays null when no arguments were passed, and getDetail
     * still receives it.
     */
    private String detailId;
    private GetAssetsFileMP3TXTJSONAPKUtilnew playUtil;
    private AnimationDrawable animationDrawable;

    private CountDownTimer countDownTimer;
    private int type = 0;// 0: situation voice, 1: opinion voice
    private RegularVisitAndReportDetailPresenter mPresenter;
    /**
     * Seconds and content path of the clip used when type is 0, with yjjyTime and yjjyPath as the
     * pair for type 1; only a "voice" entry in the response sets them, so an absent path makes
     * play() do nothing.
     */
    private int qzmsTime;
    private String qzmsPath;
    private int yjjyTime;
    private String yjjyPath;
    private AnimationDrawable animationDrawable1;
    private String phone;
    private NineGridImageViewAdapter<ImageBean> mAdapter;
    private NineGridImageView<ImageBean> ngImageView;
    /**
     * The grid is bound to this list before any data arrives; the success callback appends to it
     * and then passes it to the grid again.
     */
    private List<ImageBean> imgUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_vist_detail;
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        // The order matters: initResourse puts drawables on the voice ImageViews that findview
        // binds, and doNetWork runs last so the views exist when the response arrives.
        super.setup(v, savedInstanceState);
        findview(v);
        initResourse();
        doNetWork();
    }

    private void findview(View v) {
        if(getArguments()!=null){
            detailId = getArguments().getString("id");
        }
        tv_sswl = v.findViewById(R.id.tv_sswl);
        tv_zflx = v.findViewById(R.id.tv_zflx);
        tv_rkkp = v.findViewById(R.id.tv_rkkp);
        tv_zfqz = v.findViewById(R.id.tv_zfqz);
        tv_zfdd = v.findViewById(R.id.tv_zfdd);
        tv_zfsj = v.findViewById(R.id.tv_zfsj);
        tv_qkms = v.findViewById(R.id.tv_qkms);
        tv_yjjy = v.findViewById(R.id.tv_yjjy);
        ll_qkms = v.findViewById(R.id.ll_qkms);
        ll_yjjy = v.findViewById(R.id.ll_yjjy);
        tv_record = v.findViewById(R.id.tv_record);
        tv_record1 = v.findViewById(R.id.tv_record1);
        iv_voice = v.findViewById(R.id.iv_voice);
        iv_voice1 = v.findViewById(R.id.iv_voice1);
        iv_phone = v.findViewById(R.id.iv_phone);
        ngImageView = v.findViewById(R.id.ngl_images);
        // The adapter draws each cell; taps are handled by the listener set on the grid below, so
        // onItemImageClick here is left empty.
        mAdapter = new NineGridImageViewAdapter<ImageBean>() {
            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
            }


            @Override
            protected void onDisplayImage(final Context context, final ImageView imageView, final ImageBean imageBean) {

                // Glide loads the URL as a Bitmap and shows the default list image while loading
                // and on error; the cell only gets the final image through onResourceReady.
                Glide.with(context).asBitmap().load(imageBean.url).placeholder(R.drawable.default_pygn_list_image).error(R.drawable.default_pygn_list_image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //注意添加thumbnailsBitmap水印
                        Bitmap thumbnailsBitmap = BitmapUtils.getThumbnailsBitmap(resource, 200, 200);
                        // A URL that PictureMimeType does not recognise as an image is treated as
                        // a video: the play icon is drawn over the 200 by 200 thumbnail so the
                        // cell reads as playable.
                        if (!PictureMimeType.isUrlHasImage(imageBean.url)) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_video_play1);
                            imageView.setImageBitmap(NineGridImageView.addLogo(thumbnailsBitmap, bitmap));
                        } else {
                            imageView.setImageBitmap(thumbnailsBitmap);
                        }
                    }
                });
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        Log.d("jaeger","九宫格高度: "+ngImageView.getMeasuredHeight());
        // Ignores a null or empty list; otherwise each ImageBean becomes a LocalMedia with its URL
        // as path and a MIME type guessed from that URL.
        ngImageView.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> result = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i).url);
                        localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                        result.add(localMedia);
                    }

                    // Opens the full-screen preview at the tapped index over all items, so swiping
                    // moves through the whole grid; videos start on their own and do not loop.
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
                            .startActivityPreview(index, false, result);
                }
            }


        });
        ngImageView.setAdapter(mAdapter);
        // Called with the list still empty; the grid shows nothing until the success callback
        // fills imgUrls.
        ngImageView.setImagesData(imgUrls);
        ll_qkms.setOnClickListener(this);
        ll_yjjy.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    private void initResourse() {
        // Four 500 ms frames that loop, so one cycle lasts 2 s and starts and ends on voice_3, the
        // idle look.
        animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        Drawable dr1 = getResources().getDrawable(R.drawable.voice_3);
        Drawable dr2 = getResources().getDrawable(R.drawable.voice_1);
        Drawable dr3 = getResources().getDrawable(R.drawable.voice_2);
        Drawable dr4 = getResources().getDrawable(R.drawable.voice_3);
        animationDrawable.addFrame(dr1, 500);
        animationDrawable.addFrame(dr2, 500);
        animationDrawable.addFrame(dr3, 500);
        animationDrawable.addFrame(dr4, 500);

        // A separate drawable for the second clip, so each ImageView keeps its own running or
        // stopped state.
        animationDrawable1 = new AnimationDrawable();
        animationDrawable1.setOneShot(false);
        Drawable dr5 = getResources().getDrawable(R.drawable.voice_3);
        Drawable dr6 = getResources().getDrawable(R.drawable.voice_1);
        Drawable dr7 = getResources().getDrawable(R.drawable.voice_2);
        Drawable dr8 = getResources().getDrawable(R.drawable.voice_3);
        animationDrawable1.addFrame(dr5, 500);
        animationDrawable1.addFrame(dr6, 500);
        animationDrawable1.addFrame(dr7, 500);
        animationDrawable1.addFrame(dr8, 500);
        iv_voice.setImageDrawable(animationDrawable);
        iv_voice1.setImageDrawable(animationDrawable1);
        playUtil = GetAssetsFileMP3TXTJSONAPKUtilnew.getInstance(getContext());
        // The player is shared, so when a clip ends this callback checks type to stop only the
        // animation of the clip that was playing.
        playUtil.setPlayComletion(new GetAssetsFileMP3TXTJSONAPKUtilnew.PlayComletion() {

            @Override
            public void playComletion() {
                if (type == 0)
                    animationDrawable.stop();
                else {
                    animationDrawable1.stop();
                }
            }
        });
    }

    private void doNetWork() {
        // onCreate(this) attaches this fragment as the view before getDetail, so the result can
        // come back through the callbacks below.
        mPresenter = new RegularVisitAndReportDetailPresenter();
        mPresenter.onCreate(this);
        mPresenter.getDetail(detailId);
    }

    private void startTime() {
        int time;
        if (type == 0)
            time = qzmsTime;
        else {
            time = yjjyTime;
        }
        // Runs for the clip's length in whole seconds, ticking once per second; a duration of 0
        // gives a timer that finishes at once.
        countDownTimer = new CountDownTimer(time * 1000, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, e.g. 3500 ms remaining shows 3''.
                if (type == 0)
                    tv_record.setText(millisUntilFinished / 1000 + "''");
                else {
                    tv_record1.setText(millisUntilFinished / 1000 + "''");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label goes back to the full duration, e.g. 12''.
                if (type == 0)
                    tv_record.setText(time + "''");
                else {
                    tv_record1.setText(time + "''");
                }
                this.cancel();
            }
        };
        countDownTimer.start();

    }

    private void stopTime() {
        // Does nothing before the first countdown; after that it cancels the timer and resets one
        // label to its full duration.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            if (type == 0)
                tv_record1.setText(yjjyTime + "''");
            else {
                tv_record.setText(qzmsTime + "''");
            }

        }
    }

    /**
     * Toggles the clip chosen by type: it starts playback, animation and countdown when the player
     * is idle, and stops all three when it is playing.
     */
    private void play() {
        String path;
        AnimationDrawable animationDrawable2;
        if (type == 0) {
            path = qzmsPath;
        } else {
            path = yjjyPath;
        }
        if (type == 0)
            animationDrawable2 = animationDrawable;
        else {
            animationDrawable2 = animationDrawable1;
        }
        if (!TextUtils.isEmpty(path)) {
            // A null mediaPlayer means nothing has been played yet, so it counts as idle.
            if (playUtil.mediaPlayer == null || !playUtil.mediaPlayer.isPlaying()) {
                playUtil.playMusic(getContext(), true, path);
                animationDrawable2.start();
                startTime();

            } else {
                playUtil.MusicDestory();
                // Frame 0 is the voice_3 idle image, so the icon stops at rest and not on some
                // middle frame.
                animationDrawable2.selectDrawable(0);
                animationDrawable2.stop();
                stopTime();
            }
        }

    }

    /**
     * 暂停语音
     */
    private void stopPlay(){
        // Acts only while audio is playing; it stops the player and resets both animations,
        // whichever clip was active.
        if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()){
            playUtil.MusicDestory();
            if(animationDrawable1!=null) {
                animationDrawable1.selectDrawable(0);
                animationDrawable1.stop();
            }
            if(animationDrawable!=null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            // stopTime resets the label of the clip not chosen by type, and the lines below reset
            // the chosen one, so both labels end up back at their full durations.
            if (countDownTimer!=null)
                stopTime();
            if (type == 0)
                tv_record.setText(qzmsTime + "''");
            else {
                tv_record1.setText(yjjyTime + "''");
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops the clip when the fragment leaves the screen, so audio and countdown do not go on
        // in the background.
        stopPlay();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the fragment goes away.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Whether audio is playing is read before type changes; tapping the clip that is already
        // playing then only stops it, while any other tap stops the current clip and starts the
        // new one.
        boolean playing = playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying();
        if (i == R.id.ll_qkms) {
            boolean same = playing && type == 0;
            type = 0;
            stopPlay();
            if (!same) play();

        } else if (i == R.id.ll_yjjy) {
            // Example: clip 0 playing, user taps this panel. same is false, type becomes 1,
            // stopPlay resets both labels, and play() starts clip 1.
            boolean same = playing && type == 1;
            type = 1;
            stopPlay();
            if (!same) play();

        } else if (i == R.id.tv_cancel) {
            // Finishes the hosting activity, which closes this screen.
            getActivity().finish();

        } else if (i == R.id.iv_phone) {
            // phone is set only when the response has a telephone, and iv_phone is hidden
            // otherwise, so the popup gets a number whenever the button can be tapped.
            new XPopup.Builder(requireContext())
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new MakeAcallPop(requireContext(), phone))
                    .show();

        }
    }

    @Override
    public void OnRegularVisitAndReportDetailSuccess(RegularVisitAndReportDetailBean data) {
        tv_sswl.setText(data.getGridName());
        tv_zflx.setText(data.getInterviewType());
        tv_rkkp.setText(data.getPopulationCard());
        tv_zfqz.setText(data.getUserName());
        tv_zfdd.setText(data.getInterviewSite());
        tv_zfsj.setText(data.getInterviewDate());
        if (TextUtils.isEmpty(data.getTelephone())){
            iv_phone.setVisibility(View.GONE);
        }
        else {
            iv_phone.setVisibility(View.VISIBLE);
             phone = data.getTelephone();
        }


        // Each list is optional; a null list skips its section and leaves its views as they were.
        List<InterviewUserOpinionCmd> o1s = data.getInterviewUserSituationDTOList();
        List<InterviewUserOpinionCmd> o2s = data.getInterviewUserOpinionDTOList();
        List<FileCmd> o3s = data.getFileDTOList();
        if (o1s != null) {
            for (int i = 0; i < o1s.size(); i++) {
                InterviewUserOpinionCmd o = o1s.get(i);
                String conte = o.getContent();
                // This local String hides the int field type inside the loop, so the playback
                // selector is not changed here.
                String type = o.getContentType();
                o.getId();

                // contentType is compared with equals on a value that may be null; with several
                // entries of the same kind, the last one sets the text or the clip.
                if (type.equals("text")) {
                    tv_qkms.setText(conte);
                }
                if (type.equals("voice")) {
                    String musicDuration = o.getDuration();
                    ll_qkms.setVisibility(View.VISIBLE);
                    // An empty duration becomes 0 seconds; a non-numeric one makes
                    // Integer.parseInt throw NumberFormatException.
                    qzmsTime = TextUtils.isEmpty(musicDuration) ? 0
                            : Integer.parseInt(musicDuration);
                    tv_record.setText(qzmsTime + "''");
                    // For voice entries, content holds the path later given to playMusic.
                    qzmsPath = conte;
                }

            }
        }
        if (o2s != null) {
            for (int i = 0; i < o2s.size(); i++) {
                InterviewUserOpinionCmd o = o2s.get(i);
                String conte = o.getContent();
                String type = o.getContentType();

                if (type.equals("text")) {
                    tv_yjjy.setText(conte);
                }
                if (type.equals("voice")) {
                    String musicDuration = o.getDuration();
                    ll_yjjy.setVisibility(View.VISIBLE);
                    yjjyTime = TextUtils.isEmpty(musicDuration) ? 0
                            : Integer.parseInt(musicDuration);
                    tv_record1.setText(yjjyTime + "''");
                    yjjyPath = conte;
                }
            }
        }
        // Each file becomes an ImageBean with an empty name, the file URL and its file type; the
        // grid gets the list once the loop is done.
        if (o3s != null) {
            for (int i = 0; i < o3s.size(); i++) {
                FileCmd o = o3s.get(i);
                ImageBean bean = new ImageBean();
                bean.name = "";
                bean.url = o.getFileUrl();
                bean.imageType = o.getFileType();
                imgUrls.add(bean);
            }
            // The grid is refreshed only after all beans are added, so it is laid out once with
            // every file.
            ngImageView.setImagesData(imgUrls);

        }
    }

    @Override
    public void OnRegularVisitAndReportDetailFail(String msg) {

    }
}
