/*
 * Checks the home's first tab, the workbench: its count board, notice list, role switch and app
 * grid, plus the sign-in location request giving up. openWorkbench searches the fragment tree for
 * the workbench and waits until its board, notice and app adapters all hold data, so every test
 * reads a loaded screen. Rows are found by their shown text through row. A notice's unread state
 * is read as the visibility of the row's read marker view.
 */
package com.pelvivel.appindex.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.activity.MsgDetailAct3;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ShouyeWorkbenchTest extends GridTestBase {

    @Test
    public void showsTheRoleGridsCountsAndLatestNotices() {
        ShouyeWorkbench wb = openWorkbench(signIn("wangge"));
        // events of 东湖第一网格 and its micro grid: 1001-1005
        assertTrue(board(wb).contains("事件总数\n5\n待接收\n2\n办理中\n1\n已办结\n2\n"));
        RecyclerView notices = wb.getView().findViewById(R.id.xr_recyclerview_tongzhi);
        assertEquals("网格员培训通知\n2026-12-10 08:00:00\n事件督办提醒\n2026-12-05 09:00:00\n"
                + "关于开展冬季安全大排查的通知\n2026-12-02 08:00:00\n新事件待接收\n2026-12-01 09:13:00\n", screenText(notices));
        // The unread notice shows its marker. The read one may be hidden or gone, which is why
        // assertNotEquals is used rather than one fixed visibility value.
        assertEquals(View.VISIBLE, readMark(notices, "网格员培训通知"));
        assertNotEquals(View.VISIBLE, readMark(notices, "关于开展冬季安全大排查的通知"));
    }

    @Test
    public void aLocationThatNeverComesIsGivenUpAfterThirtySeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn("wangge");
        // With GPS enabled but no fix ever delivered, a location listener is registered at sign-in
        // and stays registered.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());     // the home waits for a fix, indoors
        // Idling the main looper for 31 s runs past the 30-second limit, after which the listener
        // must have been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void tappingAnUnreadEventNoticeOpensTheEventAndMarksItRead() {
        ShouyeWorkbench wb = openWorkbench(signIn("wangge"));
        RecyclerView notices = wb.getView().findViewById(R.id.xr_recyclerview_tongzhi);
        // This notice refers to an event. Its detail screen opens only after the event summary
        // request has answered.
        row(notices, "事件督办提醒").performClick();
        // the detail screen opens once the event summary has come back
        waitFor("event detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = followNextActivity();
        assertEquals(MsgDetailAct3.class, detail.getClass());
        String shown = screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("邻居装修噪音扰民") && shown.contains("SJ202612030003")
                && shown.contains("督办单位:") && shown.contains("302室夜间装修"));
        waitFor("read", () -> readMark(notices, "事件督办提醒") != View.VISIBLE);
    }

    @Test
    public void switchingRoleReloadsTheBoardForTheOtherGrid() {
        ShouyeWorkbench wb = openWorkbench(signIn("wangge"));
        View decor = wb.requireActivity().getWindow().getDecorView();
        // rl_title opens the role list. The list is first closed with 关闭 to check that closing
        // works, then reopened to pick 东湖社区.
        wb.getView().findViewById(R.id.rl_title).performClick();
        waitFor("roles", () -> decor.findViewById(com.pelvivel.common.R.id.recyclerView) != null);
        decor.findViewById(com.pelvivel.common.R.id.tv_close).performClick();     // 关闭 closes the list
        waitFor("closed", () -> decor.findViewById(com.pelvivel.common.R.id.recyclerView) == null);
        wb.getView().findViewById(R.id.rl_title).performClick();
        waitFor("roles", () -> decor.findViewById(com.pelvivel.common.R.id.recyclerView) != null);
        row(decor.findViewById(com.pelvivel.common.R.id.recyclerView), "东湖社区").performClick();
        // 东湖社区 and the grids under it: 1001-1008 and 1011
        waitFor("other board", () -> board(wb).contains("事件总数\n9\n"));
        assertTrue(board(wb).contains("待接收\n3\n"));
        assertEquals("东湖社区", ((TextView) wb.getView().findViewById(R.id.tv1)).getText().toString());
        // The chosen role is stored as JSON under roleInfo, and its grid ID must be G111.
        FgrxxBean3.RoleListBean role = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        assertEquals("G111", role.getGridId());
    }

    @Test
    public void tappingAnAppCellOpensTheScreenItsLinkNames() {
        ShouyeWorkbench wb = openWorkbench(signIn("wangge"));
        RecyclerView apps = wb.getView().findViewById(R.id.xr_recyclerview_workapp);
        int opened = 0;
        for (int i = 0; i < wb.workAppAdapter.getData().size(); i++) {
            BjyyActFragment251Bean item = wb.workAppAdapter.getData().get(i);
            String url = item.getmBean().getUrl();
            // Only cells of type 5 with a non-empty URL are links; every other cell is skipped.
            if (item.type != 5 || url == null || url.isEmpty()) {
                continue;
            }
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // this depends on the whole grid being on screen.
            apps.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv1).performClick();
            Activity screen;
            try {
                screen = followNextActivity();
            } catch (RuntimeException e) {
                // The failure is rethrown with the URL as its message, so a broken link is named
                // in the report.
                throw new AssertionError(url, e);
            }
            // dataability://<package>.hs.act.slbapp.<Name>{act}?...
            String name = Uri.parse(url.replace("{act}", "")).getHost().replaceFirst(".*\\.", "");
            assertEquals(url, name, screen.getClass().getSimpleName());
            // Finishing each screen keeps the started screens from piling up before the next cell
            // is tapped.
            screen.finish();
            opened++;
        }
        // 18 is the number of link cells the signed-in role's grid holds; a cell that opens
        // nothing makes the count fall short.
        assertEquals(18, opened);
    }

    // ---------------------------------------------------------------- helpers

    /** The home's first tab, once its board and notices have loaded. */
    public static ShouyeWorkbench openWorkbench(Activity home) {
        // A one-element array lets the lambda store the fragment it found, because locals captured
        // by a lambda must be effectively final.
        ShouyeWorkbench[] wb = new ShouyeWorkbench[1];
        waitFor("workbench", () -> (wb[0] = find(((FragmentActivity) home).getSupportFragmentManager())) != null
                && wb[0].getView() != null && wb[0].kanbanAdapter.getData().size() > 0
                && wb[0].tongzhiAdapter.getData().size() > 0 && wb[0].workAppAdapter.getData().size() > 0);
        return wb[0];
    }

    /**
     * Depth-first search: each fragment is checked before its own children, and the first match
     * wins. It returns null when no workbench is attached anywhere.
     */
    private static ShouyeWorkbench find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ShouyeWorkbench) {
                return (ShouyeWorkbench) f;
            }
            ShouyeWorkbench in = find(f.getChildFragmentManager());
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    private static String board(ShouyeWorkbench wb) {
        return screenText(wb.getView().findViewById(R.id.xr_recyclerview_kanban));
    }

    /** The shown row of a list whose texts contain {@code text}. */
    public static View row(RecyclerView rv, String text) {
        // Only attached children are searched, so a row that has scrolled out of view is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (screenText(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // On failure, every shown row's text is included so the report shows what the list held.
        throw new AssertionError("no row " + text + " in\n" + screenText(rv));
    }

    /** Visibility of a notice row's unread marker. */
    public static int readMark(RecyclerView rv, String title) {
        return row(rv, title).findViewById(R.id.read).getVisibility();
    }
}
