/*
 * Checks manual ID card entry: tapping rl_btn with the field empty shows "身份证格式不正确" and keeps the
 * screen open, and with an 18-digit number typed in it opens ManualInputIDCardResultActivity
 * showing that number.
 */
package com.pelvivel.appindex.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelvivel.appindex.R;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

/** 身份证录入 (the workbench's ID card cell): a typed ID number goes to the registration result. */
public class ManualInputIDCardActTest extends GridTestBase {

    @Test
    public void aTypedIdNumberIsRegisteredAndAnEmptyOneRefused() {
        // Started by its action string; this test does not sign in first.
        Activity input = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.ManualInputIDCardAct"));
        input.findViewById(R.id.rl_btn).performClick();
        assertEquals("身份证格式不正确", latestToast());
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.edt3)).setText("370101199003030034");
        input.findViewById(R.id.rl_btn).performClick();
        Activity result = followNextActivity();
        assertEquals(ManualInputIDCardResultActivity.class, result.getClass());
        assertTrue(screenText(result.getWindow().getDecorView()).contains("身份证号：370101199003030034"));
    }
}
