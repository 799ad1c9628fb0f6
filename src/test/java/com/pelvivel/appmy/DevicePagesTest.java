/*
 * Opens device pages from the home screen's settings tab and checks their effect on Android state
 * under Robolectric. Covered are the stored wallpaper colour and home background, a stored and
 * scheduled alarm, and a three-second timer reaching its finish screen. Also covered are the Wi-Fi
 * switch, the kept brightness, and a scanned code leading to the contact add screen. Each page is
 * reached by tapping a settings row and following the started intent. The timer page needs its
 * service bound first, and alarm rows are counted off the main thread through one shared executor.
 */
package com.pelvivel.appmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appcommon.AppCommonUtils;
import com.pelvivel.appmy.AlarmClock.activity.AlarmClockManageActivity;
import com.pelvivel.appmy.AlarmClock.db.AlarmClockDatabase;
import com.pelvivel.appmy.timer.activity.TimerFinishActivity;
import com.pelvivel.appmy.timer.service.TimerDemoService;
import com.pelvivel.appmy.timer.widget.TimerPicker;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class DevicePagesTest extends GridTestBase {

    @Test
    public void choosingAWallpaperColourStoresItAndRepaintsHome() {
        Activity home = openSettings();
        home.findViewById(com.pelvivel.appindex.R.id.rl5).performClick();
        Activity wallpaper = followNextActivity();
        RecyclerView list = wallpaper.findViewById(R.id.recycler_view1);
        // Lays the list out by hand at 1080x1920 so a holder for adapter position 6 exists to tap;
        // without a layout findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();   // #2F7BF6
        idle();
        // After idling, the colour must be stored as the app-wide background and already painted
        // on the first child of home's rl1.
        assertEquals("#2F7BF6", AppCommonUtils.get_bg());
        View bg = ((ViewGroup) home.findViewById(com.pelvivel.appindex.R.id.rl1)).getChildAt(0);
        assertEquals(Color.parseColor("#2F7BF6"), ((ColorDrawable) bg.getBackground()).getColor());
    }

    @Test
    public void alarmMadeOnTheManageScreenIsStoredAndScheduled() {
        Activity sz = openTimerPage();
        sz.findViewById(R.id.hblayout_create_alarmclock).performClick();
        Activity manage = followNextActivity();
        assertEquals(AlarmClockManageActivity.class, manage.getClass());
        // Saves with the screen's defaults, then polls the table off the main thread until exactly
        // one alarm is stored.
        clickText(manage.getWindow().getDecorView(), "保存");
        waitFor("stored", () -> storedAlarms() == 1);
        AlarmManager alarms = (AlarmManager) sz.getSystemService(Context.ALARM_SERVICE);   // the one the page uses
        waitFor("scheduled", () -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
        // The next scheduled alarm must trigger later than now.
        assertTrue(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void timerStartedForThreeSecondsOpensItsFinishScreen() {
        Activity sz = openTimerPage();
        sz.findViewById(R.id.hblayout_timer).performClick();
        ((TimerPicker) sz.findViewById(R.id.tp_sec)).setSelected(3);
        sz.findViewById(R.id.stsrttimer).performClick();
        assertEquals("暂停", ((TextView) sz.findViewById(R.id.stsrttimer)).getText().toString());
        // Advances the clock 4 seconds, past the 3-second countdown. The finish screen's intent is
        // only read, not started, and the button must be back to '开始计时'.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(TimerFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("开始计时", ((TextView) sz.findViewById(R.id.stsrttimer)).getText().toString());
    }

    @Test
    public void turningWifiOffOnThePageTurnsTheManagerOff() {
        // Permissions are granted before opening the page, and Wi-Fi starts enabled, so one tap on
        // switch_wifi must leave it disabled.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS);
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        Activity home = openSettings();
        home.findViewById(com.pelvivel.appindex.R.id.rl6).performClick();
        Activity page = followNextActivity();
        View toggle = page.findViewById(R.id.switch_wifi);
        toggle.performClick();
        idle();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void openingSoundAndBrightnessKeepsTheBrightness() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_SETTINGS);
        // Stores a system brightness and opens the page twice. Each opening must show the same
        // value, and the stored brightness must be unchanged afterwards.
        android.provider.Settings.System.putInt(app().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 227);
        Activity home = openSettings();
        for (int i = 0; i < 2; i++) {
            home.findViewById(com.pelvivel.appindex.R.id.rl7).performClick();
            Activity page = followNextActivity();
            assertEquals("89", ((TextView) page.findViewById(R.id.tv_ldsize)).getText().toString());
            page.finish();
        }
        assertEquals(227, android.provider.Settings.System.getInt(app().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void scannedCodeEndsOnTheChatAddScreen() throws Exception {
        MySaomaAct scan = (MySaomaAct) start(new Intent("com.pelvivel.appindex.hs.act.slbapp.MySaomaAct"));
        // handleFrame gets a QR frame for "U1002" built by another test's helper and must accept
        // it; the scan screen then starts the contact add screen and finishes.
        assertTrue(scan.handleFrame(com.pelvivel.appindex.index.fragment.KshsShouyeFragmentTest.qrFrame("U1002")));
        assertEquals(com.tencent.qcloud.tuikit.tuicontact.AddMoreActivity.class, followNextActivity().getClass());
        assertTrue(scan.isFinishing());
    }

    // ---- helpers

    /** The alarm and timer page, opened from the settings tab; its service is bound as the system would. */
    private static Activity openTimerPage() {
        // Creates the service and registers its binder for that component, so the page's
        // bindService connects to this instance.
        TimerDemoService service = Robolectric.buildService(TimerDemoService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), TimerDemoService.class), service.onBind(null));
        Activity home = openSettings();
        home.findViewById(com.pelvivel.appindex.R.id.rl8).performClick();
        return followNextActivity();
    }

    private static Activity openSettings() {
        Activity home = signIn("wangge");
        // Waits for the tab label, taps it, then waits for rl8 so the settings rows exist before a
        // test taps one.
        waitFor("tabs", () -> screenText(home.getWindow().getDecorView()).contains("设置"));
        clickText(home.getWindow().getDecorView(), "设置");
        waitFor("general settings", () -> home.findViewById(com.pelvivel.appindex.R.id.rl8) != null);
        return home;
    }

    /**
     * One worker thread shared by every test in the class; storedAlarms blocks on it.
     */
    private static final java.util.concurrent.ExecutorService DB = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Room refuses the main thread: the count is read on another, as the app's view model does. */
    private static int storedAlarms() {
        try {
            // Blocks until the query finishes and turns any failure, interruption included, into
            // an AssertionError.
            return DB.submit(
                    () -> AlarmClockDatabase.getInstance(app()).alarmClockDao().selectAllWithoutLiveData().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs only the tasks already due; unlike idleFor it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
