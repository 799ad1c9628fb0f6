/*
 * Keeps one MediaPlayer at a time inside a process-wide singleton. Each playMusic call releases
 * the previous player, then prepares and starts either a file path or an asset. The player
 * releases itself on completion or on an I/O or state error.
 */
package com.haier.cellarette.baselibrary.assetsfitandroid.fileassets;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放音频：flag 为 true 时 filePath 是磁盘文件路径，否则是 assets 里的文件名。同一时间只播放一个。
 */
public class GetAssetsFileMP3TXTJSONAPKUtil {
    private static volatile GetAssetsFileMP3TXTJSONAPKUtil sInstance;
    private MediaPlayer mPlayer;

    private GetAssetsFileMP3TXTJSONAPKUtil(Context context) {
    }

    public static GetAssetsFileMP3TXTJSONAPKUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GetAssetsFileMP3TXTJSONAPKUtil.class) {
                if (sInstance == null) {
                    // The constructor keeps no reference to the context, so the singleton holds
                    // nothing beyond its player.
                    sInstance = new GetAssetsFileMP3TXTJSONAPKUtil(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public void playMusic(Context context, boolean flag, String filePath) {
        // Releasing the previous player first means a new call cuts off whatever is currently
        // playing.
        stopMusic();
        mPlayer = new MediaPlayer();
        try {
            if (flag) {
                mPlayer.setDataSource(filePath);
            } else {
                // Assets live inside the APK rather than as separate files, so they are opened
                // through a descriptor with an offset and a length. The descriptor is closed once
                // the player has its data source.
                AssetFileDescriptor fd = context.getAssets().openFd(filePath);
                mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopMusic();
                }
            });
            // prepare blocks the calling thread until the source is ready to play.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | IllegalStateException e) {
            // On failure the half-set-up player is released, which leaves mPlayer null.
            e.printStackTrace();
            stopMusic();
        }
    }

    private void stopMusic() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
