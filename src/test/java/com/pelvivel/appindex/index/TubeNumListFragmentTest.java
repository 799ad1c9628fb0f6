/*
 * Opens the "试管编码" home tab, taps tube "SG0001" and checks that the next screen is
 * TubeNumUserListAct listing both "刘奶奶" and "刘小明".
 */
package com.pelvivel.appindex.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvivel.appindex.populationCard.PopulationTestBase;

import org.junit.Test;

/** 试管编码 (home tab 100): the tubes, each opening the people registered into it. */
public class TubeNumListFragmentTest extends PopulationTestBase {

    @Test
    public void aTubeOfTheListShowsItsPeople() {
        Activity home = openTab("试管编码");
        tap(home, "SG0001");
        Activity tube = followNextActivity();
        assertEquals(TubeNumUserListAct.class, tube.getClass());
        // People load after the screen opens, so the first name is waited for and the second then
        // checked at once.
        waitFor("people of the tube", () -> shownText(tube).contains("刘奶奶"));
        assertTrue(shownText(tube).contains("刘小明"));
    }
}
