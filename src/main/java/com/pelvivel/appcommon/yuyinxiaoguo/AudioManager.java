/*
 * Records microphone audio as AMR-NB into one fixed file inside a directory, through one shared
 * instance per directory. prepareAudio creates the recorder, empties the file, starts recording
 * and only then notifies the listener. While isPrepared is true, getVoiceLevel can be polled.
 * release stops recording and keeps the file, and cancel stops recording and deletes it. The
 * recorder, the open file and isPrepared are shared state that release resets every time.
 */
package com.pelvivel.appcommon.yuyinxiaoguo;

import android.media.MediaRecorder;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * 录音管理：在给定目录里录 AMR 音频到固定文件 autogeek1.amr（播放、删除都认这个名字），
 * 准备好开始录音时通知 AudioStateListener；录音中可取 1..maxLevel 的音量级别。
 */
public class AudioManager {

    public static final String FILE_NAME = "autogeek1.amr";

    /**
     * Shared instance, tied to the directory it was created for.
     */
    private static AudioManager mInstance;

    private final String mDir;
    private MediaRecorder mMediaRecorder;
    /**
     * Stays open while recording because the recorder writes through its file descriptor; release
     * closes it.
     */
    private RandomAccessFile mOutput;
    /**
     * Set by every prepareAudio call, even one that then fails; only cancel clears it.
     */
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStateListener mListener;

    public interface AudioStateListener {
        void wellPrepared();
    }

    private AudioManager(String dir) {
        mDir = dir;
    }

    public static synchronized AudioManager getInstance(String dir) {
        // Asking for a different directory replaces the shared instance, so callers holding the
        // old one keep a separate recorder.
        if (mInstance == null || !mInstance.mDir.equals(dir)) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /**
     * 开始录音（覆盖上一次的录音）
     */
    public void prepareAudio() {
        try {
            // Cleared first so that a failed start leaves getVoiceLevel returning 1.
            isPrepared = false;
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, FILE_NAME);
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 先建好（清空）录音文件，录音器写进它的文件描述符
            mOutput = new RandomAccessFile(file, "rw");
            // The file name is reused on every recording, so truncating to zero drops the previous
            // take instead of leaving its tail bytes.
            mOutput.setLength(0);
            mMediaRecorder.setOutputFile(mOutput.getFD());
            // MediaRecorder needs source, format, encoder and output set before prepare, and
            // prepare before start.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
            if (mListener != null) {
                // Runs on the caller's thread and only after start succeeded.
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the steps above closes whatever was already opened.
            release();
        }
    }

    /**
     * 当前音量，1..maxLevel
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared && mMediaRecorder != null) {
            try {
                // getMaxAmplitude gives 0..32767. With maxLevel 7 and amplitude 16384:
                // 7*16384/32768 = 3, plus 1 gives 4. With amplitude 32767: 229369/32768 = 6 in
                // integer division, plus 1 gives 7. Silence gives 1.
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                // 录音器状态不对时按最低音量
            }
        }
        return 1;
    }

    /**
     * 结束录音，保留文件
     */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                // 录音太短时 stop 会失败，文件无效
            }
            // Released even when stop failed, so the recorder is never left allocated.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mOutput != null) {
            try {
                mOutput.close();
            } catch (Exception e) {
                // 已关闭
            }
            mOutput = null;
        }
        isPrepared = false;
    }

    /**
     * 结束录音并删除文件
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            // Clearing the path makes getCurrentFilePath return null until the next prepareAudio.
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
