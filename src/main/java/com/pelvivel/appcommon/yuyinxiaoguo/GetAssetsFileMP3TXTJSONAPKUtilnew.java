/*
 * Plays one sound at a time from a file path, a URL or an assets entry, through one MediaPlayer
 * held by a shared instance. playMusic first tears down the previous player, sets the new source
 * and prepares asynchronously. The prepared listener starts playback, and the completion listener
 * forwards to the registered PlayComletion. MusicDestory is the common teardown, used before each
 * new track and after a failed setup.
 */
package com.pelvivel.appcommon.yuyinxiaoguo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * 播放音频：playMusic 的 fromPath 为 true 时 path 是文件路径或网络地址，为 false 时是 assets 里的文件名。
 * 播完回调 PlayComletion；MusicDestory 停止并释放播放器（mediaPlayer 变为 null）。
 */
public class GetAssetsFileMP3TXTJSONAPKUtilnew {

    private static GetAssetsFileMP3TXTJSONAPKUtilnew instance;

    public MediaPlayer mediaPlayer;
    private PlayComletion playComletion;

    public interface PlayComletion {
        void playComletion();
    }

    /**
     * The context argument is not stored; playMusic takes the context it needs for assets.
     */
    public GetAssetsFileMP3TXTJSONAPKUtilnew(Context context) {
    }

    public static synchronized GetAssetsFileMP3TXTJSONAPKUtilnew getInstance(Context context) {
        if (instance == null) {
            instance = new GetAssetsFileMP3TXTJSONAPKUtilnew(context.getApplicationContext());
        }
        return instance;
    }

    public void setPlayComletion(PlayComletion playComletion) {
        this.playComletion = playComletion;
    }

    public void playMusic(Context context, boolean fromPath, String path) {
        // Stops and releases any earlier player so two sounds never overlap.
        MusicDestory();
        mediaPlayer = new MediaPlayer();
        try {
            if (fromPath) {
                mediaPlayer.setDataSource(path);
            } else {
                AssetFileDescriptor fd = context.getAssets().openFd(path);
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // The player no longer needs the asset descriptor once setDataSource returns, so
                // it is closed here.
                fd.close();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (playComletion != null) {
                        // The field is read at completion time, so a callback set after playMusic
                        // still fires.
                        playComletion.playComletion();
                    }
                }
            });
            // Returns at once; playback begins in onPrepared above.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // On a bad path or missing asset the player is released and mediaPlayer ends as null.
            MusicDestory();
        }
    }

    public void MusicDestory() {
        if (mediaPlayer != null) {
            try {
                // isPlaying or stop can throw in states such as before prepare finished; release
                // still runs below.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // 尚未准备好时不能 stop，直接释放
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
