/*
 * UI tests for the moments feed, using the GridTestBase helpers. Each test signs in, opens the
 * feed by its implicit action and waits until the RecyclerView has the expected number of rows. It
 * then checks each row's text and how many nine-grid pictures are visible. The second test posts
 * through the publish screen and opens a fresh feed to find the new post on top under the expected
 * author.
 */
package com.pelvivel.appcommon.ninegridlmageview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appcommon.ninegridlmageview.NineGridImageView;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

/** The moments feed: posts, newest first, each with its pictures in a nine-grid. */
public class MomentsTest extends GridTestBase {

    @Test
    public void feedListsPostsWithTheirPictures() {
        signIn("wangge");
        GridImageViewAct1 feed = (GridImageViewAct1) start(new Intent("com.pelvivel.appindex.hs.act.slbapp.GridImageViewAct1"));
        RecyclerView rv = feed.findViewById(com.pelvivel.common.R.id.baserecycleview_recyclerView1);
        // getChildCount counts rows laid out on screen, not the adapter's items. The wait is for
        // exactly two attached rows.
        waitFor("posts", () -> rv.getChildCount() == 2);
        String first = screenText(rv.getChildAt(0)), second = screenText(rv.getChildAt(1));
        // Each expected string holds the author's name and the post body on consecutive lines of
        // the row's text.
        assertTrue(first, first.contains("李镇街\n城关镇冬季安全大排查启动。"));
        assertTrue(second, second.contains("张网格\n今天走访了独居老人刘奶奶"));
        // The newest post shows 3 visible pictures and the older one shows 1.
        assertEquals(3, pictures(rv.getChildAt(0)));
        assertEquals(1, pictures(rv.getChildAt(1)));
    }

    @Test
    public void postPublishedInTheAppIsTheSignedInUsers() {
        signIn("wangge");
        GridImageViewAct1 feed = (GridImageViewAct1) start(new Intent("com.pelvivel.appindex.hs.act.slbapp.GridImageViewAct1"));
        feed.findViewById(com.pelvivel.common.R.id.tv_paizhao).performClick();
        // The click on the camera button starts the publish screen, and this picks up that new
        // Activity.
        android.app.Activity post = followNextActivity();
        // Relies on the form being the first child of the content root, with the text field as the
        // form's first child.
        ViewGroup form = (ViewGroup) ((ViewGroup) post.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) form.getChildAt(0)).setText("东湖小区消防演练");
        clickText(post.getWindow().getDecorView(), "发布");
        // Publishing ends with the screen finishing, so isFinishing signals that the post went
        // through.
        waitFor("published", post::isFinishing);
        // A new feed instance is started so the post is loaded fresh, rather than relying on the
        // old screen to refresh.
        GridImageViewAct1 again = (GridImageViewAct1) start(new Intent("com.pelvivel.appindex.hs.act.slbapp.GridImageViewAct1"));
        RecyclerView rv = again.findViewById(com.pelvivel.common.R.id.baserecycleview_recyclerView1);
        // Three rows are expected: the two existing posts plus the new one.
        waitFor("posts", () -> rv.getChildCount() == 3);
        String first = screenText(rv.getChildAt(0));
        assertTrue(first, first.contains("张网格\n东湖小区消防演练"));
    }

    /**
     * Depth-first search for the first NineGridImageView, counting only its VISIBLE children. For
     * example, a grid with nine image slots and three of them shown returns 3. A subtree with no
     * grid returns -1, so the search moves on to the next sibling.
     */
    static int pictures(View v) {
        if (v instanceof NineGridImageView) {
            int n = 0;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) n++;
            return n;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            int n = pictures(((ViewGroup) v).getChildAt(i));
            // n >= 0 stops at the first grid found. A grid with zero visible pictures returns 0
            // instead of letting the search continue.
            if (n >= 0) return n;
        }
        return -1;
    }
}
