/*
 * Tests the apps tab: my apps and city apps, editing and saving my apps, choosing a region, to-do
 * and message counts, and the content search reached from the news tab. await wraps waitFor,
 * advancing the main looper 50 ms on each check and adding the screen text to a failure.
 * openAppsTab signs in as "wangge", can store a city in MMKV under "city", and switches from the
 * news screen to "应用". between cuts one section of the screen text so lists compare as
 * newline-joined strings, and myAppsOnServer reads back the saved apps with the stored token.
 */
package com.pelvivel.appindex.index.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.appcommon.bean.DwCity;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.new1.NewsTest;
import com.pelvivel.appsearch.pygasearch.PygaSearchListAct;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The apps tab (应用), editing my apps, to-do and messages, and the content search. */
@Config(qualifiers = "h2000dp")
public class AppsTabTest extends GridTestBase {

    /** waitFor that also runs the main looper's clock (refresh animations, frames). */
    private static void await(View root, String text) {
        try {
            waitFor(text, () -> {
                // Each check advances the main looper 50 ms so delayed posts, such as refresh
                // animations, get to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return screenText(root).contains(text);
            });
        } catch (AssertionError e) {
            // Rethrows with the shown text added, so a failed wait reports what the screen held
            // instead.
            throw new AssertionError(e.getMessage() + "; shown:\n" + screenText(root));
        }
    }

    /** Signs in as wangge, with the city the news tab's picker stores, and opens the 应用 tab. */
    private static View openAppsTab(String city) {
        Activity home = signIn("wangge");
        // The city is stored after sign-in and before the tab is opened.
        if (city != null) {
            DwCity c = new DwCity();
            c.setName(city);
            MmkvUtils.getInstance().set_common_json2("city", c);
        }
        View root = home.getWindow().getDecorView();
        await(root, "资讯列表");
        NewsTest.tapText(root, "应用");
        await(root, "全部通知");
        return root;
    }

    /** The texts shown between two texts. */
    private static String between(View root, String from, String to) {
        String s = screenText(root);
        int i = s.indexOf(from);
        // Runs from the start of from up to the first to after it. Example: "我的应用" to "事件办理" gives
        // text beginning "我的应用" and ending just before "事件办理".
        return s.substring(i, s.indexOf(to, i));
    }

    @Test
    public void appsTabListsMyAppsAndCityApps() {
        View root = openAppsTab("示范县");
        await(root, "县政务公开");
        // My apps are listed in order between the header and "事件办理", each followed by a newline.
        assertEquals("我的应用\n编辑\n事件列表\n人口采集\n全部通知\n", between(root, "我的应用", "事件办理"));
        assertEquals("示范县", ((TextView) root.findViewById(R.id.tv_sxyy11)).getText().toString());
        String region = between(root, "县级特色应用", "工作台");
        assertTrue(region, region.contains("县政务公开\n便民服务"));
    }

    @Test
    public void addingAppInEditModeAndSavingKeepsItInMyApps() {
        View root = openAppsTab(null);
        NewsTest.tapText(root, "编辑");
        Activity edit = followNextActivity();
        View e = edit.getWindow().getDecorView();
        await(e, "督办记录");
        // Before adding, "督办事件" is not among the selected apps at the top of the edit screen.
        assertFalse(screenText(e), between(e, "取消", "事件办理").contains("督办事件"));
        ((View) NewsTest.find(e, "督办事件").getParent()).findViewById(R.id.tv2).performClick();
        waitFor("added", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return between(e, "取消", "事件办理").contains("督办事件");
        });
        edit.findViewById(R.id.tv_bc).performClick();
        // Saving is checked on the server, not only on screen.
        waitFor("saved", () -> myAppsOnServer().contains("督办事件"));
        // the tab reloads my apps as saved
        waitFor("tab reloaded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return screenText(root).contains("我的应用\n编辑\n事件列表\n人口采集\n全部通知\n督办事件\n");
        });
        // the next load of the edit screen shows my apps as the server now keeps them
        View a = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.FenleiAct22")).getWindow().getDecorView();
        await(a, "督办记录");
        assertEquals("取消\n保存\n事件列表\n人口采集\n全部通知\n督办事件\n", between(a, "取消", "事件办理"));
    }

    @Test
    public void choosingARegionShowsThatRegionsApps() {
        // A stored location of "青岛" with no chosen city makes the tab's label show the located
        // city.
        com.pelvivel.liblocations.LocationBean located = new com.pelvivel.liblocations.LocationBean();
        located.setCity("青岛");
        MmkvUtils.getInstance().set_common_json2("location", located);
        View root = openAppsTab(null);      // a first sign-in: no city chosen, the label shows the located one
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        NewsTest.tapText(root, "青岛");
        assertEquals(RegionSwitchingAct.class, followNextActivity().getClass());
        // The region choices are shown in a dialog, where tapping "济南" picks it.
        NewsTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "济南");
        await(root, "城市服务");
        assertEquals("济南", ((TextView) root.findViewById(R.id.tv_bc)).getText().toString());
        // The choice is saved to MMKV under "city" as a DwCity, and rl_sxyy11 then shows that
        // city's name.
        assertEquals("济南", MmkvUtils.getInstance().get_common_json("city", DwCity.class).getName());
        assertTrue(root.findViewById(R.id.rl_sxyy11).isShown());
        assertEquals("济南", ((TextView) root.findViewById(R.id.tv_sxyy11)).getText().toString());
    }

    /** What the server answers the signed-in user for my apps. */
    private String myAppsOnServer() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port()
                    + "/gwapi/workbenchserver/api/workbench/select/my/app").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Sends the token kept in SPUtils as a bearer token, so the server answers for the
            // signed-in user.
            c.setRequestProperty("Authorization", "Bearer " + com.blankj.utilcode.util.SPUtils.getInstance().getString("token"));
            c.getOutputStream().write("{}".getBytes());
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException ex) {
            throw new AssertionError(ex);
        }
    }

    @Test
    public void toDoAndMessagesShowTheirUnreadCounts() {
        View root = openAppsTab(null);
        View todo = root.findViewById(R.id.fragment_item_3), msg = root.findViewById(R.id.fragment_item_4);
        await(todo, "核实东湖小区新入住人员");
        // Each count is read from tv_count inside its own item once that item's first entry is
        // shown.
        assertEquals("2", ((TextView) todo.findViewById(R.id.tv_count)).getText().toString());
        await(msg, "请完成本周走访任务");
        assertEquals("1", ((TextView) msg.findViewById(R.id.tv_count)).getText().toString());
    }

    private static Activity openContentSearch() {
        Activity home = signIn("wangge");
        View root = home.getWindow().getDecorView();
        await(root, "资讯列表");
        NewsTest.tapText(root, "资讯");
        // Advances the main looper 1.6 s so delayed work posted by the news tab runs before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        await(root, "推荐阅读");
        root.findViewById(R.id.iv_sysm1).performClick();
        Activity search = followNextActivity();
        assertEquals(PygaSearchListAct.class, search.getClass());
        return search;
    }

    private static void typeAndEnter(Activity search, String text) {
        EditText box = search.findViewById(com.pelvivel.appsearch.R.id.edit_query1);
        box.setText(text);
        // Sends both the down and the up of Enter, as a real key press would.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void contentSearchListsMatchesAndKeepsTheTerm() {
        Activity search = openContentSearch();
        View s = search.getWindow().getDecorView();
        typeAndEnter(search, "网格");
        await(s, "优秀网格员事迹展播");
        assertTrue(screenText(s).contains("一图读懂网格化服务管理办法"));
        assertFalse(screenText(s).contains("邻里互助暖人心"));
        search.findViewById(com.pelvivel.appsearch.R.id.tv_search2).performClick();
        View tags = search.findViewById(com.pelvivel.appsearch.R.id.id_flowlayout);
        // After the search, the history tags hold just the searched term "网格".
        assertEquals("网格\n", screenText(tags));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        Activity search = openContentSearch();
        typeAndEnter(search, "");
        // Two seconds of clock leave time for any search that was started to answer before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // an empty keyword sent to the search would list every article
        assertFalse(screenText(search.getWindow().getDecorView()).contains("邻里互助暖人心"));
    }
}
