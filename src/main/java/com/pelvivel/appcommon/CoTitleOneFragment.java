package com.pelvivel.appcommon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;

/**
 * 通用标题栏：左侧返回，中间显示参数 "title"；参数 "right" 非空时右侧显示该文字，
 * 点击进入批量督办页（SuperviseAllHandleActivity），为空时右侧隐藏。
 */
public class CoTitleOneFragment extends SlbBaseLazyFragmentNewCate {

    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_title1;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        tv_left = rootView.findViewById(R.id.tv_left);
        tv_center = rootView.findViewById(R.id.tv_center);
        tv_right = rootView.findViewById(R.id.tv_right);
        String title = "";
        String right = "";
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            right = getArguments().getString("right", "");
        }
        tv_center.setText(title);
        if (TextUtils.isEmpty(right)) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(right);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HiosHelperNew.resolveAd(getActivity(), CoTitleOneFragment.this,
                        "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.SuperviseAllHandleActivity{act}");
            }
        });
    }

    @Override
    protected void updateArgumentsData(Object data) {
    }

    @Override
    protected void onReceiveMsg(Intent intent) {
    }
}
