/*
 * A settings screen: a column of rows (general settings, account security, log out, personal data,
 * about) picks which of five panels fills the framelayoutMe container. setup looks up the rows and
 * gives each a ClickListener, then initFragment builds the panel list and shows panel 0. A click
 * maps the row's id to a list index, swaps the container's content through showAssignedFragment,
 * and repaints the row backgrounds so the chosen row carries the #F8F8F8 highlight. The fragments
 * list and currFragment are the state shared between setup, initFragment and the click handler.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShouyeF61 extends SlbBaseLazyFragmentNew {
    private TextView Tvcentercontent;
    /**
     * Both initFragment and showAssignedFragment replace into this container, so the framelayoutMe
     * view must be in the fragment's layout.
     */
    private int containerId = R.id.framelayoutMe;//FrameLayout的id
    /**
     * Reassigned on every panel switch to the fragment just placed in the container.
     */
    private Fragment currFragment;
    /**
     * Order matters: index 0 goes with general_settings, 1 with account_security, 2 with
     * log_out, 3 with personal_data and 4 with about_us in the click handler.
     */
    private List<Fragment> fragments;
    private FrameLayout framelayoutMe;
    private RelativeLayout general_settings;
    private RelativeLayout account_security;
    private RelativeLayout log_out;
    private RelativeLayout about_us;

    public ShouyeF61() {
        //Required empty public constructor
    }

    /**
     * Arguments are set only when args is non-null; a null args leaves the new fragment with no
     * arguments at all.
     */
    public static ShouyeF61 getInstance(Bundle args) {
        ShouyeF61 homeFragment2 = new ShouyeF61();
        if (args != null) {
            homeFragment2.setArguments(args);
        }
        return homeFragment2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouyef61;
    }

    @Override
    protected void setup(final View mRootView, Bundle savedInstanceState) {
        super.setup(mRootView,savedInstanceState);
        Tvcentercontent = (TextView) mRootView.findViewById(R.id.baserecycleview_tv_center_content1);
        ImageView baserecycleview_iv_back1 = (ImageView) mRootView.findViewById(R.id.baserecycleview_iv_back1);
        // Sets the title text; the back icon is hidden because this screen is not pushed on top of
        // another page.
        Tvcentercontent.setText("设置");
        baserecycleview_iv_back1.setVisibility(View.GONE);
        general_settings = (RelativeLayout) mRootView.findViewById(R.id.general_settings);
        account_security = (RelativeLayout) mRootView.findViewById(R.id.account_security);
        log_out = (RelativeLayout) mRootView.findViewById(R.id.log_out);
        framelayoutMe = mRootView.findViewById(R.id.framelayoutMe);
        // The personal data row keeps no field, so its listener is attached here and the click
        // handler never repaints it.
        mRootView.findViewById(R.id.personal_data).setOnClickListener(new ClickListener());
        about_us = (RelativeLayout) mRootView.findViewById(R.id.about_us);
        about_us.setOnClickListener(new ClickListener());
        // setOnClick and initFragment both read the row fields, so they must run after the
        // findViewById calls above; called earlier they would hit null fields.
        setOnClick();
        initFragment();
        donetwork();
    }

    /**
     * Builds the five panels and shows the first, marking general_settings as selected and the
     * other two rows as white.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(GeneralSettingsFragment.newInstance(null));
        fragments.add(AccountSecurityFragment.newInstance(null));
        fragments.add(LogOutFragment.newInstance(null));
        fragments.add(PersonalDataFragment.newInstance(null));
        fragments.add(AboutFragment.newInstance(null));
        // Uses the activity's support fragment manager, not a child manager, so the panel is added
        // to the activity's fragments while still going into this fragment's container.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Panel 0 is the general settings panel, which is why general_settings is the row painted
        // highlighted below.
        currFragment = fragments.get(0);
        transaction.replace(containerId, currFragment).commit();
        general_settings.setBackgroundColor(Color.parseColor("#F8F8F8"));
        account_security.setBackgroundColor(Color.parseColor("#FFFFFF"));
        log_out.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    private void setOnClick() {
        general_settings.setOnClickListener(new ClickListener());
        account_security.setOnClickListener(new ClickListener());
        log_out.setOnClickListener(new ClickListener());
    }

    /**
     * index must lie within 0..4, the size of fragments; List.get throws otherwise.
     */
    private void showAssignedFragment(int index) {
        // A new transaction per switch; replace removes whatever panel was in the container, so
        // only one panel is attached at a time.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        currFragment = fragments.get(index);
        transaction.replace(containerId, currFragment);
        transaction.commit();
    }
    class ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Each branch repaints all three rows and the about row is repainted first, so at most
            // one row keeps the #F8F8F8 highlight.
            int id=v.getId();
            // For example, a click on log_out gives an id other than about_us, so the about row
            // turns white while log_out becomes the highlighted row.
            about_us.setBackgroundColor(Color.parseColor(id == R.id.about_us ? "#F8F8F8" : "#FFFFFF"));
            if(id==R.id.personal_data){
                showAssignedFragment(3);
                general_settings.setBackgroundColor(Color.parseColor("#FFFFFF"));
                account_security.setBackgroundColor(Color.parseColor("#FFFFFF"));
                log_out.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if(id==R.id.about_us){
                showAssignedFragment(4);
                general_settings.setBackgroundColor(Color.parseColor("#FFFFFF"));
                account_security.setBackgroundColor(Color.parseColor("#FFFFFF"));
                log_out.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if(id==R.id.general_settings){
                showAssignedFragment(0);
                general_settings.setBackgroundColor(Color.parseColor("#F8F8F8"));
                account_security.setBackgroundColor(Color.parseColor("#FFFFFF"));
                log_out.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if(id==R.id.account_security){
                showAssignedFragment(1);
                general_settings.setBackgroundColor(Color.parseColor("#FFFFFF"));
                account_security.setBackgroundColor(Color.parseColor("#F8F8F8"));
                log_out.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else if(id==R.id.log_out){
                showAssignedFragment(2);
                general_settings.setBackgroundColor(Color.parseColor("#FFFFFF"));
                account_security.setBackgroundColor(Color.parseColor("#FFFFFF"));
                log_out.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
        }
    }
    @Override
    public void call(Object object) {
    }
    @Override
    public void getCate(String img, boolean isSelect) {
        // Nothing happens unless isSelect is true; a selected call shows a long toast and loads
        // nothing.
        if (!isSelect) {
            return;
        }
        ToastUtils.showLong("下拉刷新啦");
    }
    @Override
    public void give_id(String img) {
        // Only writes the received value to the error log.
        MyLogUtil.e("tablayoutId->", "give_id->" + img);
    }
    @Override
    public void onActResult(int requestCode, int resultCode, Intent data) {
    }
    @Override
    public boolean shouldShowRequestPermissionRationale(String code) {
        return super.shouldShowRequestPermissionRationale(code);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }
    private void donetwork() {
    }
}
