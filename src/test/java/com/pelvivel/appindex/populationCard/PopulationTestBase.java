package com.pelvivel.appindex.populationCard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvivel.testing.GridTestBase;

import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the population-card and nucleic-acid tests. */
public abstract class PopulationTestBase extends GridTestBase {

    /** The last shown TextView with exactly this text (popups are added last), or null. */
    public static TextView findText(View root, String text) {
        TextView found = null;
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    found = t;
                }
            }
        }
        return found;
    }

    /** Taps the shown text: the text itself or the nearest parent that takes the tap (a row, a tag). */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        waitFor("\"" + text + "\" shown", () -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor("idle", () -> true);
    }

    /** The view of the shown fragment of this class (a home tab page), searched through the nested managers. */
    public static View page(Activity activity, Class<? extends Fragment> cls) {
        View v = page(((FragmentActivity) activity).getSupportFragmentManager(), cls);
        if (v == null) {
            throw new AssertionError(cls.getSimpleName() + " is not shown");
        }
        return v;
    }

    private static View page(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
            View v = f.isAdded() ? page(f.getChildFragmentManager(), cls) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The latest toast's text (utilcode's toasts carry it in their own view). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return screenText(toast.getView()).trim();
    }

    public static String shownText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /**
     * Types a person into the collection form (PopulationCardCollectAct), picks 女 and, unless
     * null, the house 东湖小区1号楼1单元{@code house}, and taps 采集 → 确定.
     */
    public static void collect(Activity form, String name, String idNo, String house) {
        ((TextView) form.findViewById(com.pelvivel.appindex.R.id.edt2)).setText(name);
        ((TextView) form.findViewById(com.pelvivel.appindex.R.id.edt3)).setText(idNo);
        ((TextView) form.findViewById(com.pelvivel.appindex.R.id.edt4)).setText("13900000099");
        form.findViewById(com.pelvivel.appindex.R.id.rl4).performClick();
        tap(form, "女");
        if (house != null) {
            form.findViewById(com.pelvivel.appindex.R.id.tv_address).performClick();
            for (String level : new String[]{"东湖小区", "1号楼", "1单元", house}) {
                tap(form, level);
            }
        }
        form.findViewById(com.pelvivel.appindex.R.id.rl7).performClick();
        tap(form, "确定");
    }

    /** Signs in as the grid worker and opens a home tab by its name. */
    public static Activity openTab(String tab) {
        Activity home = signIn("wangge");
        tap(home, tab);
        return home;
    }
}
