/*
 * Signs in through the real login screen against the test back end and checks what follows. The
 * tests cover the home tabs and grid served for the role, the agreement links on the login and
 * home screens, and refusals for a wrong password and an empty user name. A password reset by SMS
 * code is checked by the old password failing and the new one working. Screens come from typeLogin
 * and followNextActivity, and messages are read with latestToast.
 */
package com.pelvivel.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.applogin.phone.PhoneAct4;

import com.pelvivel.appindex.index.ShouyepygaActivity;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

public class LoginTest extends GridTestBase {

    @Test
    public void seededUserSignsInAndSeesServerTabs() {
        // signIn uses the seeded password and returns the screen the finished login started, which
        // must be ShouyepygaActivity.
        Activity home = signIn("wangge");
        assertEquals(ShouyepygaActivity.class, home.getClass());
        waitFor("tabs", () -> screenText(home.getWindow().getDecorView()).contains("工作台"));
        String shown = screenText(home.getWindow().getDecorView());
        assertTrue(shown.contains("事件") && shown.contains("设置"));
        // the first tab, the workbench, shows the role's grid
        assertTrue(shown.contains("东湖第一网格"));
    }

    @Test
    public void startFetchesTheAgreementLinksOfLoginAndHome() {
        SlbLoginNew1Activity login = typeLogin("wangge", "123456");
        // The login screen's agreement text is checked before the sign-in answer arrives; the home
        // screen then carries its own agreement text as clickable spans.
        assertEquals("同意《用户协议》和《隐私政策》", ((TextView) login.findViewById(R.id.tv_tips12)).getText().toString());
        waitFor("sign-in", () -> login.isFinishing() && com.pelvivel.libutils.data.MmkvUtils.getInstance().get_common("roleInfo") != null);
        Activity home = followNextActivity();
        Spanned text = (Spanned) ((TextView) home.findViewById(com.pelvivel.appindex.R.id.tv_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertTrue(text.toString().contains("《用户须知》及《隐私权政策》"));
        // Each span is tapped with a null view and must start a screen whose url_key extra is its
        // link: links[0] agreement.html, links[1] privacy.html.
        links[0].onClick(null);
        assertEquals("https://grid.example.org/h5/agreement.html", followNextActivity().getIntent().getStringExtra("url_key"));
        links[1].onClick(null);
        assertEquals("https://grid.example.org/h5/privacy.html", followNextActivity().getIntent().getStringExtra("url_key"));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServerMessage() {
        SlbLoginNew1Activity login = typeLogin("wangge", "wrong");
        // The server's refusal arrives only as a toast; the login screen must not finish.
        waitFor("answer", () -> latestToast() != null);
        assertEquals("用户名或密码错误", latestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyUserNameIsNotSent() {
        SlbLoginNew1Activity login = typeLogin("", "123456");
        // Checked right after the tap with no wait: with an empty user name the button is disabled
        // and the toast is already shown.
        assertFalse(login.findViewById(R.id.tv1).isEnabled());
        assertEquals("请输入用户名", latestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        // Empty fields, only to reach the login screen, whose tv2 opens the reset screen.
        SlbLoginNew1Activity login = typeLogin("", "");
        login.findViewById(R.id.tv2).performClick();
        PhoneAct4 phone = (PhoneAct4) followNextActivity();
        ((EditText) phone.findViewById(R.id.edt1)).setText("13800000001");
        phone.findViewById(R.id.tv_hqyzm).performClick();
        // The code is cut out of the toast after the '验证码已发送：' prefix. String.valueOf turns a
        // missing toast into "null", so polling never throws.
        waitFor("sms code", () -> String.valueOf(latestToast()).startsWith("验证码已发送："));
        String code = latestToast().substring("验证码已发送：".length());
        ((EditText) phone.findViewById(R.id.edt2)).setText(code);
        phone.findViewById(R.id.tv1).performClick();
        ((EditText) phone.findViewById(R.id.edt3)).setText("654321");
        ((EditText) phone.findViewById(R.id.edt4)).setText("654321");
        phone.findViewById(R.id.tv2).performClick();
        waitFor("reset", phone::isFinishing);

        // A fresh login screen with the old password must be refused, and another with the new one
        // must finish; the refused screen stays open.
        SlbLoginNew1Activity old = typeLogin("wangge", "123456");
        waitFor("refused", () -> "用户名或密码错误".equals(String.valueOf(latestToast())));
        SlbLoginNew1Activity again = typeLogin("wangge", "654321");
        waitFor("signed in", again::isFinishing);
        assertFalse(old.isFinishing());
    }
}
