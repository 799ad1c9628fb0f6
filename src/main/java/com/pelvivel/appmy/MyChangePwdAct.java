/*
 * Changes the signed-in user's password and then signs them out. Three presenters are chained
 * through their callbacks. Submitting shows a progress dialog and sends the old, new and
 * confirmation passwords with the stored user id. A success triggers logout. A logout success
 * unbinds the stored MOBID. An unbind success clears the stored user and token, opens the login
 * screen and finishes all activities. Any no-data or failure callback dismisses the dialog and
 * shows the message, which ends the chain.
 */
package com.pelvivel.appmy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.presenter.FLogoutPresenter;
import com.pelvivel.biz1.presenter.FUserPwdPresenter;
import com.pelvivel.biz1.presenter.HMobID1Presenter;
import com.pelvivel.biz1.view.FsCommonView;
import com.pelvivel.biz1.view.FsLogoutView;
import com.pelvivel.biz1.view.HMobIDView;
import com.pelvivel.libbase.base.SlbBaseActivity;
import com.pelvivel.libswipebacklayout.SwipeBack;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

/**
 * 修改密码
 */

@SwipeBack(value = true)//可滑动关闭注解
public class MyChangePwdAct extends SlbBase implements FsCommonView, FsLogoutView, HMobIDView {

    /**
     * 返回键 标题
     */
    private TextView tv_left;
    /**
     * 中间标题
     */
    private TextView tv_center;

    /**
     * edt1 is the old password, edt2 the new one and edt3 its confirmation.
     */
    private EditText edt1;
    private EditText edt2;
    private EditText edt3;
    /**
     * Submit button; textWatcher enables it only while all three fields hold text.
     */
    private Button tv1;
    /**
     * Carries a watermark of the stored user's name.
     */
    private TextView bg_tv;
    /**
     * The three presenters run in sequence: password update, then logout, then unbinding the
     * device id.
     */
    private HMobID1Presenter presenter_mobid;
    private FUserPwdPresenter fUserPwdPresenter;
    private FLogoutPresenter fLogoutPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Views are found first, because onclick and donetwork both use them.
        findview();
        onclick();
        donetwork();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置黑色文字
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void donetwork() {
        //标题
        tv_center.setText(getApplication().getResources().getString(R.string.appmy15));

        // Each presenter is created and attached once per setup, and each is released in
        // onDestroy.
        fUserPwdPresenter = new FUserPwdPresenter();
        fUserPwdPresenter.onCreate(this);

        fLogoutPresenter = new FLogoutPresenter();
        fLogoutPresenter.onCreate(this);

        presenter_mobid = new HMobID1Presenter();
        presenter_mobid.onCreate(this);


    }

    private void onclick() {

        // OnMultiClickListener comes from SlbBaseActivity and routes the back arrow to
        // onBackPressed.
        tv_left.setOnClickListener(new SlbBaseActivity.OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });


        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et1 = edt1.getText().toString().trim();
                String et2 = edt2.getText().toString().trim();
                String et3 = edt3.getText().toString().trim();
                // Checks run in order, and the first one that fails shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(et1)) {
                    ToastUtils.showLong("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(et2)) {
                    ToastUtils.showLong("请输入新密码");
                    return;
                }
                //修改密码
                if (et2.length() < 8 || et2.length() > 18) {
                    // Reached when the trimmed new password has fewer than 8 or more than 18
                    // characters: 7 fails, 8 through 18 pass, 19 fails.
                    ToastUtils.showLong("新密码长度不正确");
                    return;
                }
                // TextUtils.equals compares the trimmed new and confirmation values, so an empty
                // confirmation rejects any non-empty new password.
                if (!TextUtils.equals(et2, et3)) {
                    ToastUtils.showLong(getResources().getString(R.string.applogin28));
                    return;
                }
                // The dialog stays up until a failure or no-data callback, or OnLogoutSuccess,
                // dismisses it.
                MProgressDialog.showProgress(MyChangePwdAct.this, "请稍等...");


                FgrxxBean3 bean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
                // With no stored user the dialog closes silently and nothing is sent.
                if (bean == null) {
                    MProgressDialog.dismissProgress();
                    return;
                }


                String token = SPUtils.getInstance().getString("token");

                // The stored user's id is sent with the old, new and confirmation passwords.
                fUserPwdPresenter.editPwd("/dataManager/api/login/v1.0/updatePassword", bean.getId()
                        , et1, et2, et3);
            }
        });

        // One shared watcher re-checks all three fields whenever any one of them changes.
        edt1.addTextChangedListener(textWatcher);
        edt2.addTextChangedListener(textWatcher);
        edt3.addTextChangedListener(textWatcher);
    }

    private void findview() {
        bg_tv = findViewById(R.id.bg_tv);
        tv_left = findViewById(R.id.tv_left);
        tv_center = findViewById(R.id.tv_center);
        edt1 = findViewById(R.id.edt1);
        edt2 = findViewById(R.id.edt2);
        edt3 = findViewById(R.id.edt3);
        tv1 = findViewById(R.id.tv1);
        // The watermark appears only when a user is stored. A null name is concatenated as "null".
        FgrxxBean3 bean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (bean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this, "" + bean.getName(), -25, 16));
        }

    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached before super.onDestroy.
        if (fUserPwdPresenter != null) {
            fUserPwdPresenter.onDestory();
        }
        if (fLogoutPresenter != null) {
            fLogoutPresenter.onDestory();
        }
        if (presenter_mobid != null) {
            presenter_mobid.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Runs only on edits, so until the first keystroke the button keeps whatever state the layout
     * gives it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String et1 = edt1.getText().toString().trim();
            String et2 = edt2.getText().toString().trim();
            String et3 = edt3.getText().toString().trim();

            // If any trimmed field is empty, or the field that changed is now empty, the button is
            // disabled and given its grey drawable; otherwise it is enabled.
            if (TextUtils.isEmpty(et1) || TextUtils.isEmpty(et2)
                    || TextUtils.isEmpty(et3) || s.length() <= 0) {
                //按钮禁用
                tv1.setEnabled(false);
                tv1.setBackgroundResource(R.drawable.btn_denglu2_enpressed);
            } else {
                tv1.setEnabled(true);
                tv1.setBackgroundResource(R.drawable.btn_denglu2);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void OnCommonSuccess(String bean) {
        // A successful update leaves the dialog showing and starts logout as the next step of the
        // chain.
        fLogoutPresenter.PersenterLogout("/dataManager/logout");
    }

    @Override
    public void OnCommonNodata(String bean) {
        // Ends the chain: close the dialog and show the server message.
        ToastUtils.showLong(bean);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void OnlCommonFail(String e) {
        ToastUtils.showLong(e);
        MProgressDialog.dismissProgress();
    }

    @Override
    public void OnLogoutSuccess(String loginBean) {
        // After logout the dialog is closed. The device-id unbind runs only if userInfo is still
        // stored; otherwise the user stays on this screen.
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(loginBean);

        FgrxxBean3 bean2 = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (bean2 != null) {
            // SPUtils returns an empty string when MOBID was never saved.
            String mobidString = SPUtils.getInstance().getString("MOBID");
            presenter_mobid.unbind_mob_id(bean2.getId(), mobidString);
        }
    }

    @Override
    public void OnLogoutNodata(String bean) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(bean);
    }

    @Override
    public void OnlLogoutFail(String e) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(e);
    }

    @Override
    public void OnMobIDSuccess(String mobid) {
        // Session data is cleared before the login screen is launched.
        MmkvUtils.getInstance().remove_common("userInfo");
        SPUtils.getInstance().put("token", "");

        String name = getPackageName();

        // Implicit action built from this app's package name. ActivityUtils.finishAllActivities
        // then closes the activities it tracks.
        Intent intent = new Intent(name + ".hs.act.slbapp.SlbLoginActivity");
        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void OnMobIDNodata(String bean) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(bean);
    }

    @Override
    public void OnMobIDFail(String e) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(e);
    }

}
