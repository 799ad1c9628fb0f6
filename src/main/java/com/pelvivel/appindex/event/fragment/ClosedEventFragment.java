/*
 * Shows a closed event's details: two nine-image grids whose taps open a full-screen preview, a
 * phone action, and a voice clip toggled by the play button with an animated icon. setup registers
 * the context with PictureSelectionUtils before findView builds the grids and animation and
 * setClick wires the taps. The grid previews read their engines, style and language from
 * PictureSelectionUtils fields. playUtil and animationDrawable are shared by the play toggle, the
 * playback-completion callback and onDestroy, which releases the player. Grid contents come from
 * getUrls and the clip from a fixed remote address.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.ninegridlmageview.ItemImageClickListener;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageViewAdapter;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.yuyinxiaoguo.GetAssetsFileMP3TXTJSONAPKUtilnew;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.EventViewInfo;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class ClosedEventFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener {



    /**
     * play_voice toggles playback, view_phone dials the number shown in tv_phone, and iv_wifi
     * shows the frame animation while audio plays.
     */
    private ShadowLayouts play_voice;
    private ImageView view_phone;
    private TextView tv_phone;
    private NineGridImageView mNglContent1;
    private NineGridImageView mNglContent2;
    private ImageView iv_wifi;
    private GetAssetsFileMP3TXTJSONAPKUtilnew playUtil;
    private AnimationDrawable animationDrawable;

    private TextView tv_placeofoccurrence;
    private ImageView iv_address;
    @Override
    protected void setup(View inflate, Bundle savedInstanceState){
        super.setup(inflate, savedInstanceState);

        // Registered before findView and setClick, so the grids and the preview setup below find
        // the context already set.
        PictureSelectionUtils.setContext(requireContext());

        findView(inflate);
        setClick();
    }

    private void findView(View inflate) {

        iv_wifi = inflate.findViewById(R.id.iv_wifi);

        play_voice = inflate.findViewById(R.id.play_voice);

        view_phone = inflate.findViewById(R.id.view_phone);

        tv_phone = inflate.findViewById(R.id.tv_phone);


        mNglContent1 = (NineGridImageView) inflate.findViewById(R.id.ngl_images1);
        mNglContent2 = (NineGridImageView) inflate.findViewById(R.id.ngl_images2);

        // Four frames of 500 ms each, looping, make one 2000 ms cycle; the cycle starts and ends
        // on voice_3, so across a wrap that frame stays up for 1000 ms.
        animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_3), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_1), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_2), 500);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.voice_3), 500);

        // The drawable is attached once; later code only starts, stops or rewinds it.
        iv_wifi.setImageDrawable(animationDrawable);

        // One player helper is kept per view setup; the toggle, the completion callback and
        // onDestroy all use this instance.
        playUtil = new GetAssetsFileMP3TXTJSONAPKUtilnew(requireContext());

        // Each cell is loaded with Glide from the entry's URL and shows ic_default_image until the
        // load ends; the adapter's own tap hook does nothing, because taps go to the listener set
        // in setClick.
        NineGridImageViewAdapter<EventViewInfo> mAdapter1 = new NineGridImageViewAdapter<EventViewInfo>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, EventViewInfo o) {

                Glide.with(context).load(o.getUrl()).placeholder(R.drawable.ic_default_image).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<EventViewInfo> list) {
                // 点击图片的回调，context上下文，imageView你点击的图片，index是点击图片的下标，list就是你当前九宫格的图片地址的集合
            }
        };
        mNglContent1.setAdapter(mAdapter1);
        // getUrls is called once for each grid, so each grid holds its own list, and resetting
        // bounds for one grid leaves the other grid's entries alone.
        mNglContent1.setImagesData(getUrls());


        // Same display logic as the first adapter, applied to the second grid.
        NineGridImageViewAdapter<EventViewInfo> mAdapter2 = new NineGridImageViewAdapter<EventViewInfo>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, EventViewInfo o) {

                Glide.with(context).load(o.getUrl()).placeholder(R.drawable.ic_default_image).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<EventViewInfo> list) {
                // 点击图片的回调，context上下文，imageView你点击的图片，index是点击图片的下标，list就是你当前九宫格的图片地址的集合
            }
        };
        mNglContent2.setAdapter(mAdapter2);
        mNglContent2.setImagesData(getUrls());


    }

    private void setClick() {
        view_phone.setOnClickListener(this);
        play_voice.setOnClickListener(this);
        PictureSelectionUtils.showfengge2(requireContext());


        // Turns the whole grid list into LocalMedia items and opens the preview at the tapped
        // index, so the user can swipe through every image; tapping index 3 opens on the fourth
        // entry.
        mNglContent1.setItemImageClickListener(new ItemImageClickListener<EventViewInfo>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<EventViewInfo> list) {

                Log.d("onItemImageClick", list.get(index).getUrl());

                computeBoundsBackward(list);

                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = new LocalMedia();

                        media.setPath(list.get(i).getUrl());

                        // The mime type is derived from each URL, so the preview can tell images
                        // from videos; videos then autoplay once, without looping.
                        media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).getUrl()));

                        images.add(media);
                    }

                    PictureSelector.create(requireContext())
                            .openPreview()
                            .setImageEngine(PictureSelectionUtils.imageEngine)
                            .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                            .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                            .setLanguage(PictureSelectionUtils.language)  //语言国际化
                            .isAutoVideoPlay(true)
                            .isLoopAutoVideoPlay(false)
                            .isPreviewFullScreenMode(false)
                            .isVideoPauseResumePlay(false)
                            .startActivityPreview(index, false, images);

                }


            }
        });

        // Same conversion and preview as the first grid, applied to the second grid's list.
        mNglContent2.setItemImageClickListener(new ItemImageClickListener<EventViewInfo>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<EventViewInfo> list) {
                Log.d("onItemImageClick", list.get(index).getUrl());
                computeBoundsBackward(list);

                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = new LocalMedia();

                        media.setPath(list.get(i).getUrl());

                        media.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).getUrl()));

                        images.add(media);
                    }

                    PictureSelector.create(requireContext())
                            .openPreview()
                            .setImageEngine(PictureSelectionUtils.imageEngine)
                            .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                            .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                            .setLanguage(PictureSelectionUtils.language)  //语言国际化
                            .isAutoVideoPlay(true)
                            .isLoopAutoVideoPlay(false)
                            .isPreviewFullScreenMode(false)
                            .isVideoPauseResumePlay(false)
                            .startActivityPreview(index, false, images);

                }
            }
        });



        // Natural end of playback stops the animation on whatever frame is showing; only the
        // manual stop in onClick rewinds it to frame 0.
        playUtil.setPlayComletion(new GetAssetsFileMP3TXTJSONAPKUtilnew.PlayComletion() {
                                      @Override
                                      public void playComletion() {

                                          animationDrawable.stop();
                                      }
                                  }
        );
    }

    /**
     * Builds a new list of nine entries on each call; the second and third entries share one
     * address, so that image shows twice in each grid.
     */
    private ArrayList<EventViewInfo> getUrls() {
        ArrayList<EventViewInfo> mUrlList = new ArrayList<>();

        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/129132983.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/1156349101.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/1156349101.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/298757792.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/587590211.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/407797777.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/675219493.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/1045107625.jpg"));
        mUrlList.add(new EventViewInfo("https://hellorfimg.zcool.cn/preview260/551576716.jpg"));
        return mUrlList;
    }

    /**
     * 给每张图片设置一个空的边界
     */
    private void computeBoundsBackward(List<EventViewInfo> infos) {
        // Each call gives every entry a fresh, empty Rect, so repeated taps never share bounds
        // objects between entries.
        for (int i = 0; i < infos.size(); i++) {
            Rect bounds = new Rect();
            infos.get(i).setBounds(bounds);
            infos.get(i).setUrl(infos.get(i).getUrl());

        }

    }

    @Override
    public void onClick(View view) {


        if (view.getId() == R.id.view_phone) {

            // Hands a "tel:" URI built from the shown phone text to HiosHelperNew.resolveAd;
            // whatever tv_phone displays is what gets dialled.
            HiosHelperNew.resolveAd(getActivity(), this, "tel:" + tv_phone.getText().toString());


        } else if (view.getId() == R.id.play_voice) {

            // mediaPlayer is null until the first play, so the first tap always takes the start
            // branch; while audio is playing, a tap releases the player and rewinds the icon to
            // its first frame.
            if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()) {
                playUtil.MusicDestory();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            } else {
                // Every start plays the same remote clip from the beginning and restarts the icon
                // animation with it.
                playUtil.playMusic(requireContext(), true, "http://music.163.com/song/media/outer/url?id=447925558.mp3");
                animationDrawable.start();

            }


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same release call as the manual stop, so audio started here ends when the
        // fragment is destroyed.
        playUtil.MusicDestory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_close_detail;
    }

    /**
     * Neither argument updates nor received broadcasts change this screen; both hooks are left
     * empty.
     */
    @Override
    protected void updateArgumentsData(Object value) {

    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }


}
