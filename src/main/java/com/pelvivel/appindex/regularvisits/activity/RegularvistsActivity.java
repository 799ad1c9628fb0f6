/*
 * Hosts the regular-visit list screen, drawing a watermark with the stored user's name behind it.
 * setup draws the watermark, registers a local broadcast receiver, and then places the fragments
 * from VisitListFragmentFactory into their containers. onDestroy unregisters the receiver.
 * callFragment passes content to fragments looked up by tag. Each fragment's tag is its class
 * name, set when it is placed. The receiver acts only on commonsearchaction, where it opens the
 * search screen with the text from the broadcast.
 */
package com.pelvivel.appindex.regularvisits.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.factory.VisitListFragmentFactory;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 定期走访
 */
public class RegularvistsActivity extends SlbBase {
    private FgrxxBean3 fgrxxBean;
    private TextView bg_tv;

    @Override
    protected void setup(Bundle main) {
        super.setup(main);
        bg_tv = (TextView) findViewById(R.id.bg_tv);
        // The user info is read from MMKV storage under "userInfo". When it is absent, no
        // watermark is drawn.
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo",FgrxxBean3.class);
        if (fgrxxBean!=null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(RegularvistsActivity.this, fgrxxBean.getName() + "", -25, 16));
        }

        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("commonsearchaction");
        filter.addAction("refresh_event_detail");
        // The receiver is registered before the fragments are placed and unregistered in
        // onDestroy.
        LocalBroadcastManagers.getInstance(this).registerReceiver(mMessageReceiver, filter);
        setFragment();
    }

    private void setFragment() {
        // Each key in the map is a container view id, and each value is the fragment class to
        // place in that container.
        SparseArrayCompat<Class<? extends SlbBaseFragment>> mMap = VisitListFragmentFactory.get();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("title", "定期走访");
        bundle.putString("right", "");
        for (int index = 0; index < mMap.size(); index++) {
            // All fragments are given the same Bundle, with title "定期走访" and an empty "right"
            // value.
            SlbBaseFragment mFragment = (SlbBaseFragment) FragmentHelper.newFragment(mMap.valueAt(index), bundle);
            // The class name is used as the tag, so callFragment must be given class names to
            // reach these fragments.
            mTransaction.replace(mMap.keyAt(index), mFragment, mFragment.getClass().getName());
        }
        // The transaction commits even after the activity state has been saved. If that happens,
        // the change can be lost on restore instead of throwing.
        mTransaction.commitAllowingStateLoss();
    }

    public void callFragment(Object content, String... mTag) {
        FragmentManager manager = getSupportFragmentManager();
        for (String tag : mTag) {
            // Empty tags are skipped. Only fragments that extend SlbBaseLazyFragmentNew receive
            // the content, and any other match is passed over.
            if (TextUtils.isEmpty(tag)) continue;
            Fragment mFragment = manager.findFragmentByTag(tag);
            if (mFragment != null && mFragment instanceof SlbBaseLazyFragmentNew) {
                ((SlbBaseLazyFragmentNew) mFragment).call(content);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regularvists_main;
    }

    private MessageReceiverIndex mMessageReceiver;
    //自定义广播接收者
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception raised while building or starting the search activity is caught and
            // dropped inside onReceive.
            try {
                if ("commonsearchaction".equals(intent.getAction())) {
                    String name = intent.getStringExtra("searchText");
                    // The implicit intent action is built from the app package name. The hint text
                    // and the broadcast's searchText value are passed along as extras.
                    Intent intentc = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SearchListActivityfc");
                    intentc.putExtra("search_key", "请输入上报人姓名");
                    intentc.putExtra("search_content", name);
                    startActivity(intentc);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManagers.getInstance(this).unregisterReceiver(mMessageReceiver);
    }
}
