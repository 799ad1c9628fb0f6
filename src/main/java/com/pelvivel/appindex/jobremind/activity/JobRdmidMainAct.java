/*
 * Hosts JobRemindFragment in the activity's container frame and adds it only once.
 */
package com.pelvivel.appindex.jobremind.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.jobremind.fragment.JobRemindFragment;
import com.pelvivel.libutils.app.FragmentHelper;

public class JobRdmidMainAct extends SlbBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gztfragmentshouye;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // After recreation the fragment manager restores a fragment with this tag; adding another
        // one would stack a second copy, so setup returns early.
        if (getSupportFragmentManager().findFragmentByTag(JobRemindFragment.class.getName()) != null) {
            return;
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment bjNewsSamllVideoFragment = FragmentHelper.newFragment(JobRemindFragment.class, new Bundle());
        // The fragment's class name is used as its tag, which is what the check above looks up.
        transaction.add(R.id.container_framelayout, bjNewsSamllVideoFragment, bjNewsSamllVideoFragment.getClass().getName())
                .show(bjNewsSamllVideoFragment).commit();
    }
}
