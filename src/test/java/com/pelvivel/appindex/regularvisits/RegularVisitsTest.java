/*
 * Tests the regular-visits list: narrowing by visit type and by population tag, searching by
 * reporter with history kept, opening one visit's detail, and a search with no match. Screens are
 * started by intent action after signIn. Every wait goes through await, which advances the main
 * looper 50 ms on each poll, so popups, refresh animations and frames run before the condition is
 * read. searchFromVisits types into the list's search box and follows the search activity that a
 * tap on the box starts.
 */
package com.pelvivel.appindex.regularvisits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvivel.appindex.R;
import com.pelvivel.appsearch.SearchListActivityfc;
import com.pelvivel.appsearch.part1.searchhuancun.SearchCommManager;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class RegularVisitsTest extends GridTestBase {

    /** Signs in and opens the visits screen by the action of its app-grid link. */
    private Activity openVisits(String user) {
        signIn(user);
        Activity a = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.RegularvistsActivity"));
        // 走访时间 shows only once visit rows are bound, so callers get a loaded list.
        await("visits", () -> shown(a).contains("走访时间"));
        return a;
    }

    /** waitFor that also runs the main looper's clock (refresh animations, frames). */
    private static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Delayed main-thread work runs only as the looper clock advances, so each poll moves
            // it 50 ms before checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static String shown(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Taps the shown row of the list that contains the text. */
    private static void tapRow(View list, String text) {
        // The view must be a ViewGroup whose children are the rows. Only laid-out children are
        // searched, so a row off screen counts as missing.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (screenText(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // The message carries the list's whole text to show which rows were there.
        throw new AssertionError("no row " + text + " in " + screenText(list));
    }

    /** Puts the text in the visits screen's search box and taps it; returns the screen it opens. */
    private Activity searchFromVisits(Activity visits, String text) {
        EditText box = visits.findViewById(com.pelvivel.common.R.id.edt_search);
        box.setText(text);
        // The box is tapped, not submitted. The tap starts the search screen, and the reporter
        // test checks that the typed text arrives there.
        box.performClick();
        // peekNextStartedActivity leaves the intent queued, so followNextActivity can still take
        // it.
        await("search screen", () -> shadowOf(visits.getApplication()).peekNextStartedActivity() != null);
        return followNextActivity();
    }

    @Test
    public void choosingVisitTypeNarrowsList() {
        Activity a = openVisits("wangge");
        assertTrue(shown(a).contains("独居老人/刘奶奶") && shown(a).contains("低保户/陈大爷"));
        a.findViewById(R.id.ll2).performClick();
        // The type list is looked up from the decor view after ll2 opens the chooser.
        View types = a.getWindow().getDecorView().findViewById(com.pelvivel.common.R.id.rv_sjgm);
        await("types", () -> screenText(types).contains("专项走访"));
        tapRow(types, "专项走访");
        // 专项走访 keeps 陈大爷's visit and drops 刘奶奶's, and tv2 then shows the chosen type.
        await("filtered", () -> !shown(a).contains("刘奶奶") && shown(a).contains("低保户/陈大爷"));
        assertEquals("专项走访", ((android.widget.TextView) a.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")     // the popup lays out every tag group
    public void pickingPopulationTagNarrowsList() {
        Activity a = openVisits("wangge");
        a.findViewById(R.id.ll3).performClick();
        // The tags are matched as consecutive lines, which needs both tag groups laid out on the
        // tall screen.
        await("tags", () -> shown(a).contains("独居老人\n残疾人\n") && shown(a).contains("低保户\n退役军人\n"));
        clickText(a.getWindow().getDecorView(), "低保户");
        clickText(a.getWindow().getDecorView(), "确定");
        await("filtered", () -> !shown(a).contains("刘奶奶") && shown(a).contains("低保户/陈大爷"));
    }

    @Test
    public void searchByReporterListsOnlyTheirVisitsAndKeepsHistory() {
        // Signed in as zhenjie, the search is for reporter 张网格.
        Activity visits = openVisits("zhenjie");
        Activity search = searchFromVisits(visits, "张网格");
        assertEquals(SearchListActivityfc.class, search.getClass());
        assertEquals("张网格", ((EditText) search.findViewById(com.pelvivel.appsearch.R.id.edit_query1)).getText().toString());
        // newest first: 周先生 (12-10), then 孙阿姨 (12-08, another reporter) unless filtered out, then 陈大爷
        await("results", () -> shown(search).contains("陈大爷"));
        assertTrue(shown(search).contains("周先生"));
        // 孙阿姨's visit falls between the two expected rows by date. Its absence shows the reporter
        // filter applied, not just the ordering.
        assertFalse(shown(search).contains("孙阿姨"));
        // The search text is stored first in SearchCommManager's search_history list.
        assertEquals("张网格", SearchCommManager.getInstance().get("search_history").get(0).getText_content());
    }

    @Test
    public void openingVisitShowsItsFields() {
        Activity a = openVisits("wangge");
        tapRow(a.findViewById(com.pelvivel.common.R.id.baserecycleview_recyclerView1), "刘奶奶");
        Activity detail = followNextActivity();
        await("detail", () -> shown(detail).contains("东湖小区1号楼101"));
        String shown = shown(detail);
        // The detail lists grid, visit type, tag and name as consecutive lines, with the visit's
        // remark elsewhere on screen.
        assertTrue(shown, shown.contains("东湖第一网格\n定期走访\n独居老人\n刘奶奶") && shown.contains("希望社区定期上门量血压"));
    }

    @Test
    public void searchWithNoMatchShowsEmptyView() {
        Activity search = searchFromVisits(openVisits("wangge"), "没有这个人");
        await("empty", () -> shown(search).contains("暂无数据"));
        // No visit row text remains, so the empty view stands in place of the list.
        assertFalse(shown(search).contains("走访时间"));
    }
}
