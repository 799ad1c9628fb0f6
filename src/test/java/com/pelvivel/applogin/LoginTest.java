package com.pelvivel.applogin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelvivel.appindex.index.ShouyepygaActivity;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

public class LoginTest extends GridTestBase {

    @Test
    public void seededUserSignsInAndSeesHome() {
        Activity home = signIn("wangge");
        assertEquals(ShouyepygaActivity.class, home.getClass());
        waitFor("tabs", () -> screenText(home.getWindow().getDecorView()).contains("工作台"));
        System.out.println(screenText(home.getWindow().getDecorView()));
    }
}
