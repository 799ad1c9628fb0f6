/*
 * Covers settings and account flows against the test's HTTP server: changing the password, logging
 * out, changing the phone with issued codes, editing the name, the about panel, and the paged
 * login log. openSettings signs in and taps the 设置 tab. Each panel is read from whatever fragment
 * currently sits in framelayoutMe. Server-side effects are checked by posting raw JSON through
 * HttpURLConnection, and the codes the server issued are read back through server.issuedCode.
 */
package com.pelvivel.appindex.index.shezhi;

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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.pelvivel.appcommon.service.UserInfoServices;
import com.pelvivel.appindex.R;
import com.pelvivel.applogin.SlbLoginNew1Activity;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class SettingsTest extends GridTestBase {

    /**
     * Prefix of the implicit actions the screens are started by; a class's simple name is appended
     * to it.
     */
    private static final String PKG = "com.pelvivel.appindex.hs.act.slbapp.";

    @Test
    public void changingPasswordSignsOutAndNextSignInNeedsTheNewOne() {
        signIn("wangge");
        Activity pwd = start(new Intent(PKG + "MyChangePwdAct"));
        typePassword(pwd, "123456", "abcd12345", "abcd12345");
        // A successful change must clear the stored token and start the login screen.
        waitForStarted(PKG + "SlbLoginActivity");
        assertEquals("", SPUtils.getInstance().getString("token"));

        // The old password must now be refused, and the login screen must stay open.
        SlbLoginNew1Activity old = typeLogin("wangge", "123456");
        waitFor("refused", () -> "用户名或密码错误".equals(String.valueOf(latestToast())));
        assertFalse(old.isFinishing());
        SlbLoginNew1Activity again = typeLogin("wangge", "abcd12345");
        waitFor("signed in", again::isFinishing);
    }

    @Test
    public void wrongOldPasswordShowsServerMessageAndMismatchIsRefusedBeforeSending() {
        signIn("wangge");
        Activity pwd = start(new Intent(PKG + "MyChangePwdAct"));
        typePassword(pwd, "1234567", "abcd12345", "abcd12345");
        // A wrong old password reaches the server, which answers with its own message shown as a
        // toast.
        waitFor("server answer", () -> "原密码错误".equals(latestToast()));

        // Toasts are reset so the next assertion sees only the toast from the mismatch check.
        ShadowToast.reset();
        typePassword(pwd, "123456", "abcd12345", "abcd54321");
        // the code's own check answers at once, without a request
        assertEquals("两次输入的新密码不一致", latestToast());
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void logOutReturnsToLoginAndDropsTheToken() throws Exception {
        FragmentActivity home = openSettings();
        // The token is kept so it can be replayed after logging out.
        String token = SPUtils.getInstance().getString("token");
        home.findViewById(R.id.log_out).performClick();
        idle();
        panel(home).findViewById(R.id.rl_outlogin).performClick();
        idle();
        clickText(home.getWindow().getDecorView(), "确定");
        waitForStarted(PKG + "SlbLoginActivity");
        assertEquals("", SPUtils.getInstance().getString("token"));
        // Replaying the old token must fail, which shows the server ended the session and the app
        // did more than forget it.
        String answer = post("/dataManager/api/login/info", token, "{}");
        assertTrue(answer, answer.contains("\"success\":false"));
    }

    @Test
    public void changingPhoneWithIssuedCodesUpdatesTheProfile() {
        FragmentActivity home = openSettings();
        // the launcher starts this service; the system would create it
        Robolectric.buildService(UserInfoServices.class).create();
        home.findViewById(R.id.account_security).performClick();
        idle();
        panel(home).findViewById(R.id.rl2).performClick();
        idle();
        String token = SPUtils.getInstance().getString("token");
        // The image code is keyed by "captcha:" plus the token. Waiting for it also confirms the
        // panel has requested it.
        waitFor("image code", () -> server.issuedCode("captcha:" + token) != null);
        View phone = panel(home);
        ((EditText) phone.findViewById(R.id.edt1)).setText("13800000001");
        ((EditText) phone.findViewById(R.id.edt2)).setText("13900000009");
        ((EditText) phone.findViewById(R.id.edt3)).setText(server.issuedCode("captcha:" + token));
        // tv_hqyzm asks for the SMS code using the numbers and image code typed above. The code is
        // then read back under the new number's key.
        phone.findViewById(R.id.tv_hqyzm).performClick();
        waitFor("sms", () -> String.valueOf(latestToast()).startsWith("验证码已发送"));
        ((EditText) phone.findViewById(R.id.edt4)).setText(server.issuedCode("sms:2003:13900000009"));
        phone.findViewById(R.id.tv_right).performClick();
        // Waits until the stored userInfo carries the new number, which is when the profile update
        // has finished.
        waitFor("profile", () -> {
            FgrxxBean3 me = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
            return "13900000009".equals(me.getTelephone());
        });
        assertEquals("手机号修改成功", latestToast());
        // the profile shows the refreshed number too
        home.findViewById(R.id.personal_data).performClick();
        idle();
        assertEquals("13900000009", ((TextView) panel(home).findViewById(R.id.tv_personalphone)).getText().toString());
    }

    @Test
    public void nameRowOfTheProfileTakesTheTypedName() {
        FragmentActivity home = openSettings();
        home.findViewById(R.id.personal_data).performClick();
        idle();
        panel(home).findViewById(R.id.rl2).performClick();
        idle();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "姓名修改", View.FIND_VIEWS_WITH_TEXT);
        // The popup's edit field is a sibling of its title text. Every EditText under the same
        // parent gets the name.
        ViewGroup popup = (ViewGroup) found.get(0).getParent();
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (popup.getChildAt(i) instanceof EditText) ((EditText) popup.getChildAt(i)).setText("张三");
        }
        clickText(home.getWindow().getDecorView(), "确定");
        // No wait is needed: the name row changes within the click.
        assertEquals("张三", ((TextView) panel(home).findViewById(R.id.tv_personalname)).getText().toString());
    }

    @Test
    public void aboutRowShowsTheAboutPanel() {
        FragmentActivity home = openSettings();
        clickText(home.getWindow().getDecorView(), "关于我们");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.framelayoutMe) instanceof AboutFragment);
        assertTrue(screenText(panel(home)).startsWith("关于我们\n"));
    }

    @Test
    public void loginLogListsTheSignInsOfThisTestPageByPage() throws Exception {
        // Eleven direct sign-ins plus the one inside openSettings make twelve. With the one
        // earlier sign-in already in the data that gives 13 rows: 10 on the first page, then 13
        // after loading more.
        for (int i = 0; i < 11; i++) {
            post("/dataManager/api/uaa/login", null, "{\"username\":\"wangge\",\"password\":\"123456\"}");
        }
        FragmentActivity home = openSettings();
        home.findViewById(R.id.account_security).performClick();
        idle();
        panel(home).findViewById(R.id.rl3).performClick();
        idle();
        RecyclerView rows = panel(home).findViewById(R.id.baserecycleview_recyclerView1);
        // the seed holds one earlier sign-in, this test made twelve: ten on the first page, the last three after a pull-up
        waitFor("log", () -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) panel(home).findViewById(R.id.baserecycleview_refreshLayout1)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("last page", () -> rows.getAdapter().getItemCount() == 13);
        // Measuring and laying out at 1080 by 1920 binds the rows, so their text can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(screenText(rows).contains("Android"));
    }

    // ---- helpers

    private static FragmentActivity openSettings() {
        Activity home = signIn("wangge");
        waitFor("tabs", () -> screenText(home.getWindow().getDecorView()).contains("设置"));
        clickText(home.getWindow().getDecorView(), "设置");
        waitFor("settings tab", () -> home.findViewById(R.id.general_settings) != null);
        return (FragmentActivity) home;
    }

    /** The view of the panel shown in the settings tab's frame. */
    private static View panel(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.framelayoutMe).getView();
    }

    private static void typePassword(Activity pwd, String old, String pw, String again) {
        ((EditText) pwd.findViewById(com.pelvivel.appmy.R.id.edt1)).setText(old);
        ((EditText) pwd.findViewById(com.pelvivel.appmy.R.id.edt2)).setText(pw);
        ((EditText) pwd.findViewById(com.pelvivel.appmy.R.id.edt3)).setText(again);
        pwd.findViewById(com.pelvivel.appmy.R.id.tv1).performClick();
    }


    /**
     * Pops started intents one at a time until one has the wanted action. Starts before it are
     * discarded, so they cannot hide it. An empty queue returns false, and the wait polls again.
     */
    private static void waitForStarted(String action) {
        waitFor(action, () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    return true;
                }
            }
            return false;
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String post(String path, String token, String body) throws Exception {
        // A null token still sends the header "Bearer null"; the login calls pass null.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a body such as success false can only be
        // read when the answer comes with a success status.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
