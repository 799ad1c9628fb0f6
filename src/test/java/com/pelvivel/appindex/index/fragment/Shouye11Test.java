/*
 * Fills in and submits the 快速采集 collection form on a tall screen, then checks the outcome through
 * toasts and the label list screen. fillAndSubmit types the text fields and picks a gender from
 * rl4's list. It then walks the four house levels from rl1's drop-down, picks a vaccination label,
 * and confirms the submission through rl7 and 确定. A new ID is saved at once and the form is
 * cleared. An ID the data already holds first shows the server's confirmation message and is saved
 * only after a second 确定.
 */
package com.pelvivel.appindex.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.PopulationTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 快速采集 (home tab 77): the quick collection form against the server stand-in. */
@Config(qualifiers = "h2000dp")   // the whole form on screen, so the house drop-down opens on it
public class Shouye11Test extends PopulationTestBase {

    /** Fills the form on the 快速采集 tab, picks the house 东湖小区1号楼1单元101 and a vaccination label, and submits. */
    private Activity fillAndSubmit(String name, String idNo) {
        Activity home = openTab("快速采集");
        View form = page(home, Shouye11.class);
        ((TextView) form.findViewById(R.id.edt2)).setText(name);
        ((TextView) form.findViewById(R.id.edt3)).setText(idNo);
        ((TextView) form.findViewById(R.id.edt8)).setText("山东省示范县城关镇");
        ((TextView) form.findViewById(R.id.edt4)).setText("13900000088");
        form.findViewById(R.id.rl4).performClick();
        tap(home, "女");
        form.findViewById(R.id.rl1).performClick();
        // Each tap opens the next level, so the order matters: community, building, unit, then
        // room. tv_address ends up holding the four names joined together.
        for (String level : new String[]{"东湖小区", "1号楼", "1单元", "101"}) {
            tap(home, level);
        }
        assertEquals("东湖小区1号楼1单元101", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        tap(home, "已接种疫苗");
        form.findViewById(R.id.rl7).performClick();
        tap(home, "确定");
        return home;
    }

    @Test
    public void newPersonIsSavedAndListedUnderTheirLabel() {
        Activity home = fillAndSubmit("赵新民", "370101200008080124");
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        // the form is cleared for the next person
        assertEquals("", ((TextView) page(home, Shouye11.class).findViewById(R.id.edt2)).getText().toString());

        // The label list is opened through its implicit action to check that the saved person is
        // listed with the chosen house address.
        Activity cards = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.PopulationCardAct"));
        waitFor("label list", () -> shownText(cards).contains("赵新民"));
        assertTrue(shownText(cards).contains("东湖小区1号楼1单元101"));
    }

    @Test
    public void knownIdAsksForConfirmationWithTheServersMessage() {
        Activity home = fillAndSubmit("刘小明", "370101199003030034");
        waitFor("confirmation", () -> findText(home.getWindow().getDecorView(), "身份证已存在，请确认是否再次采集") != null);
        assertEquals("null", lastToast());
        tap(home, "确定");
        waitFor("saved", () -> "保存成功".equals(lastToast()));
    }
}
