/*
 * Settings page for media and notification volume, a choice among three sound effects, and screen
 * brightness. setup finds the views, fills mSoundArray and mIdRings through get_seekbar, and then
 * registers them with RingControl1. The brightness bar applies each value to the screen and saves
 * it. donetwork reloads the current brightness and starts volume listening, both during setup and
 * on every resume; onPause and onDestroy stop that listening.
 */
package com.pelvivel.appmy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appmy.BrightnessUtils.SetUtil;
import com.pelvivel.appmy.R;
import com.pelvivel.appmy.Voicesutils.RingControl1;
import com.pelvivel.appmy.Voicesutils.RingUtil1;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

public class SyFragment extends SlbBaseLazyFragmentNew {

    private RingControl1 mRingActivityControl;
    private SeekBar mMediaSeekBar;
    private SeekBar mNoticeSeekBar;
    /**
     * Index 0 is the notification bar and index 1 is the media bar, in the order get_seekbar adds
     * them.
     */
    private List<SeekBar> mSoundArray = new ArrayList<>();
    private RadioGroup mRgRingEffect;
    private int[] mIdRings;
    private SeekBar lightSeek;

    /**
     * Arguments are attached only when the bundle is not null.
     */
    public static SyFragment getInstance(Bundle bundle) {
        SyFragment fragment = new SyFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void call(Object args) {
        // Casts the argument to String, so any other type throws ClassCastException.
        ToastUtils.showLong((String) args);
    }


    public SyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysetting_sy;
    }

    private TextView mTvdmtsize;
    private TextView mTvldsize;
    private TextView mTvtzsize;

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mMediaSeekBar = rootView.findViewById(R.id.sb_vol_media2);
        lightSeek = rootView.findViewById(R.id.light_seek);
        mNoticeSeekBar = rootView.findViewById(R.id.sb_vol_notification2);
        mRgRingEffect = rootView.findViewById(R.id.rg_ring_effect2);
        mTvdmtsize = rootView.findViewById(R.id.tv_dmtsize);
        mTvtzsize = rootView.findViewById(R.id.tv_tzsize);
        mTvldsize = rootView.findViewById(R.id.tv_ldsize);
        mRingActivityControl = new RingControl1(getActivity());
        // Must run before the calls below, because they read mSoundArray.get(0),
        // mSoundArray.get(1) and mIdRings, which are empty or null until this runs.
        get_seekbar();
        // Pairs 5 with the notification bar and 3 with the media bar.
        mRingActivityControl.ringRegisterVolSeekbar(5, mSoundArray.get(0));
        mRingActivityControl.ringRegisterVolSeekbar(3, mSoundArray.get(1));
        mRingActivityControl.ringRegisterRingEffect(mRgRingEffect, mIdRings);
        mRingActivityControl.ring_set_ui_init_state();
        mRingActivityControl.ring_set_seekbar_listener(mSoundArray);
        // Listeners are attached before donetwork so that its setProgress call already reaches the
        // brightness listener.
        onclick();
        donetwork();
    }

    private void onclick() {
        lightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic setProgress calls from donetwork also
                // apply and save the brightness.
                mTvldsize.setText(progress + "");
                SetUtil.setScreenBrightness(getActivity(), progress);
                SetUtil.saveBrightness(getActivity().getContentResolver(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mRgRingEffect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //保存音效
                for (int i = 0; i < mIdRings.length; i++) {
                    // Stores the choice as a 1-based index: rb_ring2 sits at index 1 and is saved
                    // as 2.
                    if (mIdRings[i] == checkedId) {
                        RingUtil1.getInstance(getActivity()).ring_put_sp_sound_effect(i + 1);
                    }
                }
                //播放音效
                RingUtil1.getInstance(getActivity()).play_which_raw(3, getActivity());
            }
        });
    }

    private void donetwork() {
        //获取当前亮度
        lightSeek.setMax(100);
        // Turns automatic brightness off before the manual value is read and shown.
        if (SetUtil.isAutoBrightness(getActivity().getContentResolver()))
            SetUtil.stopAutoBrightness(getActivity());
        // The value read here is placed on the 0–100 bar as it is, without scaling.
        int curBrightness = SetUtil.getScreenBrightness(getActivity());
        lightSeek.setProgress(curBrightness);
        // Runs during setup and on every resume, and pairs with ringFinishListenSystemVol in
        // onPause.
        mRingActivityControl.ringStartListenSystemVol();
    }

    private void get_seekbar() {
        //添加进集合
        mSoundArray.add(mNoticeSeekBar);
        mSoundArray.add(mMediaSeekBar);
        //添加音效 id
        mIdRings = new int[]{R.id.rb_ring1, R.id.rb_ring2, R.id.rb_ring3};
    }

    @Override
    public void onResume() {
        super.onResume();
        donetwork();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops volume listening whenever the page leaves the foreground; onResume starts it
        // again.
        mRingActivityControl.ringFinishListenSystemVol();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops listening on destroy.
        mRingActivityControl.ringFinishListenSystemVol();
    }

    @Override
    public void give_id(String id) {
        MyLogUtil.e("tablayoutId->", "give_id->" + id);
    }
}
