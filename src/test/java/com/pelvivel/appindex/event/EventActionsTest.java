/*
 * Drives each action on an event through the real screens against a local test server, then reads
 * the event back over HTTP to check what the server stored. A test signs in as a role ("wangge" or
 * "xianji"), opens the event's detail through openDetail, taps one action button via action, fills
 * the form that opens and submits through confirm, which taps submit, confirms the dialog and
 * waits for the form to finish. Server state is read through post, which feeds event, info and
 * taskedUnits; serverRefusalReachesTheForm also uses post to change the event while its form is
 * open. Views are found with findText, a depth-first search over visible views, and every click
 * goes through click, which first asserts the view is shown.
 */
package com.pelvivel.appindex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.event.activity.EventDetailActivity;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The actions on an event, each started from the button that opens it, checked on the server. */
public class EventActionsTest extends GridTestBase {

    @Test
    public void receiveFromDashboardStartsHandlingWithChosenDeadline() {
        // Reaches the event from the dashboard's to-do list rather than the detail screen, so the
        // receive button on the list row is the path under test.
        Activity home = signIn("wangge");
        waitFor("tabs", () -> findText(home.getWindow().getDecorView(), "事件") != null);
        tap(home, "事件");
        waitFor("to-do", () -> findText(home.getWindow().getDecorView(), "楼道堆放杂物") != null);
        // rowOf climbs from the title text to the row view directly under the RecyclerView, so
        // findViewById gets the receive button of that row and not of another row with the same
        // id.
        click(rowOf(findText(home.getWindow().getDecorView(), "楼道堆放杂物")).findViewById(R.id.sd_receive));
        Activity form = followNextActivity();
        click(form.findViewById(R.id.btn_sumbit));
        // Submitting before a date is picked must show the toast and leave the form open; the
        // later steps depend on the form still being there.
        assertEquals("请选择办结日期", latestToast());     // no deadline is refused
        click(form.findViewById(R.id.tv_bjrq));
        // Accepts the picker as it opens; the regex below checks only the yyyy-MM-dd shape of the
        // written date, so the test does not depend on which day it runs.
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        String deadline = ((TextView) form.findViewById(R.id.tv_bjrq)).getText().toString();
        assertTrue(deadline, deadline.matches("\\d{4}-\\d{2}-\\d{2}"));
        confirm(form, R.id.btn_sumbit);
        // The server must report status 2 and a timeoutDate equal to the exact text the form
        // showed, so the form sends the date as displayed.
        JSONObject info = info("1002");
        assertEquals(2, info.getIntValue("eventStatus"));
        assertEquals(deadline, info.getString("timeoutDate"));
    }

    @Test
    public void delegateMovesEventToChosenSubordinateGrid() {
        Activity form = action("wangge", "1003", R.id.btn_jbxj);
        ((EditText) form.findViewById(R.id.edt_content)).setText("请微网格处理");
        // A note alone is not enough: with no grid chosen the form must refuse with the toast
        // below.
        click(form.findViewById(R.id.btn_sumbit));
        assertEquals("交办网格不能为空", latestToast());
        click(form.findViewById(R.id.tv_assign_network));
        // The grid list has to appear after this single tap; unlike choose, no second tap is
        // tried.
        waitFor("grids shown on the first tap", () -> findText(form.getWindow().getDecorView(), "东湖1号楼微网格") != null);
        tap(form, "东湖1号楼微网格");
        // Closes the picker; the picked grid is what the submit then sends as handleOrgId.
        click(form.getWindow().getDecorView().findViewById(R.id.btn_ok));
        confirm(form, R.id.btn_sumbit);
        JSONObject info = info("1003");
        // The picked grid is stored as "G11111", and the status is expected to read 1.
        assertEquals("G11111", info.getString("handleOrgId"));
        assertEquals(1, info.getIntValue("eventStatus"));
    }

    @Test
    public void reportUpMovesEventToParentGrid() {
        // escalate opens event 1003 as the grid worker, types the reason and submits, so this test
        // and the next two differ only in button and reason.
        escalate(R.id.btn_report, "需要社区协调");
        JSONObject info = info("1003");
        // The parent grid is expected as "G111", while the delegate test sends the same event to
        // "G11111"; both expect status 1.
        assertEquals("G111", info.getString("handleOrgId"));
        assertEquals(1, info.getIntValue("eventStatus"));
    }

    @Test
    public void closeAsUnableClosesEvent() {
        escalate(R.id.btn_unabletohandle, "不属于受理范围");
        // The server is expected to report status 5 after this action.
        assertEquals(5, info("1003").getIntValue("eventStatus"));
    }

    @Test
    public void sendBackMarksEventReturned() {
        escalate(R.id.btn_return, "信息不全");
        // Send-back is checked through the status name the server returns, not a numeric status.
        assertEquals("已退回", info("1003").getString("eventStatusName"));
    }

    @Test
    public void assignCreatesTasksForChosenGridAndDepartment() {
        // Assign is done as "xianji" on event 1010, a county-level user.
        Activity form = action("xianji", "1010", R.id.btn_assign);
        ((EditText) form.findViewById(R.id.edt_note)).setText("请协助清理");
        // Tapping the end time first must be refused, so the end picker depends on a start time
        // already being set.
        click(form.findViewById(R.id.tv_end_time));
        assertEquals("请先选择开始时间", latestToast());
        // With no times chosen, submit reports the missing start time before any other missing
        // field.
        click(form.findViewById(R.id.btn_sumbit));
        assertEquals("请选择开始时间", latestToast());
        // Each pickToday opens the date dialog and accepts what it offers, filling start and end
        // in that order.
        pickToday(form, R.id.tv_start_time);
        pickToday(form, R.id.tv_end_time);
        choose(form, R.id.tv_assign_network, "新城街道");
        choose(form, R.id.tv_municipal_departments, "县城市管理局");
        confirm(form, R.id.btn_sumbit);
        // containsAll rather than equals, because the event may already hold tasks for other
        // units.
        assertTrue(taskedUnits("1010").containsAll(Arrays.asList("新城街道", "县城市管理局")));
    }

    @Test
    public void whistleAddsTasksToTheEventsTaskSet() {
        Activity form = action("xianji", "1010", R.id.btn_fqcs);
        // The whistle form for 1010 loads the event's earlier task set; this wait passes only once
        // its note "组织清理河道" has been filled in.
        waitFor("earlier set", () -> "组织清理河道".equals(((EditText) form.findViewById(R.id.edt_note)).getText().toString()));
        choose(form, R.id.tv_assign_network, "东湖社区");
        choose(form, R.id.tv_municipal_departments, "县住房和城乡建设局");
        confirm(form, R.id.btn_sumbit);
        // the earlier set (TS4: 城关镇, 东湖第一网格) keeps its tasks and gains the new picks
        List<String> units = taskedUnits("1010");
        // Passing units.toString() as the message prints the whole list when a unit is missing.
        assertTrue(units.toString(), units.containsAll(Arrays.asList("城关镇", "东湖第一网格", "东湖社区", "县住房和城乡建设局")));
        // businessId stays "TS4", so the new tasks join the existing set instead of starting a new
        // one.
        assertEquals("TS4", info("1010").getString("businessId"));
    }

    @Test
    public void gridWorkerWhistlesWithOneSinkingUnitAndNoGrid() {
        // The same whistle button, for the grid worker on event 1003, gives a form with a
        // different set of sections.
        Activity form = action("wangge", "1003", R.id.btn_fqcs);
        // Sections appear only once the form has loaded, so the hidden-grid check below would pass
        // trivially without this wait.
        waitFor("sections", () -> form.findViewById(R.id.view_xcznbm).isShown());
        waitForAnswers();
        assertFalse(form.findViewById(R.id.view_wgmc).isShown());      // only county grids pick a grid
        // The worker picks a unit in tv_skip_dep instead of a grid or department, and that unit
        // must become a tasked unit.
        choose(form, R.id.tv_skip_dep, "城关派出所");
        confirm(form, R.id.btn_sumbit);
        assertTrue(taskedUnits("1003").contains("城关派出所"));
    }

    @Test
    public void whistleWithNoGridOrDepartmentChosenIsRefused() {
        // Event 1013 has no earlier task set, so the grid and department fields start empty.
        Activity form = action("xianji", "1013", R.id.btn_fqcs);     // a county grid, no earlier set
        waitFor("sections", () -> form.findViewById(R.id.view_wgmc).isShown());
        click(form.findViewById(R.id.btn_sumbit));
        // With neither a grid nor a department picked, the form must refuse with one combined
        // toast and stay open.
        assertEquals("请选择网格名称、市职能部门", latestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void handleStoresNoteAndUploadedPhotoAndShowsDone() throws Exception {
        // Handling goes through two steps of one form: btn_sumbit checks note and photo, then
        // btn_sumbit_tow sends.
        Activity form = action("wangge", "1003", R.id.btn_handle);
        click(form.findViewById(R.id.btn_sumbit));
        assertEquals("请输入办理说明", ShadowToast.getTextOfLatestToast());     // an empty note is refused
        // The second step (nltow) stays hidden while the note is empty.
        assertFalse(form.findViewById(R.id.nltow).isShown());
        ((EditText) form.findViewById(R.id.edt_contetn)).setText("已协调业主停止夜间施工");
        // A photo picked and then removed with "×" leaves none, so the next submit must still
        // refuse for want of a photo.
        pickPhoto(form);
        tap(form, "×");                                                       // a photo picked, then deleted
        click(form.findViewById(R.id.btn_sumbit));
        assertEquals("请上传办理图片", ShadowToast.getTextOfLatestToast());
        // pickPhoto opens the album and answers it with a 3-byte temporary file.
        pickPhoto(form);
        click(form.findViewById(R.id.btn_sumbit));
        // After the first valid submit an upload address is stored in MMKV under "OSSuploadUrl";
        // the test waits for it before using the second step.
        waitFor("OSS address", () -> MmkvUtils.getInstance().get_common("OSSuploadUrl") != null);
        // The tapped chip "东湖第二网格" becomes the unitString the server stores below.
        tap(form, "东湖第二网格");     // a participating unit's chip
        confirm(form, R.id.btn_sumbit_tow);
        JSONObject data = event("1003");
        // The server is expected to report status 3 once the event is handled.
        assertEquals(3, data.getJSONObject("info").getIntValue("eventStatus"));
        JSONObject deal = data.getJSONObject("dealResult");
        assertEquals("已协调业主停止夜间施工", deal.getString("handleSuggestion"));
        assertEquals("东湖第二网格", deal.getString("unitString"));
        JSONObject image = deal.getJSONArray("dealImageList").getJSONObject(0);
        assertEquals("image", image.getString("imageType"));
        // Downloads the stored image by its url; a length of 3 matches the bytes pickPhoto wrote,
        // so the upload carried the picked file.
        try (InputStream in = new URL(image.getString("url")).openStream()) {
            assertEquals(3, in.readAllBytes().length);
        }
        // Reopens the detail with fresh server data to see the handled state.
        Activity detail = openDetail("1003");
        assertTrue(screenText(detail.getWindow().getDecorView()).contains("已完成"));
        assertFalse(detail.findViewById(R.id.view_bottom).isShown());     // a done event offers no actions
        assertTrue(detail.findViewById(R.id.view_event_handling).isShown());
    }

    @Test
    public void serverRefusalReachesTheForm() {
        Activity form = action("wangge", "1003", R.id.btn_unabletohandle);
        // meanwhile the event is reported up by someone else of the grid
        post("/eventManager/api/mobile/event/v1.0/eventTransfer",
                "{\"eventId\":\"1003\",\"handleCondition\":\"CONDITION_TRANSFER\",\"handleOrgId\":\"G1111\"}");
        ((EditText) form.findViewById(R.id.edt_content)).setText("不属于受理范围");
        // confirm is not used here because the form must stay open after the refusal.
        click(form.findViewById(R.id.btn_sumbit));
        tap(form, "确定");
        // The server's refusal text has to reach the form as a toast.
        waitFor("refusal", () -> "该事件不属于当前网格，无法处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The event keeps status 1, so the refused submit changed nothing on the server.
        assertEquals(1, info("1003").getIntValue("eventStatus"));
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in, opens the event's detail as the list does and taps the action button. */
    private Activity action(String user, String id, int button) {
        signIn(user);
        Activity detail = openDetail(id);
        click(detail.findViewById(button));
        // Returns the form the action button started, which callers then fill in.
        return followNextActivity();
    }

    /**
     * Shared by the three actions whose form needs only edt_content and btn_sumbit: report up,
     * unable to handle and send back.
     */
    private void escalate(int button, String reason) {
        Activity form = action("wangge", "1003", button);
        ((EditText) form.findViewById(R.id.edt_content)).setText(reason);
        confirm(form, R.id.btn_sumbit);
    }

    private Activity openDetail(String id) {
        // The detail screen gets only the "id" extra and loads everything else itself.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("id", id));
        // The event number comes from the server first; the wait ends only when the screen shows
        // it, meaning the detail has loaded.
        String number = info(id).getString("eventNumber");
        waitFor("detail", () -> screenText(detail.getWindow().getDecorView()).contains(number));
        return detail;
    }

    /** Taps the submit button, confirms the dialog and waits for the form to close. */
    private static void confirm(Activity form, int submit) {
        click(form.findViewById(submit));
        tap(form, "确定");
        // isFinishing turns true only once the form closes itself, so a form that stays open keeps
        // this condition false.
        waitFor("submitted", form::isFinishing);
    }

    private static void pickToday(Activity form, int field) {
        click(form.findViewById(field));
        // Accepts the date dialog as offered, so the field gets the dialog's starting date.
        tapIn(ShadowDialog.getLatestDialog(), "确定");
    }

    /** Opens a multi-choice popup from its field (it loads on first use), ticks one row, OK. */
    private static void choose(Activity form, int field, String row) {
        click(form.findViewById(field));
        // The popup loads its rows on first use; if the row is not shown within 1.5 s of the tap,
        // the field is tapped again and the next wait must then see it. Example: rows arriving
        // after 1.5 s cause the second tap.
        long loaded = System.currentTimeMillis() + 1500;
        waitFor(row, () -> findText(form.getWindow().getDecorView(), row) != null || System.currentTimeMillis() > loaded);
        if (findText(form.getWindow().getDecorView(), row) == null) click(form.findViewById(field));
        waitFor(row, () -> findText(form.getWindow().getDecorView(), row) != null);
        tap(form, row);
        click(form.getWindow().getDecorView().findViewById(R.id.btn_ok));
        // The field's text must then contain the ticked row, proving that OK wrote the choice
        // back.
        assertTrue(((TextView) form.findViewById(field)).getText().toString().contains(row));
    }

    /** Taps the add cell of the photo grid and answers the album with one picked photo. */
    private static void pickPhoto(Activity form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.recycler);
        // the album ignores taps within 600 ms of the clock's start (a double tap); a device is up longer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 0 is the grid's add cell while no photo is in it.
        click(photos.getChildAt(0));
        assertEquals(PictureSelectorSupporterActivity.class, followNextActivity().getClass());          // the album
        File jpg = File.createTempFile("deal", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(jpg.getAbsolutePath());
        media.setRealPath(jpg.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(1);
        media.setHeight(1);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Skips the album's own UI by calling the selector's result listener directly with one
        // LocalMedia whose path and real path both point at the 3-byte file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Two items: the add cell and the one picked photo.
        waitFor("photo shown", () -> photos.getAdapter().getItemCount() == 2);
    }

    private static void click(View v) {
        // The isShown check keeps a click from landing on a hidden view, which performClick would
        // otherwise accept.
        assertTrue("not shown: " + v, v != null && v.isShown());
        v.performClick();
        waitFor("click", () -> true);
    }

    /** Taps the shown text: the nearest view that takes clicks, the text or one of its parents. */
    private static void tap(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + "\n" + screenText(a.getWindow().getDecorView()));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static void tapIn(Dialog d, String text) {
        // Searches the dialog's own window, since a dialog's views are not in the activity's decor
        // view.
        View v = findText(d.getWindow().getDecorView(), text);
        v.performClick();
        waitFor("dialog", () -> true);
    }

    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View findText(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so GONE and INVISIBLE branches are
        // skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Children are walked from last to first, so when two views show the same text the
            // later-added one, drawn on top, is found first; a popup's "确定" wins over one in the
            // layout beneath it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The event as the server's detail route answers it. */
    private JSONObject event(String id) {
        // Posts the id as JSON to the detail route and returns its "data" object, which holds
        // "info" and, once handled, "dealResult".
        return post("/eventManager/api/mobile/event/v1.0/getEventInfo", "{\"eventId\":\"" + id + "\"}").getJSONObject("data");
    }

    private JSONObject info(String id) {
        return event(id).getJSONObject("info");
    }

    /** Names of the grids and departments the event's tasks went to. */
    private List<String> taskedUnits(String id) {
        // The task list is nested as data.data; each entry's unitName is collected in the server's
        // order.
        JSONArray a = post("/eventManager/api/mobile/task/v1.0/list/selected/grid", "{\"eventId\":\"" + id + "\"}")
                .getJSONObject("data").getJSONArray("data");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) names.add(a.getJSONObject(i).getString("unitName"));
        return names;
    }

    private JSONObject post(String path, String body) {
        try {
            // setDoOutput(true) makes HttpURLConnection send a POST to the base class's local
            // server.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any IO or parse error becomes an AssertionError, so the test fails without needing
            // throws clauses.
            throw new AssertionError(e);
        }
    }
}
