/*
 * Runs a two-step password reset by phone. The first panel takes the phone number and verification
 * code, and the second takes the new password twice. findview wires every clickable view to this
 * activity's onClick, and donetwork creates the shared FsForgetPwsPresenter. onClick checks the
 * fields and switches panels, or sends a code request or a reset request through that presenter.
 * The presenter answers through the FsForgetPwsView callbacks at the end, which show toasts; a
 * successful reset also closes the screen.
 */
package com.pelvivel.applogin.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvivel.appcommon.AppToastUtils;
import com.pelvivel.appcommon.CountdownUtil;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.applogin.R;
import com.pelvivel.biz1.presenter.FsForgetPwsPresenter;
import com.pelvivel.biz1.view.FsForgetPwsView;

/**
 * 忘记密码
 */
public class PhoneAct4 extends SlbBase implements View.OnClickListener, FsForgetPwsView {

    private ImageView ivLeft;
    /**
     * tv1 moves on to the password panel, tv2 submits the reset and tv_hqyzm requests a
     * verification code.
     */
    private Button tv1, tv2, tv_hqyzm;
    /**
     * ll_yzsjhm holds the phone and code inputs and ll_szxmm holds the password inputs; every tab
     * or tv1 switch makes one of them VISIBLE and the other GONE.
     */
    private LinearLayout ll_szxmm, ll_yzsjhm;
    /**
     * Tab areas that switch panels; only rlszxmm's background changes, to show which panel is
     * active.
     */
    private RelativeLayout rlyzsjhm, rlszxmm;
    /**
     * As onClick reads them: edt1 is the phone number, edt2 the verification code, edt3 the new
     * password and edt4 its confirmation.
     */
    private EditText edt1, edt2, edt3, edt4;
    /**
     * Created once in donetwork, used by the tv2 and tv_hqyzm clicks, and released in onDestroy.
     */
    private FsForgetPwsPresenter fsForgetPwsPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wjmm2;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Views must be found and listeners set before the presenter exists, and setup ends with
        // both done, so any click can use fsForgetPwsPresenter.
        findview();
        donetwork();
    }


    private void findview() {
        ivLeft = findViewById(R.id.iv_left);
        rlyzsjhm = findViewById(R.id.rlyzsjhm);
        rlszxmm = findViewById(R.id.rlszxmm);
        tv_hqyzm = findViewById(R.id.tv_hqyzm);
        ll_yzsjhm = findViewById(R.id.ll_yzsjhm);
        ll_szxmm = findViewById(R.id.ll_szxmm);

        edt1 = findViewById(R.id.edt1);
        edt2 = findViewById(R.id.edt2);
        edt3 = findViewById(R.id.edt3);
        edt4 = findViewById(R.id.edt4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);


        ivLeft.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        rlyzsjhm.setOnClickListener(this);
        rlszxmm.setOnClickListener(this);
        tv_hqyzm.setOnClickListener(this);

    }

    private void donetwork() {
        //重置密码
        if (fsForgetPwsPresenter == null) {
            fsForgetPwsPresenter = new FsForgetPwsPresenter();
            fsForgetPwsPresenter.onCreate(this);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // All four fields are read on every click, even for back. Trimming makes whitespace-only
        // input count as empty.
        String phone = edt1.getText().toString().trim();
        String yzm = edt2.getText().toString().trim();
        String firstPwd = edt3.getText().toString().trim();
        String twoPwd = edt4.getText().toString().trim();

        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv1) {

            if (TextUtils.isEmpty(phone)) {
                AppToastUtils.showToastCenter(this, "请输入注册手机号");
                return;
            }
            if (TextUtils.isEmpty(yzm)) {
                AppToastUtils.showToastCenter(this, "请输入验证码");
                return;
            }

            // The code is only checked for being non-empty here; nothing is sent, so the server
            // sees it first in the reset request. This then shows the password panel and marks its
            // tab selected.
            rlszxmm.setBackgroundResource(R.drawable.icon_szxmm_xz);
            ll_yzsjhm.setVisibility(View.GONE);
            ll_szxmm.setVisibility(View.VISIBLE);

        } else if (id == R.id.tv2) {

            if (TextUtils.isEmpty(phone)) {
                AppToastUtils.showToastCenter(this, "请输入注册手机号");
                return;
            }
            if (TextUtils.isEmpty(yzm)) {
                AppToastUtils.showToastCenter(this, "请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(firstPwd)) {
                AppToastUtils.showToastCenter(this, "请输入密码");
                return;
            }
            if (TextUtils.isEmpty(twoPwd)) {
                AppToastUtils.showToastCenter(this, "请输入确认密码");
                return;
            }

            // The trimmed values must match exactly. Input is passed to getforgetPassword in the
            // order phone, new password, code, confirmation.
            if (!firstPwd.equals(twoPwd)) {
                AppToastUtils.showToastCenter(this, "确认密码和设置新密码不符");
                return;
            }
            //重置密码
            fsForgetPwsPresenter.getforgetPassword("/gwapi/workbenchserver/sso/app/forgetPassword", phone, firstPwd, yzm, twoPwd);

        } else if (id == R.id.rlyzsjhm) {
            // Going back to the first panel needs no checks and sets rlszxmm's background to its
            // unselected state.
            rlszxmm.setBackgroundResource(R.drawable.icon_szxmm_wxz);

            ll_yzsjhm.setVisibility(View.VISIBLE);
            ll_szxmm.setVisibility(View.GONE);

        } else if (id == R.id.rlszxmm) {
            // This tab reaches the password panel without the phone and code checks tv1 applies.
            // tv2 re-checks every field before submitting.
            rlszxmm.setBackgroundResource(R.drawable.icon_szxmm_xz);
            ll_yzsjhm.setVisibility(View.GONE);
            ll_szxmm.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_hqyzm) {

            // Requesting a code needs only the phone number.
            if (TextUtils.isEmpty(phone)) {
                AppToastUtils.showToastCenter(this, "请输入注册手机号");
                return;
            }

            // The countdown on the button starts before the request goes out, so it runs even if
            // sending fails.
            CountdownUtil.startTime(60000, tv_hqyzm);
            //获取验证码
            fsForgetPwsPresenter.getShortMessageVeCode("/gwapi/workbenchserver/sso/app/sendMessage", "2002", phone);

        }
    }

    @Override
    protected void onDestroy() {
        if (fsForgetPwsPresenter != null) {
            // Release the presenter before the activity is torn down.
            fsForgetPwsPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void OnForgetPassworduccess(Object bindsuccessBean) {
        // String.valueOf shows "null" for a null result; the screen then closes after a successful
        // reset.
        AppToastUtils.showToastCenter(this, String.valueOf(bindsuccessBean));
        finish();
    }

    @Override
    public void OnShortMessageVeCodeSuccess(Object bindsuccessBean) {
        // A sent code only shows the message; the countdown keeps running.
        AppToastUtils.showToastCenter(this, String.valueOf(bindsuccessBean));
    }

    @Override
    public void OnUpdatePhoneNodata(String ok) {
        // No-data and failure answers only show a toast and leave both panels and the countdown as
        // they are.
        AppToastUtils.showToastCenter(this, String.valueOf(ok));
    }

    @Override
    public void OnUpdatePhoneFail(String ok) {
        AppToastUtils.showToastCenter(this, ok);
    }
}
