/*
 * Checks the notice path as grid worker wangge: the workbench's all-notices link opens
 * AllNoticeMainAct, tapping the unread 网格员培训通知 opens MsgDetailAct2 with its title and body, and
 * the list screen left behind then drops that notice's unread mark. It uses the workbench test's
 * helpers openWorkbench, readMark and row to find the screen, the mark and the row.
 */
package com.pelvivel.appindex.notice;

import static com.pelvivel.appindex.index.fragment.ShouyeWorkbenchTest.openWorkbench;
import static com.pelvivel.appindex.index.fragment.ShouyeWorkbenchTest.readMark;
import static com.pelvivel.appindex.index.fragment.ShouyeWorkbenchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.activity.MsgDetailAct2;
import com.pelvivel.appindex.notice.activity.AllNoticeMainAct;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

public class NoticeListTest extends GridTestBase {

    @Test
    public void tappingAnUnreadNoticeOpensItsDetailAndTheListThenShowsItRead() {
        openWorkbench(signIn("wangge")).getView().findViewById(R.id.tv_all_tz).performClick();
        // followNextActivity picks up the activity the click started, and the class check makes a
        // wrong screen fail here rather than at a later wait.
        Activity all = followNextActivity();
        assertEquals(AllNoticeMainAct.class, all.getClass());
        RecyclerView list = all.findViewById(com.pelvivel.common.R.id.baserecycleview_recyclerView1);
        // The 共4条通知 count appears only after the list data has been bound, so the unread-mark
        // check below waits on it.
        waitFor("notices", () -> screenText(all.getWindow().getDecorView()).contains("共4条通知"));
        assertEquals(View.VISIBLE, readMark(list, "网格员培训通知"));

        row(list, "网格员培训通知").performClick();
        Activity detail = followNextActivity();
        assertEquals(MsgDetailAct2.class, detail.getClass());
        String shown = screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("网格员培训通知") && shown.contains("12月15日上午9点在镇会议室开展网格员业务培训。"));
        // The list activity from before the detail was opened is still the one checked, and the
        // mark changes without reopening it, so this waits instead of asserting once.
        waitFor("read", () -> readMark(list, "网格员培训通知") != View.VISIBLE);
    }
}
