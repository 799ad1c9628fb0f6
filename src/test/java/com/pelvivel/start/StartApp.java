package com.pelvivel.start;

import android.app.Activity;

import com.pelvivel.applogin.SlbLoginNew1Activity;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

/**
 * The README's start command (not part of the test run: its name doesn't end in Test):
 * starts the back end stand-in, opens the launcher under Robolectric, signs in as
 * -Dstart.user / -Dstart.password and prints what each screen shows.
 */
public class StartApp extends GridTestBase {

    @Test
    public void start() {
        String user = System.getProperty("start.user", "wangge");
        String password = System.getProperty("start.password", "123456");
        System.out.println("back end stand-in: http://127.0.0.1:" + server.port());
        SlbLoginNew1Activity login = typeLogin(user, password);
        show("登录 " + user, login);
        waitFor("sign-in", () -> login.isFinishing() || latestToast() != null);
        if (!login.isFinishing()) {
            System.out.println("== 登录失败: " + latestToast());
            return;
        }
        waitFor("user info", () -> login.isFinishing());
        Activity home = followNextActivity();
        waitFor("home tabs", () -> screenText(home.getWindow().getDecorView()).contains("工作台"));
        show("首页", home);
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println(screenText(activity.getWindow().getDecorView()));
    }
}
