package com.pelvivel.biz1;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 画面换肤: a page hands over its title views (and an optional background view) when it opens and
 * releases them when it is destroyed, so the skin of the page it shows can be applied to them.
 */
public class BanbenCommonUtilszbiz1 {

    private static WeakReference<Activity> activityRef;
    private static WeakReference<TextView> titleRef;
    private static WeakReference<TextView> title2Ref;
    private static WeakReference<View> backgroundRef;

    /**
     * Remembers the page and its skinnable views. Any of the views may be null.
     */
    public static void changeUrl(Activity activity, TextView title, TextView title2, View background) {
        activityRef = new WeakReference<>(activity);
        titleRef = new WeakReference<>(title);
        title2Ref = new WeakReference<>(title2);
        backgroundRef = new WeakReference<>(background);
    }

    /**
     * Releases the views remembered by changeUrl; called from the page's onDestroy.
     */
    public static void changeUrl_ondes() {
        activityRef = null;
        titleRef = null;
        title2Ref = null;
        backgroundRef = null;
    }
}
