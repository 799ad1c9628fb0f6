/*
 * Drives the task-handling screen under Robolectric against the back end started by GridTestBase.
 * One test receives a task from the first tab. Another completes a task from the second tab with a
 * result, a note and one photo. A third is refused because no result is chosen. Tab contents are
 * read through the fragments tagged "f0" to "f2". A task's move is proven by its row appearing on
 * the next tab and leaving the previous one. Every wait goes through await, which moves the main
 * looper's clock so delayed work such as layout and refresh animations runs.
 */
package com.pelvivel.appindex.taskhandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvivel.appindex.R;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** A tall screen, so every row of the short seeded lists is laid out. */
@Config(qualifiers = "h1600dp")
public class TaskHandleTest extends GridTestBase {

    @Test
    public void receivedTaskMovesToInProgress() {
        FragmentActivity tasks = openTasks();
        // The row's sd_other action only takes effect after its '确定' popup is tapped; click picks
        // the newest visible match, so the popup's text wins over any text under it.
        row(tasks, 0, "社区公园健身器材损坏").findViewById(R.id.sd_other).performClick();
        click(tasks, "确定");
        await("moved", () -> row(tasks, 1, "社区公园健身器材损坏") != null && row(tasks, 0, "社区公园健身器材损坏") == null);
        assertEquals("接收成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedTaskMovesToDoneAndItsDetailShowsTheResult() throws Exception {
        FragmentActivity tasks = openTasks();
        Activity complete = openComplete(tasks);
        // Tapping the result field opens a choice whose '已办理' entry is then found and tapped by
        // click.
        complete.findViewById(R.id.tv_handle_result).performClick();
        click(complete, "已办理");
        ((EditText) complete.findViewById(R.id.et_handle_note)).setText("已沿岸巡查");
        // the photo cell opens the picker; it hands back two pictures
        RecyclerView photos = complete.findViewById(R.id.recycler);
        photos.getChildAt(0).performClick();
        // Each picked photo is a real 4x4 JPEG written into the cache dir, so the path handed to
        // the app points at a decodable file.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File jpg = new File(complete.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia photo = LocalMedia.generateLocalMedia(jpg.getPath(), "image/jpeg");
            photo.setWidth(4);
            photo.setHeight(4);
            picked.add(photo);
        }
        // Calls the picker's result listener directly, so no picker screen has to run; the list
        // reaches 3 items once both photos are added.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        await("photos shown", () -> photos.getAdapter().getItemCount() == 3);
        // the second is deleted again in the full-screen preview
        photos.getChildAt(1).performClick();
        // Fires the preview's delete callback for position 1, the picture just tapped, without
        // running the preview; the count dropping to 2 proves the app removed it.
        SelectorProviders.getInstance().getSelectorConfig().onExternalPreviewEventListener.onPreviewDelete(1);
        await("photo deleted", () -> photos.getAdapter().getItemCount() == 2);

        complete.findViewById(R.id.btn_sumbit).performClick();
        await("completed", () -> complete.isFinishing());
        // The task list stays open under the complete screen, so after submitting it must show the
        // task on tab 2 and no longer on tab 1.
        await("done tab", () -> row(tasks, 2, "河道垃圾漂浮") != null && row(tasks, 1, "河道垃圾漂浮") == null);

        row(tasks, 2, "河道垃圾漂浮").findViewById(R.id.sd_look).performClick();
        Activity detail = followNextActivity();
        // The detail fields fill in after its answer arrives, hence the wait on tv_result before
        // reading.
        await("detail", () -> ((TextView) detail.findViewById(R.id.tv_result)).getText().length() > 0);
        assertEquals("已办理", ((TextView) detail.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("已沿岸巡查", ((TextView) detail.findViewById(R.id.tv_event_remark)).getText().toString());
        // One image, since two were picked and one deleted before submitting.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ngl_images)).getChildCount());
    }

    @Test
    public void completingWithoutAResultIsRefused() {
        FragmentActivity tasks = openTasks();
        Activity complete = openComplete(tasks);
        ((EditText) complete.findViewById(R.id.et_handle_note)).setText("已沿岸巡查");
        // Checked with no wait: the refusal toast is already shown right after the tap and the
        // screen does not finish.
        complete.findViewById(R.id.btn_sumbit).performClick();
        assertEquals("请选择办理结果", ShadowToast.getTextOfLatestToast());
        assertFalse(complete.isFinishing());
    }

    /** The task screen as its app-grid link opens it, with its three tabs loaded. */
    private FragmentActivity openTasks() {
        signIn("wangge");
        // the workbench tab of the home screen stores the upload address
        await("upload address", () -> MmkvUtils.getInstance().get_common("OSSuploadUrl") != null);
        // start resolves the action in the manifest, so the test fails at once if no screen
        // declares it.
        FragmentActivity tasks = (FragmentActivity) start(new Intent("com.pelvivel.appindex.hs.act.slbapp.TaskHandleListActivity")
                .putExtra("condition", "login"));
        // Waits for each tab's seeded row and for every refresh layout to be back at
        // RefreshState.None. The row checks come first in the chain, so settled only runs once
        // each tab's view exists.
        await("tabs", () -> row(tasks, 0, "社区公园健身器材损坏") != null && row(tasks, 1, "河道垃圾漂浮") != null
                && row(tasks, 2, "道路坑洼积水") != null && settled(tasks, 0) && settled(tasks, 1) && settled(tasks, 2));
        return tasks;
    }

    private static Activity openComplete(FragmentActivity tasks) {
        row(tasks, 1, "河道垃圾漂浮").findViewById(R.id.sd_other).performClick();
        Activity complete = followNextActivity();
        // tv_name fills in after the screen opens, so the test waits until it shows the chosen
        // task's name.
        await("task", () -> "河道垃圾漂浮".contentEquals(((TextView) complete.findViewById(R.id.tv_name)).getText()));
        return complete;
    }

    private static View tab(FragmentActivity tasks, int tab) {
        // Fragment tag is "f" plus the index, e.g. "f2" for the third tab; null while that
        // fragment or its view does not exist yet.
        androidx.fragment.app.Fragment f = tasks.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f == null ? null : f.getView();
    }

    private static boolean settled(FragmentActivity tasks, int tab) {
        return ((SmartRefreshLayout) tab(tasks, tab).findViewById(R.id.baserecycleview_refreshLayout1)).getState() == RefreshState.None;
    }

    /** The shown row of one tab whose texts contain {@code text}. */
    private static View row(FragmentActivity tasks, int tab, String text) {
        View page = tab(tasks, tab);
        if (page == null) {
            return null;
        }
        RecyclerView rv = page.findViewById(R.id.baserecycleview_recyclerView1);
        // an empty tab hides its list behind the empty view
        for (View v = rv; v != page; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        // Only child views attached to the RecyclerView are searched, not the adapter data; the
        // first whose screen text contains the name is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (screenText(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the last shown text {@code text} of the window (popups are added last). */
    private static void click(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        await("'" + text + "'", () -> last(decor, text) != null);
        last(decor, text).performClick();
        // await's wrapper idles 50 ms before returning true, so this moves the clock exactly one
        // step and lets the tap's effects run.
        await("idle", () -> true);
    }

    private static View last(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Pre-order over visible views: a child's match replaces the parent's and a later
        // sibling's replaces an earlier one, so the match visited last wins; an invisible view
        // hides its whole subtree.
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = last(((ViewGroup) view).getChildAt(i), text);
                found = v != null ? v : found;
            }
        }
        return found;
    }

    /** waitFor that also lets the main looper's clock run, so frames (layout, refresh animations) happen. */
    private static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll advances the simulated clock 50 ms before testing. waitFor adds its own
            // idle, a 10 ms real sleep and a 15 s wall-clock limit, so simulated time runs well
            // ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
