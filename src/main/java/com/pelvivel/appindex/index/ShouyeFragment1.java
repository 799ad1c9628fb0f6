/*
 * Hosts one child fragment per navigation entry in a container and switches between them. setup
 * registers a local broadcast receiver, opens a popup when the avatar is clicked, builds six
 * entries, hides any children already held after a state restore, and selects a first tab through
 * footer_onclick. footer_onclick posts an event, then switches at once when the entry is already
 * enabled; otherwise it may first pass through a login step, marks the entry as the only enabled
 * one and switches. switchFragment finds children by a tag made of id, name and class simple name,
 * and shows an existing child or adds a new instance. Broadcasts with action "ShouyeFragment" can
 * select a tab by id or start the double-press exit.
 */
package com.pelvivel.appindex.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appcommon.popview.PersonalBubbleAttachPopup;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libglide47.base.CircleImageView;
import com.pelvivel.libutils.SlbLoginUtil;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShouyeFragment1 extends SlbBaseLazyFragmentNew {
     /**
      * Navigation entries in display order. Every position argument is an index into this list,
      * and each entry's id string is parsed as an int to pick the fragment class.
      */
     private List<BjyyBeanYewu3> mNavigationList;

    CircleImageView iv1;
    /**
     * Returns a new instance and attaches the bundle as arguments only when it is non-null.
     */
    public static ShouyeFragment1 getInstance(Bundle bundle) {
        ShouyeFragment1 shouyeFragment = new ShouyeFragment1();
        if (bundle != null) shouyeFragment.setArguments(bundle);
        return shouyeFragment;
    }


    /*扩展用*/
    private void initFragments(Bundle bundle) {
        // The list is rebuilt on each call. Only the first entry starts enabled, and every url
        // here contains "login", so selecting any other entry goes through the login step in
        // footer_onclick.
        mNavigationList = new ArrayList<>();
        mNavigationList.add(new BjyyBeanYewu3("11", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "资讯", "https2?condition=login", true));
        mNavigationList.add(new BjyyBeanYewu3("22", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "工作台", "https1?condition=login", false));
        mNavigationList.add(new BjyyBeanYewu3("33", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "消息", "com.pelvivel.appindex.index.activity.GztFragmentXiaoxiAct?condition=login", false));

        mNavigationList.add(new BjyyBeanYewu3("44", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "通讯录", "com.pelvivel.appindex.index.activity.GztFragmentXiaoxiAct2?condition=login", false));

        mNavigationList.add(new BjyyBeanYewu3("55", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "视频会议", "com.pelvivel.appcommon.ytx.YHCReserveListActivity2?condition=login", false));

        mNavigationList.add(new BjyyBeanYewu3("66", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "设置", "com.pelvivel.appindex.index.activity.GztFragmentMyAct?condition=login", false));

        if (mNavigationList != null && mNavigationList.size() > 0) {
            // The factory maps each numeric id to a fragment class and is built from the same list
            // that navTabUpdate receives.
            shouyeFragmentFactory = new ShouyeFragmentFactory(mNavigationList);
            shouyeFragmentFactory.navTabUpdate(mNavigationList);
            // After a state restore the child FragmentManager may already hold fragments under
            // these tags. Hiding them all first leaves only the tab selected below visible.
            for (int i = 0; i < mNavigationList.size(); i++) {
                // Integer.parseInt throws NumberFormatException on an id that is not numeric, so
                // ids must be digit strings such as "11".
                Class<? extends Fragment> clazz = shouyeFragmentFactory.getNavigationClass(Integer.parseInt(mNavigationList.get(i).getId()));
                // Gives tags of the form "22_<name>_<SimpleName>". switchFragment builds the same
                // form, so its lookups find these fragments.
                String tag1 = mNavigationList.get(i).getId() + "_" + mNavigationList.get(i).getName() + "_" + clazz.getSimpleName();
				MyLogUtil.e("ShouyeFragment->initFragments->tag1", tag1);
                Fragment fragment2 = fragmentManager.findFragmentByTag(tag1);
                if (fragment2 != null && fragment2.isAdded()) {
                    fragmentManager.beginTransaction().hide(fragment2).commitAllowingStateLoss();
                }
            }
            // restore the selected tab from the saved state
            if (bundle != null) {
                // Falls back to 0 when the key is absent.
                int id = bundle.getInt("currentId", 0);
                if (id >= 0 && id <= mNavigationList.size()) current_pos = id;
            }
            if (mNavigationList != null && mNavigationList.size() > 0) {
                // This list has six entries, so the else branch runs and the first tab is selected
                // even when a saved index was read. The saved index only takes effect for lists of
                // one or two entries.
                if (mNavigationList.size() <= 2) {
                    footer_onclick(current_pos);
                } else {
                    footer_onclick(0);
                }
            }
        }
    }
    //切换页面
    private void switchFragment(final int position,boolean isneedMustLogin) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // classNow belongs to the target tab and classPre to the tab now shown. current_pos is
        // read here before it is updated at the end.
        Class<? extends Fragment> classNow = shouyeFragmentFactory.getNavigationClass(Integer.parseInt(mNavigationList.get(position).getId()));
        Class<? extends Fragment> classPre = shouyeFragmentFactory.getNavigationClass(Integer.parseInt(mNavigationList.get(current_pos).getId()));
        try {
            // Both classes are instantiated through their no-arg constructors to get the simple
            // names for the tags. fragment2 is added only when no fragment exists yet for the
            // target tag.
            Fragment fragment1 = classPre.newInstance();
            Fragment fragment2 = classNow.newInstance();
            String tag1 = mNavigationList.get(current_pos).getId()+"_"+ mNavigationList.get(current_pos).getName()+"_"+fragment1.getClass().getSimpleName();
            String tag2 = mNavigationList.get(position).getId()+"_"+ mNavigationList.get(position).getName()+"_"+fragment2.getClass().getSimpleName();
            // fragment1_array is the existing fragment for the target tab (tag2), and
            // fragment2_array is the one for the current tab (tag1).
            Fragment fragment1_array = fragmentManager.findFragmentByTag(tag2);
            Fragment fragment2_array = fragmentManager.findFragmentByTag(tag1);
            // An already attached target is shown again with its state kept. When position equals
            // current_pos both tags match, so the same fragment is hidden and then shown.
            if (fragment1_array != null && fragment1_array.isAdded()) {
                fragmentTransaction.hide(fragment2_array);
                fragmentTransaction.show(fragment1_array);
            } else {
                if (fragment2_array != null) {
                    fragmentTransaction.hide(fragment2_array);
                }
                // Otherwise a new fragment is added under tag2, with its tab id as the
                // "tablayoutId" argument, for example "33" for the third entry.
                Bundle mBundle = new Bundle();
                mBundle.putString("tablayoutId",mNavigationList.get(position).getId()+"");
                fragment2.setArguments(mBundle);
				MyLogUtil.e("ShouyeFragment->switchFragment->tag1", tag2);
                fragmentTransaction.add(R.id.container, fragment2, tag2);
                fragmentTransaction.show(fragment2);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, for example
        // from the login callback or a broadcast. Such a change is not kept in the saved state.
        fragmentTransaction.commitAllowingStateLoss();
        current_pos = position;

    }

    private FragmentManager fragmentManager;
    private ShouyeFragmentFactory shouyeFragmentFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouye_fragment;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // The receiver is registered in findview during setup. Setting it to null stops a second
        // call from unregistering it again.
        if (mMessageReceiver != null && getActivity() != null) {
            LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        // Registers the broadcast receiver and needs getActivity() to be non-null at this point.
        findview();
        iv1 = v.findViewById(R.id.iv1);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked avatar, so v.findViewById(R.id.iv1) returns the view itself as
                // the anchor. The offsets of 10dp and 185dp are converted to pixels, and the popup
                // is destroyed on dismiss.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(v.findViewById(R.id.iv1))
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .popupPosition(PopupPosition.Right)
                     .offsetX(XPopupUtils.dp2px(getContext(),10))
                      .offsetY(XPopupUtils.dp2px(getContext(),185))
                        .asCustom(new PersonalBubbleAttachPopup(getContext()))
                        .show();
            }
        });

        // Must be assigned before initFragments, which uses it at once.
        fragmentManager = getChildFragmentManager();
        initFragments(savedInstanceState);
    }

    /**
     * Posts the page-update event on every selection, before any login. An enabled entry is the
     * tab already marked as selected, so it switches with no login and leaves the enabled flags
     * unchanged.
     */
    private void footer_onclick(int position) {

        EventActionInfo eventCenter = new EventActionInfo("EVENT_BUS_FIRST_PAGE_UPDATE");
        EventBus.getDefault().post(eventCenter);

        if(mNavigationList.get(position).isEnable()){
			switchFragment(position, true);
		}else{
			// For urls containing "login", the flag update and the switch are deferred to the
			// Runnable given to loginTowhere. SlbLoginUtil decides whether and when that Runnable
			// runs.
			if(mNavigationList.get(position).getUrl().contains("login")){
                SlbLoginUtil.get().loginTowhere(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        set_footer_change(mNavigationList.get(position));
                        switchFragment(position,false);
                    }
                });
            }else{
                set_footer_change(mNavigationList.get(position));
                switchFragment(position,false);
            }
        }
    }
 /**
  * Clears the enabled flag on every entry and then sets it on the given entry, so exactly one
  * entry ends up enabled. ShouyeFragmentAdapter reads this flag to choose the selected look.
  */
 private void set_footer_change(BjyyBeanYewu3 bjyyBeanYewu2){
     for (int i = 0; i < mNavigationList.size(); i++) {

         BjyyBeanYewu3 ServiceClassEntity = mNavigationList.get(i);
         if (ServiceClassEntity.isEnable()) ServiceClassEntity.setEnable(false);
     }
     // mark only the selected tab as enabled

     bjyyBeanYewu2.setEnable(true);
    }

    private MessageReceiverIndex mMessageReceiver;
    /**
     * Time in milliseconds of the last exit prompt. It stays 0 until the first prompt.
     */
    private long exitTime;

    private void findview() {

        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        // Only this action reaches the receiver. Its extra "id" selects a tab and its extra
        // "query1" requests an exit.
        filter.addAction("ShouyeFragment");
        LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if ("ShouyeFragment".equals(intent.getAction())) {
                    if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                        // Falls back to the current tab when no entry id matches, so an unknown id
                        // reselects the tab already shown. If ids repeat, the last match wins.
                        int target = current_pos;
                        for (int i = 0; i < mNavigationList.size(); i++) {
                            if (TextUtils.equals(mNavigationList.get(i).getId(), intent.getStringExtra("id"))) {
                                target = i;
                            }
                        }
                        footer_onclick(target);
                    }
                    TextUtils.isEmpty(intent.getStringExtra("mobid"));
                    if (!TextUtils.isEmpty(intent.getStringExtra("query1"))) {
                        exit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void exit() {

        // Two exit requests within 1500 ms finish all activities. For example, a request at t=0
        // shows the toast and records the time, one at t=1200 exits, and one at t=2000 would only
        // show the toast again.
        if (System.currentTimeMillis() - exitTime < 1500L) {
            ActivityUtils.finishAllActivities();
        } else {
            ToastUtils.showLong("再次点击退出程序哟 ~");
            exitTime = System.currentTimeMillis();
        }
    }

}
