/*
 * Title bar for the event detail screen: the left text goes back, and the right text opens the
 * handling record screen for the event whose "id" is in the arguments. That screen is reached
 * through an implicit action built from the app's package name, so it resolves only if an activity
 * declares that action.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;

public class EventDetailTitleFragment extends SlbBaseLazyFragmentNewCate {
    private TextView tv_center;
    private TextView tv_left;
    private TextView tv_right;
    private String eventId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_title1;
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected void updateArgumentsData(Object object) {
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
    }

    private void findView(View view) {
        eventId = getArguments().getString("id");
        tv_center = view.findViewById(R.id.tv_center);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_center.setText("事件详情");
        tv_right.setText("事件记录");
    }

    private void setClick() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity's back handling rather than finishing directly, so the
                // activity decides what back does.
                requireActivity().onBackPressed();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.HandlingRecordActivity");
                intent.putExtra("id", eventId);
                startActivity(intent);
            }
        });
    }
}
