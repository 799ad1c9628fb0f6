/*
 * Works on one house's resident list, started by intent action with a house id and name. Tapping a
 * row opens PopulationCardEditAct2, whose changed phone and house are saved. 添加 opens the
 * collection form preset with that house. A row's delete action removes the resident. One test
 * starts the third edit form directly by intent and waits for it to load the resident given by
 * peopleId. Each change is checked by reopening a list, so the stored state is read and not the
 * screen that made the change.
 */
package com.pelvivel.appindex.populationCard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.PopulationTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A house's residents (UnitPopulationInfoListAct): add one, edit one, delete one. */
@Config(qualifiers = "h2000dp")   // whole forms on screen, so the house drop-down opens on them
public class UnitPopulationInfoListActTest extends PopulationTestBase {

    /**
     * The housename extra is always 102's name, whatever id is passed. The wait on 陈大爷 needs him
     * listed in the opened house: in H2 from the start, and in H1 only after the edit test has
     * moved him there.
     */
    private static Activity openHouse(String houseId) {
        Intent intent = new Intent("com.pelvivel.appindex.hs.act.slbapp.UnitPopulationInfoListAct")
                .putExtra("id", houseId).putExtra("housename", "东湖小区1号楼1单元102");
        Activity list = start(intent);
        waitFor("residents", () -> shownText(list).contains("陈大爷"));
        return list;
    }

    /** The list row (a direct child of the list) that shows this name. */
    private static View row(Activity list, String name) {
        // Precondition: the name is shown. findText returns null otherwise, and the walk below
        // cannot start.
        View v = findText(list.getWindow().getDecorView(), name);
        ViewParent p = v.getParent();
        // Climbs until the parent is the RecyclerView, so the returned view is the whole list
        // item, whose click listener and delete child the tests use.
        while (!(p instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) p;
            p = p.getParent();
        }
        return v;
    }

    @Test
    public void editingAResidentFromTheHouseListSavesTheChangeAndTheHouse() {
        Activity list = openHouse("H2");
        row(list, "陈大爷").performClick();
        Activity edit = followNextActivity();
        assertEquals(PopulationCardEditAct2.class, edit.getClass());
        // Waiting for the loaded name in edt2 makes sure the person's data is in the form before
        // the phone is changed.
        waitFor("person loaded", () -> "陈大爷".equals(((TextView) edit.findViewById(R.id.edt2)).getText().toString()));
        ((TextView) edit.findViewById(R.id.edt4)).setText("13911112222");
        // moves to the house next door
        edit.findViewById(R.id.rl11).performClick();
        // tap waits for each level to be shown, so community, building, unit and house 101 are
        // chosen in cascade order.
        for (String level : new String[]{"东湖小区", "1号楼", "1单元", "101"}) {
            tap(edit, level);
        }
        edit.findViewById(R.id.tv_save).performClick();
        // 确定 confirms the save, and the form finishing shows the save completed.
        tap(edit, "确定");
        waitFor("saved", edit::isFinishing);

        // H1 is the house chosen as 101. Seeing the new phone there proves both the phone change
        // and the move.
        Activity again = openHouse("H1");
        assertTrue(shownText(again).contains("13911112222"));
    }

    @Test
    public void theThirdEditFormLoadsTheResidentItIsOpenedFor() {
        Activity edit = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.PopulationCardEditAct3")
                .putExtra("peopleId", "P3").putExtra("houseId", "H2").putExtra("canEdit", "1"));
        waitFor("person loaded", () -> "陈大爷".equals(((TextView) edit.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void addingAResidentFromTheHouseListCollectsThemIntoThatHouse() {
        Activity list = openHouse("H2");
        tap(list, "添加");
        Activity form = followNextActivity();
        // A form opened from a house list already carries that house's address, so collect gets
        // null and skips the house drop-down.
        assertEquals("东湖小区1号楼1单元102", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        collect(form, "周新住", "370101200101010012", null);
        waitFor("saved", form::isFinishing);
        assertTrue(shownText(openHouse("H2")).contains("周新住"));
    }

    @Test
    public void deletingAResidentRemovesThemFromTheHouse() {
        Activity list = openHouse("H2");
        // layout_delete is reached inside the whole list item that row climbs to.
        row(list, "王租户").findViewById(R.id.layout_delete).performClick();
        tap(list, "确定");
        // The 删除成功 toast marks the server's answer. The house is then reopened to check the stored
        // state.
        waitFor("deleted", () -> "删除成功".equals(lastToast()));

        Activity again = openHouse("H2");
        assertFalse(shownText(again).contains("王租户"));
    }
}
