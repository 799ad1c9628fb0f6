/*
 * A form for changing the phone number, with fields for the old number, the new number, the image
 * captcha text and the SMS code. setup binds the presenter and requests the captcha image right
 * away, and tapping the image requests it again. The SMS button needs the new number and the
 * captcha text, then starts a 60-second countdown and asks for a message. Save needs all four
 * fields, shows a progress dialog and submits the change. On success it broadcasts
 * "UpdateUserinfo" locally and pops back; the no-data and fail callbacks toast and dismiss the
 * dialog.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvivel.appcommon.CountdownUtil;
import com.pelvivel.appcommon.utils.MprogressDialogUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.presenter.FsUpdatePhonePresenter;
import com.pelvivel.biz1.view.FsUpdatePhoneView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

public class ChangePhoneFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener, FsUpdatePhoneView {

    private ImageView tv_left;
    private TextView tv_center;
    private TextView tv_right;
    private FsUpdatePhonePresenter fsUpdatePhonePresenter;
    private EditText edt1;
    private EditText edt2;
    private EditText edt3;
    private EditText edt4;
    private ImageView tv_txewm;
    private Button tv_hqyzm;

    public static ChangePhoneFragment newInstance(Bundle args) {

        ChangePhoneFragment fragment = new ChangePhoneFragment();
        if (args != null) {

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_change_phone;
    }

    @Override
    protected void setup(View view, Bundle paramBundle) {

        super.setup(view, paramBundle);

        tv_center = view.findViewById(R.id.tv_center);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        tv_hqyzm = view.findViewById(R.id.tv_hqyzm);
        edt1 = view.findViewById(R.id.edt1);
        edt2 = view.findViewById(R.id.edt2);
        edt3 = view.findViewById(R.id.edt3);
        edt4 = view.findViewById(R.id.edt4);
        tv_txewm = view.findViewById(R.id.tv_txewm);

        tv_center.setText("修改手机号");
        tv_right.setText("保存");

        tv_left.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_txewm.setOnClickListener(this);
        tv_hqyzm.setOnClickListener(this);

        // The presenter must exist before the captcha request just below it, and it is only
        // created once.
        if (fsUpdatePhonePresenter == null) {
            fsUpdatePhonePresenter = new FsUpdatePhonePresenter();
            fsUpdatePhonePresenter.onCreate(this);
        }

        // The captcha image is requested as soon as the screen is set up, so it appears without a
        // tap.
        fsUpdatePhonePresenter.getAppValidateCode("/gwapi/workbenchserver/sso/app/getAppValidateCode");

    }

    @Override
    public void onDestroy() {

        // The presenter is released before the superclass teardown runs.
        if (fsUpdatePhonePresenter != null) {
            fsUpdatePhonePresenter.onDestory();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            getFragmentManager().popBackStack();

        } else if (v.getId() == R.id.tv_right) {

            String hh1 = edt1.getText().toString().trim();
            String hh2 = edt2.getText().toString().trim();
            String hh3 = edt3.getText().toString().trim();
            String hh4 = edt4.getText().toString().trim();
            // Fields are checked in order, and only the first empty one is reported. For example,
            // a blank new number with the other three fields filled gives "请输入新手机号".
            if (TextUtils.isEmpty(hh1)) {
                ToastUtils.showLong("请输入原手机号");

            } else if (TextUtils.isEmpty(hh2)) {
                ToastUtils.showLong("请输入新手机号");

            } else if (TextUtils.isEmpty(hh3)) {
                ToastUtils.showLong("请输入图形验证码");

            } else if (TextUtils.isEmpty(hh4)) {
                ToastUtils.showLong("请输入短信验证码");

            } else {
                MprogressDialogUtils.showMprogressDialog(getActivity(), "数据保存中...");
                // The arguments go in this order: SMS code, old number, new number.
                fsUpdatePhonePresenter.getModifyTelephone("/gwapi/workbenchserver/sso/app/modifyTelephone", hh4, hh1, hh2);

            }

        } else if (v.getId() == R.id.tv_txewm) {
            fsUpdatePhonePresenter.getAppValidateCode("/gwapi/workbenchserver/sso/app/getAppValidateCode");

        } else if (v.getId() == R.id.tv_hqyzm) {
            String hh1 = edt2.getText().toString().trim();
            String hh2 = edt3.getText().toString().trim();
            if (TextUtils.isEmpty(hh1)) {
                ToastUtils.showLong("请输入新手机号");

            } else if (TextUtils.isEmpty(hh2)) {
                ToastUtils.showLong("请输入图形验证码内容");

            } else {
                // The countdown starts before the request, so the button stays counting down for
                // 60000 ms, or 60 s, even if sending fails.
                CountdownUtil.startTime(60000L, tv_hqyzm);
                // The fixed value "2003" is sent along with the new number and the captcha text.
                fsUpdatePhonePresenter.getShortMessageVeCode("/gwapi/workbenchserver/sso/app/sendMessage", "2003", hh1, hh2);

            }

        }
    }

    @Override
    public void OnUpdatePhoneSuccess(Object slbReportBean) {
        // The result's string form is passed to Glide as the image source for the captcha view.
        Glide.with(getActivity()).load(String.valueOf(slbReportBean)).into(tv_txewm);
    }

    @Override
    public void OnShortMessageVeCodeSuccess(Object bean) {
        ToastUtils.showLong(bean.toString());
    }

    @Override
    public void OnModifyTelephoneSuccess(Object bean) {
        ToastUtils.showLong(bean.toString());

        // This closes the "数据保存中..." dialog opened on save.
        MProgressDialog.dismissProgress();

        //通知更新
        Intent intent = new Intent();
        intent.setAction("UpdateUserinfo");
        // The local broadcast with action "UpdateUserinfo" lets receivers in this app react to the
        // new number.
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(intent);

        //跳转返回
        getFragmentManager().popBackStack();
    }

    @Override
    public void OnUpdatePhoneNodata(String nodata) {
        ToastUtils.showLong(nodata);
        // This callback and the fail callback are the view's only error paths, and both dismiss
        // the progress dialog whether or not a save dialog is showing.
        MProgressDialog.dismissProgress();
    }

    @Override
    public void OnUpdatePhoneFail(String fail) {
        ToastUtils.showLong(fail);
        MProgressDialog.dismissProgress();
    }

}
