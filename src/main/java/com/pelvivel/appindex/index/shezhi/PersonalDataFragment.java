/*
 * Shows the signed-in user's profile read from the common store: photo, name and phone under
 * "loginuserInfo", and organization and sex under "UserBaseExtendInfo". retryData fills the views
 * in setup, and again whenever the local broadcast "refreshPersonal" reaches the receiver that
 * setup registers and onDestroy unregisters. Tapping the photo passes a launch of the photo
 * screen, with the current image URL, to SlbLoginUtil. Tapping the name row opens an input dialog
 * whose confirmed text replaces the name shown.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.DemoXPopupListener;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.UserBaseExtendInfoByIdcardHashBean;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libglide47.base.GlideImageView;
import com.pelvivel.libutils.SlbLoginUtil;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class PersonalDataFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener {
    private RelativeLayout rl2;
    private GlideImageView iv_headportrait;
    private TextView tv_personalphone, tv_personalname, tv_personalsex, tv_jtzw6, tvTitle;
    private ImageView back;
    /**
     * Holds the last non-empty logo URL seen by retryData; it starts empty, and a later empty logo
     * does not clear it.
     */
    private String ImgUrl = "";
    /**
     * The same instance is registered in setup and unregistered in onDestroy.
     */
    private MessageReceiverIndex mMessageReceiver;

    public static PersonalDataFragment newInstance(Bundle bundle) {
        PersonalDataFragment fragment = new PersonalDataFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }


    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        tvTitle = (TextView) rootView.findViewById(R.id.baserecycleview_tv_center_content1);
        back = (ImageView) rootView.findViewById(R.id.baserecycleview_iv_back1);
        rl2 = (RelativeLayout) rootView.findViewById(R.id.rl2);
        rl2.setOnClickListener(this);
        iv_headportrait = (GlideImageView) rootView.findViewById(R.id.iv_headportrait);
        tv_personalphone = (TextView) rootView.findViewById(R.id.tv_personalphone);
        tv_personalname = (TextView) rootView.findViewById(R.id.tv_personalname);

        tv_personalsex = (TextView) rootView.findViewById(R.id.tv_personalsex);
        tv_jtzw6 = (TextView) rootView.findViewById(R.id.tv_jtzw6);
        back.setVisibility(View.GONE);
        tvTitle.setText("个人资料");
        // The views are filled before the receiver is registered, so the first display does not
        // wait for a broadcast.
        retryData();
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("refreshPersonal");
        // Registered with the host activity; onDestroy unregisters this same receiver through the
        // same manager.
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
        iv_headportrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo-screen launch is wrapped in a Runnable and handed to
                // SlbLoginUtil.loginTowhere together with the activity.
                SlbLoginUtil.get().loginTowhere(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MySettingMyPhotoAct");
                        // ImgUrl is read when the Runnable runs, so it carries the latest value
                        // set by retryData.
                        intent.putExtra("imageUrl", ImgUrl);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void retryData() {
        // When the lookup yields null, no view is touched and any text already shown stays.
        FloginBean1 fgrxxBean = MmkvUtils.getInstance().get_common_json("loginuserInfo", FloginBean1.class);
        if (fgrxxBean != null) {
            // Glide is bound to this fragment, so the load follows the fragment's lifecycle, and
            // the placeholder shows until an image is set.
            Glide.with(PersonalDataFragment.this).load(fgrxxBean.getLogo())
                    .placeholder(com.pelvivel.common.R.drawable.icon_head_temp1)
                    .into(iv_headportrait);
            tv_personalname.setText(fgrxxBean.getName());
            tv_personalphone.setText(fgrxxBean.getTelephone());
            if (!TextUtils.isEmpty(fgrxxBean.getLogo())) {
                ImgUrl = fgrxxBean.getLogo();
            }
            // Extended info is read only when login info exists; when it is null, organization and
            // sex keep their current text.
            UserBaseExtendInfoByIdcardHashBean userBaseExtendInfo = MmkvUtils.getInstance().get_common_json("UserBaseExtendInfo", UserBaseExtendInfoByIdcardHashBean.class);
            if (userBaseExtendInfo != null) {
                // A null or empty organization name is shown as an empty string.
                tv_jtzw6.setText((userBaseExtendInfo.getOrgName() != null && !"".equals(userBaseExtendInfo.getOrgName())) ? userBaseExtendInfo.getOrgName() : "");
                // Only the exact string "1" shows 男 (male); every other value, including null or
                // empty, shows 女 (female).
                if (userBaseExtendInfo.getSex() != null && !"".equals(userBaseExtendInfo.getSex()) && userBaseExtendInfo.getSex().equals("1")) {
                    tv_personalsex.setText("男");
                } else {
                    tv_personalsex.setText("女");

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl2) {
            // Only the rl2 row is wired to this handler, and it opens the input dialog with type
            // "name".
            xpopwindows("姓名修改", "请填写姓名…", "name");

        }
    }

    /*自定义输入弹窗*/
    public void xpopwindows(String title, String hint, String type) {
        // The type argument picks the branch in the confirm callback, and only "name" changes a
        // view. The dialog opens the soft keyboard automatically and uses the light theme.
        new XPopup.Builder(getActivity())
                .maxWidth((int) (XPopupUtils.getWindowWidth(getActivity()) * 2F))
                .hasStatusBarShadow(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .autoOpenSoftInput(true)
                .isDarkTheme(false)
                .setPopupCallback(new DemoXPopupListener())
                .asInputConfirm(title, null, null, hint, new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        FgrxxBean fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);

                        // Null or empty input is ignored, so the name shown stays as it was.
                        if (text == null || "".equals(text)) {
                        } else {
                            if (type.equals("name")) {
                                // Only the view changes; nothing is written to the store here, so
                                // the next retryData shows the stored name again.
                                tv_personalname.setText(text);
                                if (fgrxxBean != null) {
                                    if (text == null || "".equals(text)) {
                                        ToastUtils.showLong("姓名不能为空");
                                    }
                                }
                            } else if (type.equals("phone")) {
                            } else if (type.equals("sign")) {
                            }

                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so later "refreshPersonal"
        // broadcasts no longer reach retryData.
        LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();

    }

    /**
     * It is an inner, non-static class so that onReceive can call the fragment's retryData
     * directly.
     */
    public class MessageReceiverIndex extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from the action check or the refresh is caught and dropped, so
            // onReceive itself never throws.
            try {
                String actionName = intent.getAction();
                if ("refreshPersonal".equals(actionName)) {
                    retryData();
                }

            } catch (Exception e) {
            }

        }
    }

}
