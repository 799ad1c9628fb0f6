/*
 * Covers event supervision. One event is supervised by swiping its row open and tapping the
 * revealed action. A batch of selected events is supervised from the list's title menu. A batch
 * submit with nothing selected is also checked. records posts straight to the local test server's
 * oversee-event query for an org and reads data.list, so stored supervision records are checked as
 * well as the screen. await advances the main looper 50 ms per poll so swipes settle and refreshes
 * finish. row finds a laid-out row by its text and gives null while the list is hidden.
 */
package com.pelvivel.appindex.supervise;

import static com.pelvivel.appindex.event.EventListTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelvivel.appindex.R;
import com.pelvivel.testing.GridTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** A tall screen, so every row of the short seeded lists is laid out. */
@Config(qualifiers = "h1600dp")
public class SuperviseTest extends GridTestBase {

    /**
     * Action prefix of the screens these tests start by intent.
     */
    private static final String ACT = "com.pelvivel.appindex.hs.act.slbapp.";

    @Test
    public void swipedEventIsSupervisedWithRemarkAndListedInRecords() {
        signIn("wangge");
        Activity list = start(new Intent(ACT + "SuperviseListActivity").putExtra("condition", "login"));
        RecyclerView rv = list.findViewById(R.id.rv);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshlayout);
        // Waiting for RefreshState.None as well as the row means the load has settled before the
        // row is touched.
        await("supervise list", () -> row(rv, "邻居装修噪音扰民") != null && refresh.getState() == RefreshState.None);
        // sd_duban is the supervised badge, and GONE means the event starts unsupervised.
        assertEquals(View.GONE, row(rv, "邻居装修噪音扰民").findViewById(R.id.sd_duban).getVisibility());

        // one swipe opens the row; its 督办 action asks for the remark
        swipeLeft(rv, row(rv, "邻居装修噪音扰民"));
        // The row is open once the list stops animating and the row's content has scrolled left.
        await("row open", () -> !rv.isAnimating() && row(rv, "邻居装修噪音扰民").getScrollX() > 0);
        View delete = row(rv, "邻居装修噪音扰民").findViewById(R.id.layout_delete);
        // Fully open means scrolled exactly the action's width, leaving the action entirely
        // exposed.
        assertEquals(delete.getWidth(), row(rv, "邻居装修噪音扰民").getScrollX());
        delete.performClick();
        submitRemark(list, "请三日内办结");
        // The row is looked up afresh on every poll, because the list reloads and rebinds rows
        // after the supervision.
        await("supervised badge", () -> row(rv, "邻居装修噪音扰民") != null
                && row(rv, "邻居装修噪音扰民").findViewById(R.id.sd_duban).getVisibility() == View.VISIBLE
                && refresh.getState() == RefreshState.None);

        // rows recycled by a search keep the action of an unsupervised event
        search(list, "垃圾");
        // Waiting until the supervised event is gone ensures every row now shown was rebound by
        // the search.
        await("search", () -> row(rv, "小区门口垃圾堆放") != null && row(rv, "邻居装修噪音扰民") == null);
        assertEquals(View.VISIBLE, row(rv, "小区门口垃圾堆放").findViewById(R.id.layout_delete).getVisibility());

        // tv_right2 opens the supervision records screen.
        list.findViewById(R.id.tv_right2).performClick();
        Activity records = followNextActivity();
        await("record", () -> screenText(records.getWindow().getDecorView()).contains("邻居装修噪音扰民"));
        // The newest record comes first, so index 0 is the one just made. 1003 is the supervised
        // event's id in the seeded data.
        JSONArray recs = records("G1111");
        assertEquals("1003", recs.getJSONObject(0).getString("id"));
        assertEquals("请三日内办结", recs.getJSONObject(0).getString("message"));
    }

    @Test
    public void batchSupervisionFromTheListMenuRecordsEverySelectedEvent() {
        signIn("zhenjie");
        Activity list = start(new Intent(ACT + "SuperviseListActivity").putExtra("condition", "login"));
        // the title opens the bottom menu; its first entry is the batch screen
        list.findViewById(R.id.tv_center).performClick();
        list.getWindow().getDecorView().findViewById(R.id.tv_supervises).performClick();
        Activity batch = followNextActivity();
        RecyclerView rv = batch.findViewById(R.id.recycler);
        await("in-progress events", () -> row(rv, "邻居装修噪音扰民") != null && row(rv, "社区公园健身器材损坏") != null);

        // Each tap selects a row, and both selected events are sent with one remark.
        row(rv, "邻居装修噪音扰民").performClick();
        row(rv, "社区公园健身器材损坏").performClick();
        batch.findViewById(R.id.tv1).performClick();
        submitRemark(batch, "加快办理");
        // Two records, one per selected event, are expected for G11. Their order isn't checked, so
        // both ids are matched in the array's text.
        await("records", () -> records("G11").size() == 2);
        JSONArray recs = records("G11");
        assertEquals("加快办理", recs.getJSONObject(0).getString("message"));
        assertEquals("加快办理", recs.getJSONObject(1).getString("message"));
        assertTrue(recs.toString().contains("1003") && recs.toString().contains("1006"));
    }

    @Test
    public void batchSubmitWithNothingSelectedAsksForNoRemark() {
        signIn("zhenjie");
        Activity batch = start(new Intent(ACT + "SuperviseAllHandleActivity").putExtra("condition", "login"));
        RecyclerView rv = batch.findViewById(R.id.recycler);
        await("in-progress events", () -> row(rv, "邻居装修噪音扰民") != null);
        batch.findViewById(R.id.tv1).performClick();
        // A condition that is true at once still lets pending main-thread work run, so a popup
        // would exist before the null check.
        await("idle", () -> true);
        // With nothing selected, no remark popup is added and no record is written.
        assertNull(batch.getWindow().getDecorView().findViewById(R.id.edt_content));
        assertEquals(0, records("G11").size());
    }

    private static void submitRemark(Activity activity, String remark) {
        View decor = activity.getWindow().getDecorView();
        // The remark popup appears after the action's click, so it is waited for before typing.
        await("remark popup", () -> decor.findViewById(R.id.edt_content) != null);
        ((EditText) decor.findViewById(R.id.edt_content)).setText(remark);
        decor.findViewById(R.id.btn_sumbit).performClick();
    }

    /** A finger's left swipe across half the list's width over the row. */
    private static void swipeLeft(RecyclerView rv, View row) {
        // Starts 10 px inside the right edge, at the row's vertical middle in the list's own
        // coordinates, which are the ones dispatchTouchEvent on the list expects.
        float x = rv.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each a twentieth of the width further left, then the up at 176
        // ms, half the width from the start. For example, with width 1000, x starts at 990, moves
        // run 940 down to 490, and the up is at 490.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * rv.getWidth() / 20f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - rv.getWidth() / 2f, y, 0));
    }

    /** waitFor that also lets the main looper's clock run, so frames (layout, refresh animations) happen. */
    private static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The shown row of a list whose texts contain {@code text}. */
    private static View row(RecyclerView rv, String text) {
        // A hidden list gives null, so waits cannot match rows of a covered screen.
        if (!rv.isShown()) {
            return null;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (screenText(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The server's supervision records of an org (S4), newest first. */
    private JSONArray records(String orgId) {
        try {
            // Asks the test server directly on its local port, not through the app.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                    + "/eventManager/api/mobile/event/v1.0/queryOverseeEventList").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                // Only the first page of 20 records is requested.
                out.write(("{\"page\":1,\"limit\":20,\"handleOrgId\":\"" + orgId + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next() return the whole body as one token.
            String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            return JSON.parseObject(body).getJSONObject("data").getJSONArray("list");
        } catch (Exception e) {
            // Any network or parse failure fails the test with its cause attached.
            throw new AssertionError(e);
        }
    }
}
