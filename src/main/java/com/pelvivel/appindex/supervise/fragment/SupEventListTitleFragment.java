/*
 * Puts the title from the fragment arguments into the centre text and routes taps on all three
 * title texts to one onClick. setup finds the views before setClick attaches this fragment as
 * their listener, and onClick picks its branch by the tapped view's id.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.supervise.pop.SuperviseBottomPop;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;

/**
 * Title bar for the supervise list. Left finishes the activity, right opens the record screen, and
 * the centre opens the bottom menu (SuperviseBottomPop: batch supervision, records).
 */
public class SupEventListTitleFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener {

    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_right2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sueventlist_title;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        findView(rootView);
        setClick();
    }

    private void findView(View view) {
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_right2 = (TextView) view.findViewById(R.id.tv_right2);
        // The fragment must have arguments; when the title key is missing, the centre text is
        // empty.
        String title = getArguments().getString("title", "");
        tv_center.setText(title);
    }

    private void setClick() {
        tv_left.setOnClickListener(this);
        tv_center.setOnClickListener(this);
        tv_right2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            // Closes the whole host activity, not just this fragment.
            requireActivity().finish();
        } else if (view.getId() == R.id.tv_center) {
            new XPopup.Builder(getContext()).asCustom(new SuperviseBottomPop(getContext())).show();
        } else if (view.getId() == R.id.tv_right2) {
            // Opens the record screen through HiosHelperNew, using an address built from the
            // running app's package name rather than an explicit Intent.
            HiosHelperNew.resolveAd(getActivity(), this, "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.SuperviseRecordActivity{act}");
        }
    }

    @Override
    protected void updateArgumentsData(Object argus) {

    }

    @Override
    protected void onReceiveMsg(Intent msg) {

    }
}
