/*
 * Tests the events dashboard and the list it opens, and holds static helpers that EventDetailTest
 * also uses. openEventsTab signs in as "wangge" and waits for the dashboard; openAllEvents goes on
 * to the full list and asserts its five starting titles; search types into the search box and
 * fires the IME search action. assertTitles compares rows through titles, which reads the
 * adapter's data rather than the screen, so rows scrolled out of view still count. find and tap
 * match visible TextViews by exact text.
 */
package com.pelvivel.appindex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appindex.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.event.activity.EventListActivity;
import com.pelvivel.biz1.bean.event.EventBean;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 事件 tab's dashboard and the event list it opens, with its filters and search. */
@Config(qualifiers = "h2000dp")
public class EventListTest extends GridTestBase {

    @Test
    public void statusTileOpensListOfThatStatus() {
        Activity home = openEventsTab();
        // The count "待办事件(2)" shows only after the dashboard's data arrives, so it is waited for
        // before a tile is tapped.
        waitFor("to-do list", () -> screenText(home.getWindow().getDecorView()).contains("待办事件(2)"));
        tap(home, "待接收");
        Activity list = followNextActivity();
        assertTitles(list, "楼道堆放杂物", "小区门口垃圾堆放");
        // tv1 in the filter bar shows the status the tile opened.
        assertTrue(screenText(list.findViewById(R.id.tv1)).contains("待接收"));
    }

    @Test
    public void sourceAndTypeNarrowTheList() {
        Activity list = openAllEvents();
        tap(list, "来源");
        // Picking a source filters the list at once, with no confirm step.
        tap(list, "网格员上报");
        assertTitles(list, "楼道堆放杂物", "路灯不亮");
        tap(list, "类型");
        // The type filter is a tree with checkboxes; checkRow ticks "社会治安" and "确定" applies it,
        // leaving one event.
        checkRow(find(list.getWindow().getDecorView(), "社会治安"));
        tap(list, "确定");
        assertTitles(list, "楼道堆放杂物");
    }

    @Test
    public void searchByTitleFindsTheEvent() {
        Activity list = openAllEvents();
        search(list, "噪音");
        assertTitles(list, "邻居装修噪音扰民");
    }

    @Test
    public void toBeReceivedListLoadsWithoutFilterBar() {
        signIn("wangge");
        // Starts the screen by its action string, after signIn so it loads for the grid worker.
        Activity list = start(new android.content.Intent("com.pelvivel.appindex.hs.act.slbapp.TobereceivedActivity"));
        assertTitles(list, "楼道堆放杂物", "小区门口垃圾堆放");
    }

    // ---------------------------------------------------------------- helpers

    static Activity openEventsTab() {
        Activity home = signIn("wangge");
        waitFor("tabs", () -> find(home.getWindow().getDecorView(), "事件") != null);
        tap(home, "事件");
        waitFor("dashboard", () -> screenText(home.getWindow().getDecorView()).contains("办理中"));
        return home;
    }

    /** The dashboard's "全部" link: every status of the role's grid. */
    static Activity openAllEvents() {
        Activity home = openEventsTab();
        home.findViewById(R.id.tv_all_sj).performClick();
        Activity list = followNextActivity();
        assertEquals(EventListActivity.class, list.getClass());
        assertTitles(list, "邻居装修噪音扰民", "楼道堆放杂物", "小区门口垃圾堆放", "路灯不亮", "道路坑洼积水");
        return list;
    }

    public static void search(Activity list, String text) {
        EditText search = list.findViewById(R.id.edt_search);
        search.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the box's editor-action listener
        // as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void assertTitles(Activity list, String... want) {
        List<String> expected = Arrays.asList(want);
        try {
            // waitFor keeps checking until the titles match; if it gives up, assertEquals runs
            // once more so the failure shows expected and actual lists.
            waitFor("list " + expected, () -> titles(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, titles(list));
        }
    }

    /** The titles of the list's rows. */
    static List<String> titles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.baserecycleview_recyclerView1);
        List<String> out = new ArrayList<>();
        // Every adapter item is cast to EventBean, so the list must be backed by a
        // BaseQuickAdapter of events.
        for (Object e : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((EventBean) e).eventTitle);
        return out;
    }

    /** Taps the shown text: the nearest view that takes clicks, the text or one of its parents. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + "\n" + screenText(a.getWindow().getDecorView()));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor("tap", () -> true);
    }

    /** Ticks the tree row holding this text. */
    static void checkRow(View text) {
        ViewGroup row = (ViewGroup) text.getParent();
        // Clicks each CheckBox that is a direct sibling of the text; with one box the row is
        // ticked once.
        for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof CheckBox) row.getChildAt(i).performClick();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched last to first, so the view drawn on top wins when two show the
            // same text.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
