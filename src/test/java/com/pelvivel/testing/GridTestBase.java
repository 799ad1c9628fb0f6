package com.pelvivel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.CompoundButton;

import org.robolectric.RuntimeEnvironment;

import com.pelvivel.applogin.SlbLoginNew1Activity;
import com.pelvivel.libutils.data.MmkvUtils;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import gridserver.GridServer;

/**
 * Every test runs against a fresh back end stand-in on a free port of this machine; the app's
 * base URLs are pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GridTestBase {

    protected GridServer server;
    private static int testNumber;

    @Before
    public void startServer() {
        // each test's clock starts hours after the last one's, so a library's double-tap guard
        // (a static last-tap time, e.g. PictureSelector's) never spans two tests
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(++testNumber));
        server = GridServer.start(0);
        String url = "http://127.0.0.1:" + server.port();
        BuildConfigyewu.SERVER_ISERVICE_NEW1 = url;
        BuildConfigyewu.SERVER_ISERVICE_NEW2 = url;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the screens of a finished test are never destroyed: drop the app-wide buses that still
        // hold them, as a new process would start without them
        for (Class<?> bus : new Class<?>[]{com.pelvivel.libutils.app.LocalBroadcastManagers.class, org.greenrobot.eventbus.EventBus.class}) {
            java.lang.reflect.Field f = bus.getDeclaredField(bus == org.greenrobot.eventbus.EventBus.class ? "defaultInstance" : "instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Does what the system does with the app's next startActivity: resolves its action (or
     * component) in the manifest and starts that screen with the same intent.
     */
    public static Activity followNextActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    public static Activity start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            throw new AssertionError("nothing in the manifest takes " + intent);
        }
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the launcher, fills in the login form and taps 登录. */
    public static SlbLoginNew1Activity typeLogin(String user, String password) {
        SlbLoginNew1Activity login = Robolectric.buildActivity(SlbLoginNew1Activity.class).setup().get();
        // the login form shows once the start configuration has answered
        waitFor("login screen", () -> login.findViewById(com.pelvivel.applogin.R.id.edt1) != null);
        ((EditText) login.findViewById(com.pelvivel.applogin.R.id.edt1)).setText(user);
        ((EditText) login.findViewById(com.pelvivel.applogin.R.id.edt2)).setText(password);
        ((CompoundButton) login.findViewById(com.pelvivel.applogin.R.id.rad_agreement1)).setChecked(true);
        login.findViewById(com.pelvivel.applogin.R.id.tv1).performClick();
        return login;
    }

    /** Signs in through the launcher and returns the home screen it opens. */
    public static Activity signIn(String user) {
        SlbLoginNew1Activity login = typeLogin(user, "123456");
        waitFor("sign-in", () -> login.isFinishing() && MmkvUtils.getInstance().get_common("roleInfo") != null);
        return followNextActivity();
    }

    /** The text of the latest toast, whether made with makeText or with a custom view (utilcode). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = screenText(toast.getView()).trim();
        }
        return text == null ? null : text.toString();
    }

    /** Clicks the last shown text equal to {@code text} (a newer popup is added later), or its nearest clickable parent. */
    public static void clickText(View root, String text) {
        View[] found = new View[1];
        findLast(root, text, found);
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to click for " + text);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void findLast(View view, String text, View[] found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findLast(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The texts of the shown TextViews of a view tree, in order, one per line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until every HTTP call the app has made has answered: a user types once a screen has loaded. */
    public static void waitForAnswers() {
        waitFor("the screen's answers", () -> {
            try {
                java.lang.reflect.Method client = com.fosung.lighthouse.tdszapp1.RetrofitNetNew2.class.getDeclaredMethod("getClient");
                client.setAccessible(true);
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.invoke(null)).dispatcher();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper until the condition holds; the HTTP calls answer on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: "
                        + latestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
