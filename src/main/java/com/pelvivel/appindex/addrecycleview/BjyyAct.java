/*
 * Hosts a single content fragment in R.id.container_framelayout and forwards arbitrary data to
 * hosted fragments found by tag. setup adds BjyyActFragment1 under its class name as tag, and
 * callFragment uses that same tag scheme to reach it later.
 */
package com.pelvivel.appindex.addrecycleview;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.addrecycleview.fragment1.BjyyActFragment1;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;

/**
 * 应用: hosts BjyyActFragment1 (my apps), tagged with its class name, and passes data on to its
 * fragments by tag through callFragment.
 */
public class BjyyAct extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // After recreation the FragmentManager restores the earlier fragment under this tag, so
        // the check stops a second copy being stacked on top.
        if (getSupportFragmentManager().findFragmentByTag(BjyyActFragment1.class.getName()) == null) {
            // Created with an empty Bundle of arguments.
            Fragment fragment = FragmentHelper.newFragment(BjyyActFragment1.class, new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_framelayout, fragment, BjyyActFragment1.class.getName())
                    .show(fragment).commit();
        }
    }

    /**
     * 调用fragment中   非特指实现的方法
     */
    public void callFragment(Object data, String... tags) {
        FragmentManager fm = getSupportFragmentManager();
        // The same data object goes to every matching fragment, in the order the tags are given.
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                Fragment fragment = fm.findFragmentByTag(tag);
                // Empty tags, unknown tags and fragments of other types are skipped without error.
                if (fragment instanceof SlbBaseLazyFragmentNew) {
                    ((SlbBaseLazyFragmentNew) fragment).call(data);
                }
            }
        }
    }
}
