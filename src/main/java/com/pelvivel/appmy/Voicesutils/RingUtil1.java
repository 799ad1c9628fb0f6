/*
 * Stores the chosen sound effect, 1 to 3, in the "ring_sp" preferences and plays the matching
 * ToneGenerator tone on a given audio stream. One process-wide instance holds the preferences.
 * play_which_raw reads the stored choice on every call, so a new selection applies to the next
 * play.
 */
package com.pelvivel.appmy.Voicesutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ToneGenerator;

/**
 * 提示音效：保存选中的音效（1-3），并在给定的音频流上播放它。
 */
public class RingUtil1 {

    private static final String SP_NAME = "ring_sp";
    private static final String KEY_SOUND_EFFECT = "sound_effect";
    /** 三种音效对应的提示音 */
    private static final int[] TONES = {ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_BEEP2};
    private static final int TONE_MILLIS = 300;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile RingUtil1 instance;
    private final SharedPreferences sp;

    private RingUtil1(Context context) {
        // The application context is kept, so the singleton does not hold on to the Activity
        // passed to getInstance.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static RingUtil1 getInstance(Context context) {
        if (instance == null) {
            synchronized (RingUtil1.class) {
                if (instance == null) {
                    instance = new RingUtil1(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存音效序号 1-3
     */
    public void ring_put_sp_sound_effect(int effect) {
        sp.edit().putInt(KEY_SOUND_EFFECT, effect).apply();
    }

    /**
     * 已保存的音效序号，没保存过为 1
     */
    public int ring_get_sp_sound_effect() {
        return sp.getInt(KEY_SOUND_EFFECT, 1);
    }

    /**
     * 在音频流 streamType（如 AudioManager.STREAM_MUSIC = 3）上播放已保存的音效
     */
    public void play_which_raw(int streamType, Context context) {
        int effect = ring_get_sp_sound_effect();
        // A saved 3 picks TONE_PROP_BEEP2; any value outside 1..3 plays the first tone.
        int tone = TONES[(effect >= 1 && effect <= TONES.length) ? effect - 1 : 0];
        final ToneGenerator toneGenerator = new ToneGenerator(streamType, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(tone, TONE_MILLIS);
        // Each call makes its own ToneGenerator and releases it 400 ms later, after the 300 ms
        // tone has ended.
        new android.os.Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGenerator.release();
            }
        }, TONE_MILLIS + 100);
    }
}
