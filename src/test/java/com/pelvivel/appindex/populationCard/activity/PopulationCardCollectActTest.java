/*
 * Drives 人口采集 from the workbench app grid through PopulationTestBase.collect into house 101. It
 * checks the save toast and that no further screen is started. It then checks that the new person
 * appears in that house's resident list, opened directly by intent action.
 */
package com.pelvivel.appindex.populationCard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.fragment.ShouyeWorkbench;
import com.pelvivel.appindex.index.fragment.ShouyeWorkbenchTest;
import com.pelvivel.appindex.populationCard.PopulationTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 人口采集 (the workbench cell): a plain collection of a new person. */
@Config(qualifiers = "h2000dp")   // the whole form on screen, so the house drop-down opens on it
public class PopulationCardCollectActTest extends PopulationTestBase {

    @Test
    public void cellCollectsANewPersonIntoTheChosenHouse() {
        ShouyeWorkbench wb = ShouyeWorkbenchTest.openWorkbench(signIn("wangge"));
        RecyclerView apps = wb.getView().findViewById(R.id.xr_recyclerview_workapp);
        // row finds the cell by its 人口采集 text, and the tap is sent to the cell's iv1 child.
        ShouyeWorkbenchTest.row(apps, "人口采集").findViewById(R.id.iv1).performClick();
        Activity form = followNextActivity();
        assertEquals(PopulationCardCollectAct.class, form.getClass());
        collect(form, "周新住", "370101200101010012", "101");
        // The form finishing marks the end of the save, so the toast is read only after it.
        waitFor("saved", form::isFinishing);
        assertEquals("保存成功", lastToast());
        // a plain collection (type 1) is no nucleic-acid registration
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The list is opened with id H1 and the name collect built (东湖小区1号楼1单元 plus 101), so the
        // check relies on H1 being the house chosen as 101.
        Activity house = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.UnitPopulationInfoListAct")
                .putExtra("id", "H1").putExtra("housename", "东湖小区1号楼1单元101"));
        waitFor("residents", () -> shownText(house).contains("周新住"));
    }
}
