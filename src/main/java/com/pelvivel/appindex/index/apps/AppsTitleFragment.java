/*
 * Header of the apps tab: it binds the header views, fills in the user name and avatar from the
 * login record cached in MMKV, and passes taps on the search view to HiosHelperNew with a search
 * route built from the app's own package name.
 */
package com.pelvivel.appindex.index.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libglide47.base.CircleImageView;
import com.pelvivel.libutils.data.MmkvUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;

public class AppsTitleFragment extends SlbBaseLazyFragmentNew {
    private TextView tvUserName;
    private TextView tvorg;
    private CircleImageView ivHead;
    private TextView tvSearch;
    private TextView tvDate;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps_title;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
    }
    private void findView(View view) {
        tvUserName= view.findViewById(R.id.tv_user_name);
        tvorg= view.findViewById(R.id.tv_org);
        ivHead= view.findViewById(R.id.iv_head);
        tvSearch= view.findViewById(R.id.tv_search);
        tvDate= view.findViewById(R.id.tv_date);
        // The login record is stored as JSON under the key loginuserInfo; when it is absent, the
        // name keeps its layout text and no avatar is loaded.
        FloginBean1 userinfo = MmkvUtils.getInstance().get_common_json("loginuserInfo",FloginBean1.class);
        if(userinfo!= null && !"".equals(userinfo)){
            tvUserName.setText(userinfo.getName());
            // Glide loads the logo URL into the circular view and shows the placeholder drawable
            // until the image arrives.
            Glide.with(requireContext())
                    .load(userinfo.getLogo())
                    .placeholder(com.pelvivel.common.R.drawable.icon_head_temp1)
                    .into(ivHead);
        }
    }

    private void setClick() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "dataability://" + AppUtils.getAppPackageName()
                        + ".hs.act.slbapp.SearchAppActivity{act}";
                HiosHelperNew.resolveAd(requireActivity(), this,url);
            }
        });
    }

}
