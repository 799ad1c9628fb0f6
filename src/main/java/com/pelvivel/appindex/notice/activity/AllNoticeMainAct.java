/*
 * Shows the full notice screen by taking each fragment class from NoticeFragmentFactory and
 * placing a new instance into the container view whose id is that class's key, all in one
 * transaction. Every fragment receives the same "全部通知" title argument. Pressing back posts a
 * RefreshData event after the default back handling, so subscribers can reload once the user
 * leaves this screen.
 */
package com.pelvivel.appindex.notice.activity;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.apps.RefreshData;
import com.pelvivel.appindex.notice.factory.NoticeFragmentFactory;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libutils.app.FragmentHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe  全部通知列表
 */
public class AllNoticeMainAct extends SlbBase{




/**=============================================创建和初始化==============================================================*/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_notice;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setFragment();

    }

    private void setFragment() {
        /*初始化 fragment start*/
        SparseArrayCompat<Class<? extends SlbBaseFragment>> allFragment = NoticeFragmentFactory.get();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // One Bundle is shared by every fragment built in the loop, so each one gets the same
        // "title" argument.
        Bundle bundle = new Bundle();
        bundle.putString("title", "全部通知");
        for (int i = 0; i < allFragment.size(); i++) {

            SlbBaseFragment fragment = (SlbBaseFragment) FragmentHelper.newFragment(allFragment.valueAt(i), bundle);
            // The factory key doubles as the container view id, and the fragment's class name is
            // its tag, so each class can be found again with findFragmentByTag.
            ft.replace(allFragment.keyAt(i), fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of the change being lost if that state is restored.
        ft.commitAllowingStateLoss();
        /*初始化 fragment end*/

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so the event is sent even though the activity is
        // already finishing.
        EventBus.getDefault().post(new RefreshData());
    }
}
