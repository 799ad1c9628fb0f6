/*
 * Checks the event detail screen, its record history and task results, and the event-type picker,
 * reaching events through EventListTest's static helpers. openEvent opens the full list, searches
 * for a title, asserts it is the only row, taps it and waits for the detail to show that title;
 * openRecords continues from the detail to the records screen. The class runs with a 2000dp screen
 * height.
 */
package com.pelvivel.appindex.event;

import static com.pelvivel.appindex.event.EventListTest.find;
import static com.pelvivel.appindex.event.EventListTest.assertTitles;
import static com.pelvivel.appindex.event.EventListTest.openAllEvents;
import static com.pelvivel.appindex.event.EventListTest.search;
import static com.pelvivel.appindex.event.EventListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.appindex.event.activity.HandlingResultActivity;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** An event's detail, its handling records and the results of its tasks. */
@Config(qualifiers = "h2000dp")
public class EventDetailTest extends GridTestBase {

    @Test
    public void openingAnEventShowsItsDetail() {
        Activity detail = openEvent("小区门口垃圾堆放");
        String shown = screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("东湖小区南门口垃圾堆放多日无人清理，气味较大。"));
        assertTrue(shown, shown.contains("示范县/城关镇/东湖社区/东湖第一网格"));
        assertTrue(shown, shown.contains("垃圾堆放") && shown.contains("群众上报"));
        // The event has exactly one image, and tapping it must open the picture library's preview
        // activity.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ngl_images)).getChildCount());
        ((ViewGroup) detail.findViewById(R.id.ngl_images)).getChildAt(0).performClick();
        assertEquals(PictureSelectorTransparentActivity.class, followNextActivity().getClass());      // the preview
        detail.findViewById(R.id.view_phone).performClick();
        // The phone row opens a popup whose text includes the contact number.
        waitFor("call popup", () -> screenText(detail.getWindow().getDecorView()).contains("呼叫  13900000011"));

        // the map screen shows the place and hands its address back
        detail.findViewById(R.id.iv_address).performClick();
        // The map screen is started for a result; Robolectric only records the intent, so the test
        // starts that activity itself.
        ShadowActivity.IntentForResult map = shadowOf(detail).getNextStartedActivityForResult();
        Activity loc = start(map.intent);
        assertTrue(screenText(loc.getWindow().getDecorView()).contains("东湖小区南门"));
        // Leaving through the title's back button returns RESULT_OK with the address under
        // "address".
        loc.findViewById(R.id.title_left).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(loc).getResultCode());
        assertEquals("东湖小区南门", shadowOf(loc).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void recordsListTheHistoryAndOpenTheResults() {
        Activity records = openRecords("道路坑洼积水");
        // Records arrive after the screen opens; waiting for "任务办结" makes sure the list is
        // complete before its text is read.
        waitFor("records", () -> screenText(records.getWindow().getDecorView()).contains("任务办结"));
        String shown = screenText(records.getWindow().getDecorView());
        // Comparing indexOf positions in the screen text checks that the report entry is shown
        // above the whistle entry.
        assertTrue(shown, shown.indexOf("事件上报-东湖路与湖滨路交叉口路面坑洼，雨天积水。") < shown.indexOf("吹哨-设置警示标志"));
        assertTrue(shown, shown.contains("东湖第一网格已办理：已设置警示桩"));
        tap(records, "查看");
        Activity results = followNextActivity();
        waitFor("results", () -> screenText(results.getWindow().getDecorView()).contains("已设置警示桩"));
        assertTrue(screenText(results.getWindow().getDecorView()).contains("已办理"));
    }

    @Test
    public void taskWithNoResultsShowsTheEmptyView() {
        Activity records = openRecords("邻居装修噪音扰民");
        // Only the "查看" link has to appear before it is tapped.
        waitFor("records", () -> find(records.getWindow().getDecorView(), "查看") != null);
        tap(records, "查看");
        Activity results = followNextActivity();
        assertEquals(HandlingResultActivity.class, results.getClass());
        // A task with no results must show "暂无数据" on the results screen.
        waitFor("empty view", () -> screenText(results.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void typelessEventTakesTheTypePickedInTheTree() {
        // Signs in as "xianji", whose full list holds the typeless event "井盖缺失".
        Activity home = signIn("xianji");
        waitFor("tabs", () -> find(home.getWindow().getDecorView(), "事件") != null);
        tap(home, "事件");
        waitFor("dashboard", () -> screenText(home.getWindow().getDecorView()).contains("办理中"));
        home.findViewById(R.id.tv_all_sj).performClick();
        Activity list = followNextActivity();
        assertTitles(list, "井盖缺失", "河道垃圾漂浮");
        tap(list, "井盖缺失");
        Activity detail = followNextActivity();
        waitFor("detail", () -> find(detail.getWindow().getDecorView(), "井盖缺失") != null);
        // ll_event_type opens the type tree; a parent's children appear only after the parent is
        // tapped.
        detail.findViewById(R.id.ll_event_type).performClick();
        waitFor("type tree", () -> find(detail.getWindow().getDecorView(), "公共服务") != null);
        tap(detail, "公共服务");
        waitFor("children", () -> find(detail.getWindow().getDecorView(), "道路破损") != null);
        tap(detail, "道路破损");
        // Confirming the tree writes the picked leaf's name into tv_event_type.
        detail.getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
        assertEquals("道路破损", ((android.widget.TextView) detail.findViewById(R.id.tv_event_type)).getText().toString());
    }

    static Activity openEvent(String title) {
        Activity list = openAllEvents();
        search(list, title);
        // A single expected title makes sure the search narrowed the list to this event before it
        // is tapped.
        assertTitles(list, title);
        tap(list, title);
        Activity detail = followNextActivity();
        assertEquals(EventDetailActivity.class, detail.getClass());
        waitFor("detail", () -> find(detail.getWindow().getDecorView(), title) != null);
        return detail;
    }

    static Activity openRecords(String title) {
        Activity detail = openEvent(title);
        tap(detail, "事件记录");
        return followNextActivity();
    }
}
