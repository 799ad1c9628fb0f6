/*
 * Builds the home screen from a server-supplied tab list: pages fill a weighted area above a
 * one-row footer grid with one column per tab. The tab beans' enable flags hold the selection, and
 * set_footer_change marks exactly one, while current_pos records which page is showing. Pages are
 * created on first visit by ShouyeFragmentFactory from the numeric tab id. They are added under a
 * tag built from id, name and page class and found again by that tag, so tag(), switchFragment and
 * footer_onclick must agree on it.
 */
package com.pelvivel.appindex.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.SlbLoginUtil;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页: hosts one child fragment per navigation tab of the server list (argument "tablayoutId") in
 * R.id.container, switched with hide/show so each tab keeps its state, and the footer of tabs
 * (ShouyeFragmentAdapter) below it. The "ShouyeFragment" broadcast selects a tab ("id") or counts
 * a back press ("query1"): two presses within 1.5 s leave the app.
 */
public class ShouyeFragment extends SlbBaseLazyFragmentNew {

    private static final String SAVED_CURRENT_ID = "currentId";

    /**
     * The same bean objects back the footer adapter, so changing their enable flags changes what
     * the footer draws.
     */
    private List<BjyyBeanYewu3> mNavigationList;
    private ShouyeFragmentFactory shouyeFragmentFactory;
    private ShouyeFragmentAdapter mFooterAdapter;
    private RecyclerView recyclerViewFooter;
    private FragmentManager fragmentManager;
    private MessageReceiverIndex mMessageReceiver;
    /**
     * Starts at 0, so the first back press is always far from it and only shows the toast.
     */
    private long exitTime;

    public static ShouyeFragment getInstance(Bundle bundle) {
        ShouyeFragment shouyeFragment = new ShouyeFragment();
        if (bundle != null) shouyeFragment.setArguments(bundle);
        return shouyeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouye_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tab pages above, the footer row below.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the pages take whatever height the footer leaves.
        root.addView(super.onCreateView(inflater, root, savedInstanceState), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        recyclerViewFooter = new RecyclerView(inflater.getContext());
        root.addView(recyclerViewFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // Unchecked cast; the argument must hold a List of BjyyBeanYewu3.
        mNavigationList = (List<BjyyBeanYewu3>) getArguments().getSerializable("tablayoutId");

        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ShouyeFragment");
        // Registered before the empty-list check, so it exists even with no tabs; onDestroy
        // unregisters it.
        LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).registerReceiver(mMessageReceiver, filter);

        // With no tabs there is no factory, footer adapter or page, and the receiver ignores tab
        // ids.
        if (mNavigationList == null || mNavigationList.size() == 0) {
            return;
        }
        shouyeFragmentFactory = new ShouyeFragmentFactory(mNavigationList);
        // One span per tab puts every tab in a single row.
        recyclerViewFooter.setLayoutManager(new GridLayoutManager(getActivity(), mNavigationList.size(), GridLayoutManager.VERTICAL, false));
        mFooterAdapter = new ShouyeFragmentAdapter();
        recyclerViewFooter.setAdapter(mFooterAdapter);
        mFooterAdapter.setNewData(mNavigationList);
        // Item and child clicks both go to footer_onclick, whichever view the layout makes
        // clickable.
        mFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                footer_onclick(position);
            }
        });
        mFooterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                footer_onclick(position);
            }
        });

        // The tab shown first: the saved one, else the one the server marks enabled, else the first.
        int position = 0;
        for (int i = 0; i < mNavigationList.size(); i++) {
            if (mNavigationList.get(i).isEnable()) {
                position = i;
                break;
            }
        }
        if (savedInstanceState != null) {
            // A saved index outside the list is ignored: with 2 tabs a saved 3 keeps the computed
            // position.
            int id = savedInstanceState.getInt(SAVED_CURRENT_ID, position);
            if (id >= 0 && id < mNavigationList.size()) position = id;
        }
        set_footer_change(mNavigationList.get(position));
        // Setting current_pos before switchFragment makes position equal current_pos, so nothing
        // is hidden on the first switch.
        current_pos = position;
        switchFragment(position);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets setup reopen the same tab after recreation.
        outState.putInt(SAVED_CURRENT_ID, current_pos);
    }

    private void footer_onclick(final int position) {
        // Posted on every footer tap, including taps on the tab already open.
        EventBus.getDefault().post(new EventActionInfo("EVENT_BUS_FIRST_PAGE_UPDATE"));
        // The open tab is the one whose flag set_footer_change turned on.
        if (position == current_pos && mNavigationList.get(position).isEnable()) {
            // Tapping the open tab again asks its page to refresh.
            Fragment fragment = fragmentManager.findFragmentByTag(tag(position));
            // Pages of other types are not refreshed; true is passed as the second argument of
            // getCate.
            if (fragment instanceof SlbBaseLazyFragmentNew) {
                ((SlbBaseLazyFragmentNew) fragment).getCate(mNavigationList.get(position).getId(), true);
            } else if (fragment instanceof SlbBaseLazyFragmentNewCate) {
                ((SlbBaseLazyFragmentNewCate) fragment).getCate(mNavigationList.get(position).getId(), true);
            }
            return;
        }
        // Tabs whose url contains "login" run the switch inside the Runnable handed to
        // loginTowhere, not here.
        if (mNavigationList.get(position).getUrl() != null && mNavigationList.get(position).getUrl().contains("login")) {
            SlbLoginUtil.get().loginTowhere(getActivity(), new Runnable() {
                @Override
                public void run() {
                    set_footer_change(mNavigationList.get(position));
                    switchFragment(position);
                }
            });
        } else {
            set_footer_change(mNavigationList.get(position));
            switchFragment(position);
        }
    }

    /**
     * Only the given tab is drawn as selected.
     */
    private void set_footer_change(BjyyBeanYewu3 bean) {
        // Clears every flag before setting one, so exactly one tab is marked; the whole footer is
        // redrawn.
        for (int i = 0; i < mNavigationList.size(); i++) {
            mNavigationList.get(i).setEnable(false);
        }
        bean.setEnable(true);
        mFooterAdapter.notifyDataSetChanged();
    }

    private String tag(int position) {
        BjyyBeanYewu3 bean = mNavigationList.get(position);
        // Example: id "2", name "A" and page class B give tag "2_A_B". The id must parse as an
        // int, or NumberFormatException is thrown.
        return bean.getId() + "_" + bean.getName() + "_" + shouyeFragmentFactory.getNavigationClass(Integer.parseInt(bean.getId())).getSimpleName();
    }

    //切换页面
    private void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragmentPre = fragmentManager.findFragmentByTag(tag(current_pos));
        // Hidden, not removed, so the old page keeps its views and state.
        if (fragmentPre != null && position != current_pos) {
            fragmentTransaction.hide(fragmentPre);
        }
        Fragment fragmentNow = fragmentManager.findFragmentByTag(tag(position));
        // A page already added is just shown again.
        if (fragmentNow != null && fragmentNow.isAdded()) {
            fragmentTransaction.show(fragmentNow);
        } else {
            try {
                BjyyBeanYewu3 bean = mNavigationList.get(position);
                // newInstance needs a public no-argument constructor; if it fails, the exceptions
                // below are logged and the transaction commits without a new page.
                fragmentNow = shouyeFragmentFactory.getNavigationClass(Integer.parseInt(bean.getId())).newInstance();
                // Each tab page gets its tab id, and the tab bean (its url is the content category
                // of the news tabs).
                Bundle mBundle = new Bundle();
                mBundle.putString("tablayoutId", bean.getId());
                mBundle.putSerializable("feileiBean", bean);
                fragmentNow.setArguments(mBundle);
                // Added under the tag() value so later lookups by position find it.
                fragmentTransaction.add(R.id.container, fragmentNow, tag(position));
                fragmentTransaction.show(fragmentNow);
                if (fragmentNow instanceof SlbBaseLazyFragmentNew) {
                    ((SlbBaseLazyFragmentNew) fragmentNow).give_id(bean.getId());
                } else if (fragmentNow instanceof SlbBaseLazyFragmentNewCate) {
                    ((SlbBaseLazyFragmentNewCate) fragmentNow).give_id(bean.getId());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }
        // Commits even after the state was saved, for example when reached from the broadcast
        // receiver; the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Updated even when page creation failed above.
        current_pos = position;
    }

    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"ShouyeFragment".equals(intent.getAction())) {
                return;
            }
            // A null factory means setup found no tabs, so tab ids are ignored.
            if (!TextUtils.isEmpty(intent.getStringExtra("id")) && shouyeFragmentFactory != null) {
                for (int i = 0; i < mNavigationList.size(); i++) {
                    // TextUtils.equals also matches when both ids are null.
                    if (TextUtils.equals(mNavigationList.get(i).getId(), intent.getStringExtra("id"))) {
                        footer_onclick(i);
                        break;
                    }
                }
            }
            // A non-empty "query1" counts as one back press.
            if (!TextUtils.isEmpty(intent.getStringExtra("query1"))) {
                exit();
            }
        }
    }

    private void exit() {
        // Example: a press at 10000 ms sets exitTime. A press at 11000 ms is 1000 ms later and
        // finishes every activity. One at 12000 ms would show the toast again and reset exitTime.
        if (System.currentTimeMillis() - exitTime < 1500L) {
            ActivityUtils.finishAllActivities();
        } else {
            ToastUtils.showLong("再次点击退出程序哟 ~");
            exitTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        if (mMessageReceiver != null) {
            // Unregistered with the same application-context manager it was registered with.
            LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }
}
