/*
 * Shows the details of one event, fetched by the id in the fragment arguments, and offers the
 * actions that can be taken on it. setup wires the views, attaches click handlers and then
 * requests data. The presenter answers through onEventSuccess, onEventNoData or onEventFail, and a
 * successful answer is stored in reuqest and drawn by initUi, which also picks the visible action
 * buttons from the event status and the role stored under "roleInfo". Each of the eight workflow
 * buttons starts another screen through an implicit intent whose action is the app package plus a
 * fixed suffix, passing reuqest and, for six of them, a handleCondition code. A
 * "refresh_event_detail" local broadcast closes the host activity, and onDestroy releases the
 * receiver, the voice player and the presenter.
 */
package com.pelvivel.appindex.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.ninegridlmageview.ItemImageClickListener;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.appcommon.ninegridlmageview.NineGridImageViewAdapter;
import com.pelvivel.appcommon.pictureselector.PictureSelectionUtils;
import com.pelvivel.appcommon.pop.EventTypeTreeXpopView;
import com.pelvivel.appcommon.pop.MakeAcallPop;
import com.pelvivel.appcommon.yuyinxiaoguo.GetAssetsFileMP3TXTJSONAPKUtilnew;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.activity.Loc1Activity;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.bean.event.EventTypeListItemBean;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.bean.event.People;
import com.pelvivel.biz1.presenter.event.EventDetailPresenter;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.ratingstarview.RatingStarView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.MediaUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/*
    事件详情
 */
public class EventDetailFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, EventView {
    /**
     * Event id read from the "id" argument in findView and sent with the detail request in
     * donetwork.
     */
    private String id_2;
    /**
     * Last loaded response, set by initUi and read by the click handlers, which assume a load has
     * already succeeded; its info object is shared with the type picker, so a type chosen there
     * changes what the buttons send.
     */
    private EventResponse reuqest;
    private EventDetailFragment.MessageReceiverIndex mMessageReceiver;
    private EventDetailPresenter mPresenter;

    private EmptyViewNewNew emptyView;
    private AnimationDrawable animationDrawable;
    private GetAssetsFileMP3TXTJSONAPKUtilnew playUtil;
    /**
     * From the "handle" argument, default true; when false the bottom action bar is hidden in
     * findView and initUi never shows it again.
     */
    private boolean handle = true;
    /**
     * URL of the first voice clip of the loaded event, played by play_voice; when an event has no
     * clip the button is hidden and this keeps its earlier value.
     */
    private String voiceUrl;
    /**
     * Event type picker, built only when the loaded event has no type name; ll_event_type opens it
     * and does nothing while it is null.
     */
    private EventTypeTreeXpopView view;

    private View view_bottom, view_handling_translate, view_event_handling;

    private ShadowLayouts sd_duban, sd_state, play_voice, btn_jbxj, btn_tjzb, btn_unabletohandle, btn_report, btn_fqcs, btn_handle, btn_assign, btn_return;

    private TextView tv_event_number, tv_handling_result,
            tv_state_name, tv_event_desc, tv_event_type, tv_event_source, tv_event_net, tv_start_time, tv_personnel_involved, tv_reprot_person, tv_reprot_time, tv_placeofoccurrence, tv_banjian_time,
            tv_handling_unit, tv_processing_time, tv_rkkp_person, tv_unit_result, tv_phone,
            tv_sfjj, tv_sfmy, tv_title, tv_handling_evaluation, tv_vtime;
    private ImageView iv_state, iv_wifi, iv_address;
    private ImageView view_phone;
    private View ll_event_type;
    private RatingStarView ratingStarView;
    private NineGridImageView mNglContent, ngl_images1;
    /**
     * One adapter per grid, event images and handling-result images; both load each ImageBean url
     * with Glide and show a default image meanwhile.
     */
    private NineGridImageViewAdapter<ImageBean> mAdapter, mAdapterResult;

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);

        PictureSelectionUtils.setContext(requireContext());
        findView(rootView);
        click();

        donetwork();

    }

    private void findView(View rootView) {
        // The "id" argument is required; it identifies the event for the detail request and for
        // every retry.
        id_2 = getArguments().getString("id");
        mPresenter = new EventDetailPresenter();
        // The presenter is given this fragment as its EventView, so the outcome of getEventDetail
        // comes back through onEventSuccess, onEventNoData or onEventFail.
        mPresenter.onCreate(this);
        emptyView = rootView.findViewById(R.id.emptyview);
        // The empty view covers the content view and switches between loading, no-data,
        // network-error and success states; retry simply repeats the request.
        emptyView.bind(rootView.findViewById(R.id.content));
        emptyView.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        emptyView.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                donetwork();
            }
        });

        // Registered here and unregistered in onDestroy; a "refresh_event_detail" broadcast sent
        // through LocalBroadcastManagers closes the host activity.
        mMessageReceiver = new EventDetailFragment.MessageReceiverIndex();
        IntentFilter filter2 = new IntentFilter();
        filter2.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter2.addAction("refresh_event_detail");
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiver, filter2);

        tv_title = rootView.findViewById(R.id.tv_title);
        view_bottom = rootView.findViewById(R.id.view_bottom);
        sd_duban = rootView.findViewById(R.id.sd_duban);


        tv_event_number = rootView.findViewById(R.id.tv_event_number);
        tv_state_name = rootView.findViewById(R.id.tv_state_name);
        ratingStarView = rootView.findViewById(R.id.ratingStarView);
        view_event_handling = rootView.findViewById(R.id.view_event_handling);
        view_handling_translate = rootView.findViewById(R.id.view_handling_translate);


        tv_event_desc = rootView.findViewById(R.id.tv_event_desc);
        tv_event_type = rootView.findViewById(R.id.tv_event_type);
        tv_event_source = rootView.findViewById(R.id.tv_event_source);
        tv_event_net = rootView.findViewById(R.id.tv_event_net);
        tv_start_time = rootView.findViewById(R.id.tv_start_time);
        tv_personnel_involved = rootView.findViewById(R.id.tv_personnel_involved);
        tv_reprot_person = rootView.findViewById(R.id.tv_reprot_person);
        tv_reprot_time = rootView.findViewById(R.id.tv_reprot_time);
        sd_state = rootView.findViewById(R.id.sd_state);
        iv_state = rootView.findViewById(R.id.iv_state);
        play_voice = rootView.findViewById(R.id.play_voice);

        btn_jbxj = rootView.findViewById(R.id.btn_jbxj);
        btn_tjzb = rootView.findViewById(R.id.btn_tjzb);
        btn_unabletohandle = rootView.findViewById(R.id.btn_unabletohandle);
        btn_report = rootView.findViewById(R.id.btn_report);
        btn_fqcs = rootView.findViewById(R.id.btn_fqcs);
        btn_assign = rootView.findViewById(R.id.btn_assign);
        btn_return = rootView.findViewById(R.id.btn_return);
        iv_address = rootView.findViewById(R.id.iv_address);
        btn_handle = rootView.findViewById(R.id.btn_handle);
        view_phone = rootView.findViewById(R.id.view_phone);
        tv_phone = rootView.findViewById(R.id.tv_phone);
        tv_placeofoccurrence = rootView.findViewById(R.id.tv_placeofoccurrence);

        tv_sfjj = rootView.findViewById(R.id.tv_sfjj);
        tv_sfmy = rootView.findViewById(R.id.tv_sfmy);
        tv_handling_evaluation = rootView.findViewById(R.id.tv_handling_evaluation);
        mNglContent = rootView.findViewById(R.id.ngl_images);
        ngl_images1 = rootView.findViewById(R.id.ngl_images1);
        iv_wifi = rootView.findViewById(R.id.iv_wifi);
        tv_handling_unit = rootView.findViewById(R.id.tv_handling_unit);
        tv_processing_time = rootView.findViewById(R.id.tv_processing_time);
        tv_handling_result = rootView.findViewById(R.id.tv_handling_result);
        tv_banjian_time = rootView.findViewById(R.id.tv_banjian_time);
        tv_rkkp_person = rootView.findViewById(R.id.tv_rkkp_person);
        tv_unit_result = rootView.findViewById(R.id.tv_unit_result);
        tv_vtime = rootView.findViewById(R.id.tv_vtime);
        ll_event_type = rootView.findViewById(R.id.ll_event_type);

        //设置图片资源
        animationDrawable = new AnimationDrawable();
        // Four frames of 500 ms each give a 2 s loop that starts and ends on voice_3; it runs
        // while a clip plays and stops on completion or on a second tap.
        animationDrawable.setOneShot(false); //true：表示动画只执行一次后结束，false：表示动画可以重复执行
        //时间间隔
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_3), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_1), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_2), 500);
        animationDrawable.addFrame(this.getResources().getDrawable(R.drawable.voice_3), 500);
        iv_wifi.setImageDrawable(animationDrawable);

        // One player for the whole fragment; onClick toggles it and onDestroy releases it.
        playUtil = new GetAssetsFileMP3TXTJSONAPKUtilnew(requireContext());

        mAdapter = new NineGridImageViewAdapter<ImageBean>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageBean t) {
                Glide.with(context).load(t.url).placeholder(R.drawable.ic_default_image).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {

                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {

            }
        };
        mAdapterResult = new NineGridImageViewAdapter<ImageBean>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageBean t) {
                Glide.with(context).load(t.url).placeholder(R.drawable.ic_default_image).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {

                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {

            }
        };

        mNglContent.setAdapter(mAdapter);
        ngl_images1.setAdapter(mAdapterResult);
        // view_bottom is shown now only when handle is true; initUi may still hide it later
        // depending on the event status.
        handle = getArguments().getBoolean("handle", true);
        view_bottom.setVisibility(handle ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes every tappable view to onClick and sets up the preview handlers of both image grids;
     * it must run after findView has filled these fields.
     */
    private void click() {
        play_voice.setOnClickListener(this);
        btn_jbxj.setOnClickListener(this);
        btn_tjzb.setOnClickListener(this);
        btn_report.setOnClickListener(this);
        btn_fqcs.setOnClickListener(this);
        iv_address.setOnClickListener(this);
        btn_handle.setOnClickListener(this);
        view_phone.setOnClickListener(this);
        btn_unabletohandle.setOnClickListener(this);
        btn_assign.setOnClickListener(this);
        btn_return.setOnClickListener(this);
        ll_event_type.setOnClickListener(this);

        // Tapping an image opens a preview of the whole grid starting at the tapped one: with five
        // images, tapping the third gives index 2 and the previewer opens on it with all five
        // loaded. Each url becomes a LocalMedia whose MIME type is taken from the url, so video
        // entries go to the video player engine.
        mNglContent.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                Log.d("onItemImageClick", list.get(index).url);
                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> mList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i).url);
                        localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                        mList.add(localMedia);
                    }
                    PictureSelector.create(requireContext()).openPreview()
                            .setImageEngine(PictureSelectionUtils.imageEngine)
                            .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                            .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                            .setLanguage(PictureSelectionUtils.language)
                            .isAutoVideoPlay(true)
                            .isLoopAutoVideoPlay(false)
                            .isPreviewFullScreenMode(false)
                            .isVideoPauseResumePlay(false)
                            .startActivityPreview(index, false, mList);
                }
            }
        });
        // Same preview flow for the handling-result images.
        ngl_images1.setItemImageClickListener(new ItemImageClickListener<ImageBean>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<ImageBean> list) {
                Log.d("onItemImageClick", list.get(index).url);
                if (list != null && list.size() > 0) {
                    ArrayList<LocalMedia> mList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i).url);
                        localMedia.setMimeType(MediaUtils.getMimeTypeFromMediaHttpUrl(list.get(i).url));
                        mList.add(localMedia);
                    }
                    PictureSelector.create(requireContext()).openPreview()
                            .setImageEngine(PictureSelectionUtils.imageEngine)
                            .setVideoPlayerEngine(PictureSelectionUtils.videoPlayerEngine)
                            .setSelectorUIStyle(PictureSelectionUtils.selectorStyle)
                            .setLanguage(PictureSelectionUtils.language)
                            .isAutoVideoPlay(true)
                            .isLoopAutoVideoPlay(false)
                            .isPreviewFullScreenMode(false)
                            .isVideoPauseResumePlay(false)
                            .startActivityPreview(index, false, mList);
                }
            }
        });
        PictureSelectionUtils.showfengge2(requireContext());
        // When playback ends by itself the animation stops on whatever frame it reached; only the
        // stop-by-tap path in onClick resets it to the first frame.
        playUtil.setPlayComletion(new GetAssetsFileMP3TXTJSONAPKUtilnew.PlayComletion() {
            @Override
            public void playComletion() {
                animationDrawable.stop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_assign) {
            //指派
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.AssignActivity");
            // Assign and initiate whistle put reuqest and a title inside a Bundle under "bundle",
            // while the other actions put "bean" and "title" directly on the intent; the receiving
            // screens must read the matching layout.
            Bundle bundle = new Bundle();
            bundle.putString("title", "指派");
            bundle.putSerializable("bean", reuqest);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_jbxj) {
            //交办下级
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }
            // Hand down and peer transfer open the same screen and differ only in handleCondition,
            // prompt text and title.
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.AssignSubordinatesActivity");
            intent.putExtra("bean", reuqest);
            intent.putExtra("handleCondition", "CONDITION_DELEGATE_SUBORDINATE");
            intent.putExtra("desc", "请输入交办原因");
            intent.putExtra("title", "交办下级");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_tjzb) {
            //同级转办
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.AssignSubordinatesActivity");
            intent.putExtra("bean", reuqest);
            intent.putExtra("handleCondition", "CONDITION_PEER_TRANSFER");
            intent.putExtra("desc", "请输入转办原因");
            intent.putExtra("title", "同级转办");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_report) {
            //上报
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }
            // Report, send back and cannot handle share EscalationActivity; handleCondition
            // CONDITION_TRANSFER, CONDITION_SEND_BACK or CONDITION_CLOSURE tells it which
            // operation to run.
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.EscalationActivity");
            intent.putExtra("bean", reuqest);
            intent.putExtra("handleCondition", "CONDITION_TRANSFER");
            intent.putExtra("title", "上报");
            intent.putExtra("desc", "请输入上报原因");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_fqcs) {
            //发起吹哨
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.BlowAWhistleActivity");
            Bundle bundle = new Bundle();
            bundle.putString("title", "发起吹哨");
            bundle.putSerializable("bean", reuqest);
            intent.putExtra("bundle", bundle);
            startActivity(intent);

        } else if (v.getId() == R.id.btn_return) {
            //退回
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.EscalationActivity");
            intent.putExtra("bean", reuqest);
            intent.putExtra("handleCondition", "CONDITION_SEND_BACK");
            intent.putExtra("title", "退回");
            intent.putExtra("desc", "请输入退回原因");
            startActivity(intent);
        } else if (v.getId() == R.id.btn_unabletohandle) {
            //不能办结
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.EscalationActivity");
            intent.putExtra("bean", reuqest);
            intent.putExtra("handleCondition", "CONDITION_CLOSURE");
            intent.putExtra("title", "无法办理");
            intent.putExtra("desc", "请输入无法办理说明");
            startActivity(intent);
        } else if (v.getId() == R.id.iv_address) {
            // Both coordinates are needed; with either one empty the tap is ignored.
            if (TextUtils.isEmpty(reuqest.info.latitudePosition) || TextUtils.isEmpty(reuqest.info.longitudePosition)) {
                return;
            }
            //查看位置，返回时带回地址
            Intent intent = new Intent(requireContext(), Loc1Activity.class);
            intent.putExtra("lat", reuqest.info.latitudePosition);
            intent.putExtra("lon", reuqest.info.longitudePosition);
            intent.putExtra("address", reuqest.info.eventAddress);
            // Started through launcher so the address sent back by Loc1Activity can be shown.
            launcher.launch(intent);
        } else if (v.getId() == R.id.btn_handle) {
            //办理
            if (TextUtils.isEmpty(reuqest.info.typeName)) {
                ToastUtils.showLong("请选择事件类型");
                return;
            }

            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.HandleActivity");
            intent.putExtra("bean", reuqest);
            // CONDITION_FINISH marks the handle operation; unlike the other flows no prompt text
            // is passed.
            intent.putExtra("handleCondition", "CONDITION_FINISH");
            intent.putExtra("title", "办理");
            startActivity(intent);
        } else if (v.getId() == R.id.view_phone) {
            //打电话
            new XPopup.Builder(requireContext())
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new MakeAcallPop(requireContext(), tv_phone.getText().toString()))
                    .show();
        } else if (v.getId() == R.id.play_voice) {
            // A tap while playing releases the player and resets the animation to its first frame;
            // otherwise the clip at voiceUrl is played and the animation starts.
            if (playUtil.mediaPlayer != null && playUtil.mediaPlayer.isPlaying()) {
                playUtil.MusicDestory();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            } else {
                playUtil.playMusic(requireContext(), true, voiceUrl);
                //幀動畫
                animationDrawable.start();
            }
        } else if (v.getId() == R.id.ll_event_type) {
            // view exists only when the loaded event had no type name.
            if (view != null)
                view.show();
        }
    }

    //网络请求
    private void donetwork() {
        // Shows the loading state first; the presenter callback replaces it with content, no-data
        // or error.
        emptyView.loading();
        //当前角色信息
        FgrxxBean3.RoleListBean currentRole = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (currentRole != null && !"".equals(currentRole)) {
            mPresenter.getEventDetail("/eventManager/api/mobile/event/v1.0/getEventInfo", id_2, currentRole.getGridId());
        }
    }

    /**
     * Draws a response and remembers it. The handling-result and evaluation sections appear only
     * when the response carries them, and the action buttons depend on status, event source,
     * eventState and the current role.
     */
    private void initUi(EventResponse reuqest) {
        this.reuqest = reuqest;
        EventBean info = reuqest.info;
        EventBean dealResult = reuqest.dealResult;
        EventBean evaluation = reuqest.evaluation;

        tv_state_name.setText(info.eventStatusName);
        if (handle)
            view_bottom.setVisibility(info.eventStatus == 1 || info.eventStatus == 3 || info.eventStatus == 5 || info.eventStatus == 7 ? View.GONE : View.VISIBLE);

        // Status 6 and any code not listed, 11 included, get a transparent image instead of a
        // badge.
        switch (info.eventStatus) {
            case 1:
                iv_state.setImageResource(R.drawable.ic_daijieshou);
                break;
            case 2:
                iv_state.setImageResource(R.drawable.ic_banlizhong);
                break;
            case 3:
                iv_state.setImageResource(R.drawable.ic_completed);
                break;
            case 4:
                iv_state.setImageResource(R.drawable.ic_yituihui);
                break;
            case 5:
                iv_state.setImageResource(R.drawable.ic_yiguanbi);
                break;
            case 7:
                iv_state.setImageResource(R.drawable.ic_yipingjia);
                break;
            default:
                iv_state.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
        }

        tv_title.setText(info.eventTitle);
        tv_event_number.setText(info.eventNumber);
        // These two labels are filled from info first; when dealResult is present it overwrites
        // the handling unit with its own org name.
        tv_processing_time.setText(info.handlingTime);
        tv_handling_unit.setText(info.handleOrgName);
        tv_event_desc.setText(info.eventContent);
        tv_event_type.setText(info.typeName);
        tv_event_source.setText(info.sourceName);
        tv_event_net.setText(info.gridFullName);
        tv_start_time.setText(info.occurrenceTime);

        if (info.voiceList != null && info.voiceList.size() > 0) {
            play_voice.setVisibility(View.VISIBLE);
            voiceUrl = info.voiceList.get(0).url;
            // Only the first clip is used, and an apostrophe is appended to its duration, so 12
            // shows as 12'.
            tv_vtime.setText(info.voiceList.get(0).duration + "'");
        } else {
            play_voice.setVisibility(View.GONE);
        }

        // Names are joined with 、 and the trailing one is cut off: names A and B build "A、B、", and
        // dropping the last character leaves "A、B". With no people the label keeps its previous
        // text.
        if (info.involvePeoples != null && info.involvePeoples.size() > 0) {
            StringBuilder peoples = new StringBuilder();
            for (People people : info.involvePeoples) {
                peoples.append(people.userName);
                peoples.append("、");
            }

            tv_personnel_involved.setText(peoples.substring(0, peoples.length() - 1));
        }

        tv_placeofoccurrence.setText(info.eventAddress);
        tv_reprot_person.setText(info.submitterName);
        tv_phone.setText(info.submitterContact);
        tv_reprot_time.setText(info.createTime);
        mNglContent.setImagesData(info.imageList);

        tv_banjian_time.setText(info.timeoutDate);

        // dealResult fills the handling section and its image grid; without it the whole section
        // is hidden.
        if (dealResult != null) {
            view_event_handling.setVisibility(View.VISIBLE);
            tv_handling_unit.setText(dealResult.handleOrgName);
            tv_handling_result.setText(dealResult.handleSuggestion);
            tv_rkkp_person.setText(dealResult.peopleTags);
            tv_unit_result.setText(dealResult.unitString);
            ngl_images1.setImagesData(dealResult.dealImageList);
        } else {
            view_event_handling.setVisibility(View.GONE);
        }

        // evaluation drives the rating stars and the solved and satisfied texts; without it that
        // section is hidden.
        if (evaluation != null) {
            view_handling_translate.setVisibility(View.VISIBLE);
            ratingStarView.setRating(evaluation.satisfaction);
            tv_sfjj.setText(evaluation.whetherToSolve);
            tv_sfmy.setText(evaluation.satisfactionDegree);
            tv_handling_evaluation.setText(evaluation.evaluationContent);
        } else {
            view_handling_translate.setVisibility(View.GONE);
        }
        // The same stored role that donetwork used decides the action buttons below.
        FgrxxBean3.RoleListBean currentRole = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);

        // The action buttons are offered only for status 2 or 11. Every other status hides all
        // seven, including the ones for initiating a whistle, assigning and sending back.
        if (info.eventStatus == 2 || info.eventStatus == 11) {
            // Worked case: status 2, source RESIDENTS_REPORTED, grid type TOWN and a non-empty
            // eventState show all seven buttons; the same event for a MICRO grid type whose grid
            // attribute is not CITY shows handle, assign, send back and report but hides initiate
            // whistle, peer transfer and hand down. An empty eventState hides both peer transfer
            // and report.
            btn_handle.setVisibility(View.VISIBLE);
            btn_assign.setVisibility(View.VISIBLE);
            btn_return.setVisibility(View.VISIBLE);

            // Initiate whistle appears for a CITY grid attribute or for a COUNTY or TOWN grid
            // type.
            if (currentRole.getGridAttribute().equals("CITY") || currentRole.getGridType().equals("COUNTY") || currentRole.getGridType().equals("TOWN"))
                btn_fqcs.setVisibility(View.VISIBLE);
            else
                btn_fqcs.setVisibility(View.GONE);
            //同级转办：仅居民上报的事件，且非COUNTY、MICRO网格，非已退回
            if (info.sourceCode.equals("RESIDENTS_REPORTED") && (!currentRole.getGridType().equals("COUNTY")) && !currentRole.getGridType().equals("MICRO") && (!TextUtils.isEmpty(reuqest.eventState) && info.eventStatus != 4))
                btn_tjzb.setVisibility(View.VISIBLE);
            else
                btn_tjzb.setVisibility(View.GONE);
            //交办下级：非MICRO网格，非已退回
            if ((!currentRole.getGridType().equals("MICRO")) && info.eventStatus != 4)
                btn_jbxj.setVisibility(View.VISIBLE);
            else
                btn_jbxj.setVisibility(View.GONE);
            //上报：非COUNTY网格，非已退回
            if ((!currentRole.getGridType().equals("COUNTY")) && (!TextUtils.isEmpty(reuqest.eventState)) && info.eventStatus != 4)
                btn_report.setVisibility(View.VISIBLE);
            else
                btn_report.setVisibility(View.GONE);

        } else {
            btn_tjzb.setVisibility(View.GONE);
            btn_jbxj.setVisibility(View.GONE);
            btn_report.setVisibility(View.GONE);
            btn_handle.setVisibility(View.GONE);
            btn_fqcs.setVisibility(View.GONE);
            btn_assign.setVisibility(View.GONE);
            btn_return.setVisibility(View.GONE);
        }

        // The chosen type is written into info, the same object reuqest holds, so later button
        // taps pass the type check and send the new typeName and typeId.
        if (TextUtils.isEmpty(info.typeName)) {
            view = (EventTypeTreeXpopView) new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(new EventTypeTreeXpopView(getActivity(), new EventTypeTreeXpopView.EventTypeResultListener() {
                        @Override
                        public void onResult(EventTypeListItemBean bean) {
                            // A null result leaves the event type unchanged.
                            if (bean != null) {
                                info.typeName = bean.getTypeName();
                                info.typeId = bean.getId();
                                tv_event_type.setText(info.typeName);
                            }
                        }
                    }));
        }
    }

    /**
     * As a field initializer this registers while the fragment is constructed, before it is
     * created, as the Activity Result API requires. Only RESULT_OK updates the address label;
     * reuqest.info.eventAddress keeps the loaded value.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String address = result.getData().getStringExtra("address");
                    tv_placeofoccurrence.setText(address);
                }
            }
    );

    @Override
    public void onEventSuccess(EventResponse response) {
        // Success switches the empty view to its success state before the content is filled in.
        emptyView.success();
        initUi(response);
    }

    @Override
    public void onEventNoData(String noData) {
        emptyView.nodata();
    }

    @Override
    public void onEventFail(String failMsg) {
        emptyView.errorNet();
    }

    @Override
    public void onDestroy() {
        // Undoes what findView set up: the refresh receiver is unregistered, the voice player
        // released and the presenter detached.
        super.onDestroy();
        LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiver);
        playUtil.MusicDestory();
        mPresenter.onDestory();
    }

    /**
     * Closes the whole host activity, not only this fragment, when a refresh broadcast arrives;
     * requireActivity throws IllegalStateException if the fragment is detached, and the catch ends
     * the call quietly in that case.
     */
    private class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("refresh_event_detail".equals(intent.getAction())) {
                    requireActivity().finish();
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void updateArgumentsData(Object data) {

    }

    @Override
    protected void onReceiveMsg(Intent message) {

    }

    @Override
    protected int getLayoutId() {
        // Layout holding every view id looked up in findView.
        return R.layout.fragment_event_detail;
    }
}
