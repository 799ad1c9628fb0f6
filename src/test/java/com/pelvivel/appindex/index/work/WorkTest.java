package com.pelvivel.appindex.index.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvivel.appindex.index.new1.NewsTest;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

/** The 消息 tab: message modules with unread counts, a module's messages, a message's page. */
public class WorkTest extends GridTestBase {

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void modulesThenTheChosenModulesMessagesThenAMessagesPage() {
        Activity home = signIn("wangge");
        View root = home.getWindow().getDecorView();
        waitFor("tabs", () -> screenText(root).contains("资讯列表"));
        NewsTest.tapText(root, "消息");
        NewsTest.waitShown(root, "系统通知");
        String shown = screenText(root);
        // 事件消息: one of its two messages unread, newest 12-05; 系统通知: one unread (another user's is not counted)
        assertTrue(shown, shown.contains("事件消息\n测试数据\n2026-12-05 09:00:00\n1\n"));
        assertTrue(shown, shown.contains("系统通知\n测试数据\n2026-12-07 08:00:00\n1\n"));

        // a second module's messages replace the first's, from its first page
        NewsTest.tapText(root, "事件消息");
        NewsTest.waitShown(root, "事件被督办");
        NewsTest.tapText(root, "系统通知");
        NewsTest.waitShown(root, "系统升级公告");
        assertFalse(screenText(root).contains("事件被督办"));          // a message of the other module

        NewsTest.tapText(root, "系统升级公告");
        waitFor("page", () -> webView(root) != null);
        assertEquals("https://msg.example.org/wmsg3.html", shadowOf(webView(root)).getLastLoadedUrl());
    }
}
