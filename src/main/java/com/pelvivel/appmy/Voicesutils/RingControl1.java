/*
 * Links volume sliders and a sound-effect radio group on a settings screen to the system audio
 * streams. Callers first register each SeekBar with its stream, and the radio group with its ids.
 * They then call ring_set_ui_init_state to size and fill the sliders, and
 * ring_set_seekbar_listener so that dragging writes the stream volume. Between
 * ringStartListenSystemVol and ringFinishListenSystemVol, a receiver on the volume-changed
 * broadcast pulls each stream's current volume back into its slider, so changes made with the
 * volume keys show up. All of these share the one SeekBar-to-stream map, kept in registration
 * order.
 */
package com.pelvivel.appmy.Voicesutils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 音量设置页的控制：每个音量条对应一个音频流（5 通知、3 媒体），拖动即改系统音量；
 * 监听系统音量变化（如按音量键）回写到音量条；音效单选按已保存的音效勾选。
 */
public class RingControl1 {

    /** 系统音量变化的广播（AudioManager.VOLUME_CHANGED_ACTION，未公开） */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private final Activity mActivity;
    private final AudioManager mAudioManager;
    /**
     * Registering the same SeekBar twice keeps one entry, holding the last stream type.
     */
    private final Map<SeekBar, Integer> mSeekBarStreams = new LinkedHashMap<>();
    private RadioGroup mRingEffectGroup;
    private int[] mRingEffectIds;
    /**
     * True while mVolumeReceiver is registered; it prevents registering twice and prevents
     * unregistering a receiver that is not registered, which throws IllegalArgumentException.
     */
    private boolean mListening;

    private final BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                refreshSeekBars();
            }
        }
    };

    public RingControl1(Activity activity) {
        mActivity = activity;
        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 音量条 seekBar 控制音频流 streamType
     */
    public void ringRegisterVolSeekbar(int streamType, SeekBar seekBar) {
        mSeekBarStreams.put(seekBar, streamType);
    }

    /**
     * 音效单选：radioIds[i] 对应音效 i+1
     */
    public void ringRegisterRingEffect(RadioGroup radioGroup, int[] radioIds) {
        mRingEffectGroup = radioGroup;
        mRingEffectIds = radioIds;
    }

    /**
     * 音量条设为各流的最大值与当前值，勾上已保存的音效
     */
    public void ring_set_ui_init_state() {
        // The max is set before refreshSeekBars so the current volume is not clamped to the
        // SeekBar's previous max, which is 100 by default.
        for (Map.Entry<SeekBar, Integer> entry : mSeekBarStreams.entrySet()) {
            entry.getKey().setMax(mAudioManager.getStreamMaxVolume(entry.getValue()));
        }
        refreshSeekBars();
        if (mRingEffectGroup != null && mRingEffectIds != null && mRingEffectIds.length > 0) {
            int effect = RingUtil1.getInstance(mActivity).ring_get_sp_sound_effect();
            // A saved effect of 2 with three ids checks mRingEffectIds[1]; a saved value outside
            // 1..length, such as 0 or 5, falls back to the first button.
            int index = (effect >= 1 && effect <= mRingEffectIds.length) ? effect - 1 : 0;
            mRingEffectGroup.check(mRingEffectIds[index]);
        }
    }

    /**
     * 用户拖动音量条时改对应流的系统音量
     */
    public void ring_set_seekbar_listener(List<SeekBar> seekBars) {
        for (SeekBar seekBar : seekBars) {
            // A SeekBar not registered through ringRegisterVolSeekbar has no stream, so it gets no
            // listener.
            final Integer streamType = mSeekBarStreams.get(seekBar);
            if (streamType == null) {
                continue;
            }
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags write the volume; setProgress from refreshSeekBars reports
                    // fromUser as false, so a refresh does not write the value back. Flags 0 shows
                    // no system volume UI and plays no sound.
                    if (fromUser) {
                        mAudioManager.setStreamVolume(streamType, progress, 0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * 开始监听系统音量（已在监听则不重复注册）
     */
    public void ringStartListenSystemVol() {
        if (mListening) {
            return;
        }
        IntentFilter filter = new IntentFilter(VOLUME_CHANGED_ACTION);
        // Android 13 起动态注册要声明是否接收别的应用的广播；这条由系统发出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(mVolumeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(mVolumeReceiver, filter);
        }
        mListening = true;
        // Syncs right away so that a volume changed while not listening is shown.
        refreshSeekBars();
    }

    /**
     * 停止监听系统音量（未在监听则什么也不做）
     */
    public void ringFinishListenSystemVol() {
        if (!mListening) {
            return;
        }
        mActivity.unregisterReceiver(mVolumeReceiver);
        mListening = false;
    }

    private void refreshSeekBars() {
        for (Map.Entry<SeekBar, Integer> entry : mSeekBarStreams.entrySet()) {
            // Progress is the raw stream index, which matches the max set in
            // ring_set_ui_init_state.
            entry.getKey().setProgress(mAudioManager.getStreamVolume(entry.getValue()));
        }
    }
}
