/*
 * A menu with two rows, each of which swaps a new child screen into the activity's framelayoutMe
 * container. The rl2 and rl3 fields hold the views with the opposite ids, but onClick dispatches
 * by view id, so the field names don't matter. Each tap creates a fresh fragment, replaces the
 * container's content with it and records the transaction on the back stack, so popping the stack
 * brings this menu back.
 */
package com.pelvivel.appindex.index.shezhi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;

/**
 * 账号安全
 *
 */

public class AccountSecurityFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener {
    private TextView Tvcentercontent;
    private RelativeLayout rl3;
    private RelativeLayout rl2;
    private ChangePhoneFragment changePhoneFragment;
    private ChangeLoginLogFragment changeLoginLogFragment;
    private FragmentManager fmanager;
    private FragmentTransaction ftransaction;
    /**
     * This id must exist in the hosting activity's layout, because the transactions go through the
     * activity's fragment manager.
     */
    private int containerId = R.id.framelayoutMe;

    public static AccountSecurityFragment newInstance(Bundle args) {

        AccountSecurityFragment fragment = new AccountSecurityFragment();
        if (args != null) {

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_account_security;
    }

    @Override
    protected void setup(View view, Bundle paramBundle) {

        super.setup(view, paramBundle);

        Tvcentercontent = view.findViewById(R.id.baserecycleview_tv_center_content1);
        ImageView iv = view.findViewById(R.id.baserecycleview_iv_back1);
        iv.setVisibility(View.GONE);

        // The ids are crossed: the rl3 field holds R.id.rl2 and the rl2 field holds R.id.rl3.
        rl3 = view.findViewById(R.id.rl2);
        rl2 = view.findViewById(R.id.rl3);
        Tvcentercontent.setText("账号安全");

        rl3.setOnClickListener(this);
        rl2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // R.id.rl2 opens the phone-change screen and R.id.rl3 opens the login log.
        if (v.getId() == R.id.rl2) {
            changePhone();
        }else if (v.getId() == R.id.rl3) {
            changeLoginLog();
        }
    }


    //修改手机号
    private void changePhone() {
        // The activity's fragment manager is used, not the child manager, so replace swaps out
        // this fragment itself. addToBackStack(null) lets the child's popBackStack restore it.
        fmanager = getActivity().getSupportFragmentManager();
        ftransaction = fmanager.beginTransaction();
        changePhoneFragment = ChangePhoneFragment.newInstance(null);
        Bundle bundle = new Bundle();
        // newInstance(null) sets no arguments, so an empty bundle is attached here instead.
        changePhoneFragment.setArguments(bundle);
        ftransaction.replace(containerId, changePhoneFragment);
        ftransaction.addToBackStack(null);
        ftransaction.commit();
    }

    //登录日志
    private void changeLoginLog() {
        fmanager = getActivity().getSupportFragmentManager();
        ftransaction = fmanager.beginTransaction();
        changeLoginLogFragment = ChangeLoginLogFragment.newInstance(null);
        Bundle bundle = new Bundle();
        changeLoginLogFragment.setArguments(bundle);
        ftransaction.replace(containerId, changeLoginLogFragment);
        ftransaction.addToBackStack(null);
        ftransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
