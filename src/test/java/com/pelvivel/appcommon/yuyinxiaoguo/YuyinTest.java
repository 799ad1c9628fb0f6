package com.pelvivel.appcommon.yuyinxiaoguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

public class YuyinTest extends GridTestBase {

    @Test
    public void recordingStartedAndStoppedLeavesAFileThatPlays() {
        Activity yuyin = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.YuyinAct1"));
        YuyinAct1 act = (YuyinAct1) yuyin;
        // The audio permission is granted before the record button is tapped.
        shadowOf(yuyin.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(act, "开始录音");
        long until = System.currentTimeMillis() + 1500;   // longer than the 0.6 s a clip needs
        // The condition depends only on the clock, so this is a wall-clock wait of 1.5 s.
        waitFor("a clip long enough", () -> System.currentTimeMillis() > until);
        tap(act, "停止录音");
        // The test expects this exact file name directly under the external cache directory.
        File clip = new File(yuyin.getExternalCacheDir(), "autogeek1.amr");
        assertTrue(clip.isFile());

        // the media framework here decodes nothing: it is told the recorded file is a 1.5 s clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The one-element array lets the lambda below store the player, since a lambda can only
        // capture effectively final locals.
        MediaPlayer[] played = new MediaPlayer[1];
        // Called for each MediaPlayer constructed from here on. It keeps the last one, which is
        // the player the play button creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        tap(act, "播放");
        // The player must already be playing when performClick returns. The zero preparation delay
        // registered above allows this.
        assertTrue(played[0].isPlaying());
        assertEquals("正在播放", latestToast());
    }

    /**
     * Clicks the first view, in traversal order, whose text contains the label, matched
     * case-insensitively. If nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    private static void tap(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
