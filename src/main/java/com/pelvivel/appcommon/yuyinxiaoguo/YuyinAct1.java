/*
 * Records a short microphone clip after a permission check, times it on a background thread, and
 * refreshes a volume image on the main thread until the user stops or the six-second limit is
 * passed. start() gets the microphone permission and asks the audio manager to prepare. Its
 * wellPrepared callback posts MSG_AUDIO_PREPARED, whose handler sets isRecording and starts the
 * timer thread. Each timer tick posts a level update or the over-limit message. stop() or the
 * limit handler then releases or cancels the recording, reports duration and path to the listener,
 * and calls reset() to clear the shared flags. play() and delete() act on a fixed .amr file in the
 * external cache directory.
 */
package com.pelvivel.appcommon.yuyinxiaoguo;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseActivity;
import com.haier.cellarette.baselibrary.assetsfitandroid.fileassets.GetAssetsFileMP3TXTJSONAPKUtil;

public class YuyinAct1 extends SlbBaseActivity {

    private AudioManager mAudioManager;
    private ImageView iv0;
    /**
     * Elapsed recording seconds. The timer thread writes it and the main thread reads and clears
     * it; volatile makes each write visible across threads.
     */
    private volatile float mTime;
    // 是否开始计算录音时间
    private volatile boolean isRecording = false;
    // The timer thread that currently owns mTime
    private volatile Thread mTimerThread;
    // 音频录制是否准备完毕
    private boolean mReady;

    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_VOICE_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x112;
    private static final int MSG_VOICE_CHANGED_MAX = 0x113;//录音超过最大时长

    private AudioFinishRecorderListener mListener;
    /**
     * Compared with mTime using >, so the limit trips on the first tick past 6.0, roughly 6.1 s
     * after timing starts.
     */
    private static final int MAX_SECOND = 6;//s,最大6秒

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuyin1;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv0 = findViewById(R.id.iv0);
        // 获取音频事件管理类
        mAudioManager = AudioManager.getInstance(getExternalCacheDir().getPath());
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        });

        // The listener installed here has an empty onFinish, so the finish calls in stop() and the
        // limit handler have no effect beyond the call.
        setAudioFinishRecorderListener(new AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {

            }
        });
    }

    /**
     * Clearing isRecording makes the timer loop exit after its current sleep, and zeroing mTime
     * starts the next recording's duration from 0.
     */
    private void reset() {
        isRecording = false;
        mReady = false;
        mTime = 0;
    }

    /**
     * 获取音量大小的线程
     */
    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs until isRecording is cleared, either by reset() or by the limit check below,
            // or until a newer timer thread replaces it.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    // An older thread stops adding to mTime once MSG_AUDIO_PREPARED has started a
                    // newer one.
                    if (Thread.currentThread() != mTimerThread) {
                        break;
                    }
                    mTime += 0.1f;
                    // Example: after about 60 ticks mTime passes 6, isRecording is cleared so this
                    // loop ends, and the main thread finishes the recording; below the limit each
                    // tick only asks for a level refresh.
                    if (mTime > MAX_SECOND) {
                        isRecording = false;

                        mHandler.sendEmptyMessage(MSG_VOICE_CHANGED_MAX);//更新UI
                        Log.e("--MSG_MAX--", mTime + "");
                    } else {
                        mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);//更新UI
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Bound to the main looper, so the UI and audio manager calls below run on the main thread
     * whichever thread posts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    // A second prepared signal during timing is ignored, so one recording does not
                    // start a second timer.
                    if (isRecording) {
                        ToastUtils.showLong("正在录音");
                        return;
                    }

                    isRecording = true;

                    mTimerThread = new Thread(mGetVoiceLevelRunnable);
                    mTimerThread.start();
                    break;
                case MSG_VOICE_CHANGED:
                    // 7 matches the 1-7 range documented on updateVoiceLevel.
                    updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    break;
                case MSG_VOICE_CHANGED_MAX:
                    ToastUtils.showLong("录音超过时长");
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1300);

                    // Release and callback come before reset(), so the listener still receives the
                    // full mTime.
                    mAudioManager.release();
                    // 回调
                    if (mListener != null) {
                        mListener.onFinish(mTime, mAudioManager.getCurrentFilePath());
                    }
                    reset();
                    break;
            }
        }

        ;
    };

    /**
     * 根据分贝值来设置录音时的音量动画
     *
     * @param level 音量;1-7
     */
    public void updateVoiceLevel(int level) {
        // Resolves a drawable by name at runtime, e.g. level 3 looks up v3; getIdentifier returns
        // 0 when no such drawable exists.
        int resId = getResources().getIdentifier("v" + level,
                "drawable", getPackageName());
        iv0.setImageResource(resId);
    }

    public void start(View view) {
        // Runtime permission requests exist from Android 6.0 (API 23); below that the permission
        // is granted at install, so preparation starts at once. A denial leaves mReady false, so
        // stop() does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission(PermissionConstants.MICROPHONE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    mReady = true;
                    mAudioManager.prepareAudio();
                }

                @Override
                public void onDenied() {
                }
            }).request();
        } else {
            mReady = true;
            mAudioManager.prepareAudio();
        }
    }

    public void stop(View view) {
        if (!mReady) {
            return;
        }
        // A stop before the prepared message began timing, or under 0.6 s, cancels instead of
        // keeping the clip; e.g. mTime 0.5 cancels, 0.7 releases and reports.
        if (!isRecording || mTime < 0.6f) {
            ToastUtils.showLong("录音时间太短了");
            mAudioManager.cancel();
            mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1300);
        } else {
            mAudioManager.release();
            // 回调
            if (mListener != null) {
                mListener.onFinish(mTime, mAudioManager.getCurrentFilePath());
            }
        }
        // Runs on both branches, so the next start() always begins with mTime 0.
        reset();
    }

    public void play(View view) {
        // Plays autogeek1.amr from the external cache directory, the directory handed to the audio
        // manager in setup().
        GetAssetsFileMP3TXTJSONAPKUtil.getInstance(this).playMusic(this,true,getExternalCacheDir().getPath() + "/autogeek1.amr");
        ToastUtils.showLong("正在播放");
    }

    public void delete(View view) {
        FileUtils.delete(getExternalCacheDir().getPath() + "/autogeek1.amr");
        ToastUtils.showLong("已删除");
    }
}
