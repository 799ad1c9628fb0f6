/*
 * Exercises the 资讯 news tab on a 2000dp tall screen. It covers the shown city, the notice marquee,
 * categories with their latest articles, changing the city, paging a category list, opening an
 * article, and a category link that carries only its query. openNewsTab signs in and taps the tab.
 * It then advances the looper past the container's 1.5 s delay and waits for 推荐阅读. find and
 * tapText locate a visible TextView by its exact text and click the nearest ancestor that handles
 * clicks.
 */
package com.pelvivel.appindex.index.new1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appcommon.web.activity.H5WebAct;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.bean.DwCity;
import com.pelvivel.appindex.fenlei.ShouyeCateAct1;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The news tab (资讯): city, notices, categories with their latest content, a category's list.
 * The page stacks marquee, banner, buttons and the content list, so a tall screen shows the list whole.
 */
@Config(qualifiers = "h2000dp")
public class NewsTest extends GridTestBase {

    /** Taps the list row (or view) that shows the given text. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + screenText(root));
        while (!(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling runs any work the click posted, so the caller sees its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree, so hidden text is never matched.
        // contentEquals compares styled text by its characters.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits until the screen shows the text; on a timeout tells what it showed instead. */
    public static void waitShown(View root, String text) {
        try {
            waitFor(text, () -> screenText(root).contains(text));
        } catch (AssertionError e) {
            // The wait's own message is kept and the screen text is added after it.
            throw new AssertionError(e.getMessage() + "; shown:\n" + screenText(root));
        }
    }

    /** Signs in and opens the 资讯 tab (its container waits 1.5 s before adding the page). */
    static View openNewsTab() {
        Activity home = signIn("wangge");
        View root = home.getWindow().getDecorView();
        waitFor("tabs", () -> screenText(root).contains("资讯列表"));
        tapText(root, "资讯");
        // 1600 ms is enough to run past the container's 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitShown(root, "推荐阅读");
        return root;
    }

    @Test
    public void newsTabShowsChosenCityNoticesAndCategoriesWithLatestContent() {
        DwCity city = new DwCity();
        city.setName("北京");
        // The city is stored before the tab opens, so the tab reads it instead of a located one.
        MmkvUtils.getInstance().set_common_json2("city", city);
        String shown = screenText(openNewsTab());
        assertTrue(shown, shown.contains("北京"));
        assertTrue(shown.contains("关于召开12月支部大会的通知"));            // newest party notice in the marquee
        // each category heads its newest articles
        int dj = shown.indexOf("党建动态"), zc = shown.indexOf("政策解读");
        // Order check: 党建动态 comes before 政策解读, and 推荐阅读 comes last. Each article is then checked
        // to fall under its own category.
        assertTrue(shown, dj >= 0 && zc > dj && shown.indexOf("推荐阅读") > zc);
        int c1 = shown.indexOf("城关镇召开党建引领基层治理推进会"), c3 = shown.indexOf("一图读懂网格化服务管理办法");
        assertTrue(shown, c1 > dj && c1 < zc && c3 > zc);
    }

    @Test
    public void choosingAnotherCityShowsItAndReloads() {
        View root = openNewsTab();
        // The stored ShouyeF1News1 entry is removed, so its return later proves that the page
        // reloaded after the city change.
        MmkvUtils.getInstance().remove_common("ShouyeF1News1");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With no city known, the city field reads 定位失败. Tapping it opens the city dialog, where
        // 上海 is picked.
        tapText(root, "定位失败");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上海");
        assertTrue(find(root, "上海") instanceof TextView);
        assertEquals("上海", MmkvUtils.getInstance().get_common_json("city", DwCity.class).getName());
        waitFor("reload", () -> MmkvUtils.getInstance().get_common("ShouyeF1News1") != null);
        assertTrue(screenText(root).contains("党建动态"));
    }

    @Test
    public void categoryOpensItsArticlesPagedAndAnArticleOpensItsPage() {
        tapText(openNewsTab(), "党建动态");
        ShouyeCateAct1 list = (ShouyeCateAct1) followNextActivity();
        View root = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.baserecycleview_recyclerView1);
        // The first page holds 10 of the category's articles; one load-more adds the remaining 2,
        // for 12.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 10);
        String shown = screenText(root);
        assertTrue(shown, shown.contains("党建动态") && shown.contains("城关镇召开党建引领基层治理推进会"));
        assertFalse(shown.contains("一图读懂网格化服务管理办法"));                    // another category
        ((SmartRefreshLayout) list.findViewById(R.id.baserecycleview_refreshLayout1)).autoLoadMore();
        // autoLoadMore only starts the loading once its animation has run, so the looper is given
        // a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 12);

        tapText(root, "城关镇召开党建引领基层治理推进会");
        H5WebAct page = (H5WebAct) followNextActivity();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The article row opens H5WebAct, whose first content child is the WebView that loaded the
        // article's link.
        assertEquals("https://news.example.org/c1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCategoryLinkWithOnlyItsQueryShowsTheLinksTitle() {
        // The data URI carries only query1 to query3. query2 must become the title even without
        // any extras.
        Activity list = start(new Intent("com.pelvivel.appindex.hs.act.slbapp.ShouyeCateAct2")
                .setData(Uri.parse("dataability://com.pelvivel.appindex.hs.act.slbapp.ShouyeCateAct2?query1=1&query2=通知公告&query3=1")));
        assertEquals("通知公告", ((TextView) list.findViewById(R.id.tv_center)).getText().toString());
    }
}
