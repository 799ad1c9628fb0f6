/*
 * Drives the 快速核酸 tab from start to finish under Robolectric. A tube code and a person's ID are
 * either typed in or scanned, and the test then follows the started activities to check the result
 * screen and the tube's people list. register and scanPage both open the tab and wait for its
 * first tube query to answer before they touch any field, so that answer cannot overwrite a tube
 * code set afterwards. Scans are fed in by turning a string into a QR bitmap with qrFrame and
 * passing it to the scan activity's handleFrame. waitForStart only peeks at started intents, so
 * followNextActivity can still take them.
 */
package com.pelvivel.appindex.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ComparisonActivity;
import com.pelvivel.appindex.index.GztMyScanAct1;
import com.pelvivel.appindex.index.ResultActivity;
import com.pelvivel.appindex.index.ResultActivity1;
import com.pelvivel.appindex.populationCard.PopulationTestBase;
import com.pelvivel.appindex.populationCard.activity.PopulationCardCollectAct;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvivel.appindex.index.SgbmScanAct1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 快速核酸 (home tab 88): registering people into a tube by tube code and typed ID number. */
public class KshsShouyeFragmentTest extends PopulationTestBase {

    /** Types the tube code and the ID number on the 快速核酸 tab and taps 提交 (rl_kshs3). */
    private Activity register(String tubeCode, String idNo) {
        Activity home = openTab("快速核酸");
        View page = page(home, KshsShouyeFragment.class);
        waitForAnswers();                // the tab's first tube query fills the tube field
        ((TextView) page.findViewById(R.id.edt2)).setText(tubeCode);
        ((TextView) page.findViewById(R.id.edt1)).setText(idNo);
        page.findViewById(R.id.rl_kshs3).performClick();
        return home;
    }

    /**
     * Waits until some activity start has been recorded and returns its intent. It peeks rather
     * than pops, so the intent stays queued for the caller's followNextActivity.
     */
    private static Intent waitForStart() {
        waitFor("next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The camera's frame: a QR code of this text. */
    public static android.graphics.Bitmap qrFrame(String text) throws Exception {
        // The encoder is asked for the same 200 by 200 size as the bitmap, so each matrix cell
        // maps to one pixel. Set cells become opaque black (0xff000000) and clear cells become
        // opaque white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return frame;
    }

    private static View scanPage(Activity home) {
        // Location and camera permissions are granted up front so the runtime permission checks on
        // the tab and in the scanners pass without a dialog to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
        View page = page(home, KshsShouyeFragment.class);
        waitForAnswers();                // the tab's first tube query fills the tube field
        return page;
    }

    @Test
    public void scannedTubeCodeBecomesTheTabsTube() throws Exception {
        View page = scanPage(openTab("快速核酸"));
        page.findViewById(R.id.iv_saoma).performClick();
        SgbmScanAct1 scan = (SgbmScanAct1) followNextActivity();
        // The scanner must accept the frame. Its text then has to reach the tab's tube field
        // (edt2), and the scanner finishes itself.
        assertTrue(scan.handleFrame(qrFrame("SG0003")));
        waitFor("tube of the scan", () -> "SG0003".equals(((TextView) page.findViewById(R.id.edt2)).getText().toString()));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void collectedPersonIsRegisteredIntoTheTubeAndListedThere() {
        // This ID is already known to the data, so registration succeeds directly and the result
        // screen names 陈大爷.
        register("SG0002", "370101195205050043");
        waitForStart();
        Activity result = followNextActivity();
        assertEquals(ResultActivity.class, result.getClass());
        String shown = shownText(result);
        assertTrue(shown, shown.contains("核酸登记成功") && shown.contains("陈大爷"));

        // The tube's people list is opened through its implicit action, with the tube code as the
        // "code" extra. This checks the registration from a second screen rather than trusting the
        // result screen alone.
        Activity tube = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.TubeNumUserListAct").putExtra("code", "SG0002"));
        waitFor("people of the tube", () -> shownText(tube).contains("陈大爷"));
    }

    /** On the 快速核酸 tab with tube SG0002, scans 陈大爷's person code and opens the comparison. */
    private static Activity scanIntoComparison() throws Exception {
        View page = scanPage(openTab("快速核酸"));
        ((TextView) page.findViewById(R.id.edt2)).setText("SG0002");
        // The tube code is set before rl_kshs2 opens the person-code scanner, so the registration
        // that follows goes into SG0002.
        page.findViewById(R.id.rl_kshs2).performClick();
        waitForStart();
        GztMyScanAct1 scan = (GztMyScanAct1) followNextActivity();
        // The frame holds JSON with cardNumber and phone. The cardNumber is the same ID as 陈大爷's
        // in the typed-ID test, so the comparison should end in the same registration.
        assertTrue(scan.handleFrame(qrFrame("{\"cardNumber\":\"370101195205050043\",\"phone\":\"13900000022\"}")));
        return followNextActivity();
    }

    @Test
    public void scannedPersonCodeRegistersThatPersonIntoTheTube() throws Exception {
        assertEquals(ComparisonActivity.class, scanIntoComparison().getClass());
        waitForStart();                       // after the comparison's two seconds
        String shown = shownText(followNextActivity());
        assertTrue(shown, shown.contains("核酸登记成功") && shown.contains("陈大爷"));
        Activity tube = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.TubeNumUserListAct").putExtra("code", "SG0002"));
        waitFor("people of the tube", () -> shownText(tube).contains("陈大爷"));
    }

    @Test
    public void leavingTheComparisonBeforeItEndsSendsNoLookup() throws Exception {
        Activity comparison = scanIntoComparison();
        comparison.findViewById(R.id.iv_back).performClick();       // back within the two seconds
        com.pelvivel.appcommon.utils.NumberProgressBars bar = comparison.findViewById(R.id.number_progress);
        // Waiting for the bar to reach 100 and for pending answers lets the whole progress run
        // play out. An empty start queue afterwards then shows that nothing followed the early
        // exit.
        waitFor("the progress run's end", () -> bar.getProgress() == 100);
        waitForAnswers();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void unknownIdGoesToTheResultAndIsCollectedIntoTheTubeFromThere() {
        // This ID is well formed but has no population record, so the result screen offers
        // collection instead of registering.
        register("SG0002", "110101199003074514");
        waitForStart();
        Activity result = followNextActivity();
        assertTrue(shownText(result).contains("未采集人口信息"));
        // rl_save opens the collection form with the typed ID already filled into edt3.
        result.findViewById(R.id.rl_save).performClick();
        Activity form = followNextActivity();
        assertEquals(PopulationCardCollectAct.class, form.getClass());
        assertEquals("110101199003074514", ((TextView) form.findViewById(R.id.edt3)).getText().toString());
        // collected into a house, and registered into the tab's tube
        collect(form, "周新住", "110101199003074514", "101");
        waitForStart();
        // After collection from this path, the confirmation comes from ResultActivity1 rather than
        // ResultActivity.
        assertEquals(ResultActivity1.class, followNextActivity().getClass());
        Activity tube = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.TubeNumUserListAct").putExtra("code", "SG0002"));
        waitFor("people of the tube", () -> shownText(tube).contains("周新住"));
    }

    @Test
    public void malformedIdIsRefusedBeforeRegistering() {
        // This ID differs from the accepted one only in its final digit, the check digit of the
        // 18-digit ID number. It is therefore refused by the local check, and no screen is
        // started.
        Activity home = register("SG0002", "370101195205050041");
        waitFor("refusal", () -> "身份证格式不正确".equals(lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // the field itself shows the code's check
        assertTrue(shownText(home).contains("身份证格式不正确"));
    }
}
