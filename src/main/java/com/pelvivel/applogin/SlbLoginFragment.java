/*
 * Runs the account-and-password login screen and its WeChat shortcut, then hands control back to
 * the host activity. On setup it restores any saved credentials and the remember choice, builds
 * the agreement text from the cached "config" object, and creates the presenters it calls back
 * into. A password login runs in a fixed order: denglu clears the stored token and sends the
 * request, OnloginSuccess saves the new access token and asks for the user's info, and
 * OngrxxSuccess caches that info, saves or clears the remembered credentials, and calls
 * onLoginSuccess. The WeChat path calls onLoginSuccess as soon as authorization completes,
 * skipping the token and info steps. The presenters are released in onDestroyView.
 */
package com.pelvivel.applogin;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.biz1.bean.FconfigBean;
import com.pelvivel.biz1.bean.FgrxxBean1;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.biz1.bean.FloginBean3;
import com.pelvivel.biz1.presenter.Fconfig1Presenter;
import com.pelvivel.biz1.presenter.FgrxxPresenter3;
import com.pelvivel.biz1.presenter.Fzwdl1Presenter;
import com.pelvivel.biz1.presenter.qcodes.FDTloginPresenter;
import com.pelvivel.biz1.view.Fconfig1View;
import com.pelvivel.biz1.view.FgrxxView3;
import com.pelvivel.biz1.view.Fzwdl1View;
import com.pelvivel.biz1.view.qcodes.FDTloginView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.haier.cellarette.baselibrary.zothers.SpannableStringUtils;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;

import java.util.HashMap;

public class SlbLoginFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener,
        Fconfig1View, FDTloginView, FgrxxView3, Fzwdl1View {

    private Button im_look;
    private ImageView iv1;
    private Fzwdl1Presenter fzwdl1Presenter;
    private ImageView iv_wx;
    private ImageView iv_bg1;
    private ImageView iv_zw;
    private EditText edt1;
    private EditText edt2;
    private EditText edt3;
    private Button tv1;
    private ImageView code;
    private TextView tv_tips12;
    private TextInputLayout textinputlayout1;
    private TextInputLayout textinputlayout2;
    //第三方登录用的
    private String other_login_name = "Wechat";
    private boolean isShwoAsPossword = true;//是否显示字符
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private String openid;
    private String unionid;
    private String avatar;
    private String nickName;
    private String gender;
    private CheckBox radAgreement;
    private FgrxxPresenter3 fgrxxPresenter;
    private Fconfig1Presenter fconfig1Presenter;
    private FDTloginPresenter floginPresenter;
    private String codeid;
    private String url;
    private FinitBean fconfigBean;
    private CheckBox rad_remember;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slblogin1;
    }

    /**
     * findview must run before onclick, because the listeners are attached to the views it looks
     * up. donetwork runs last, since it sets rad_remember and the agreement text on those views
     * and creates the presenters that later clicks use.
     */
    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findview(view);
        onclick();
        donetwork();
    }

    /**
     * Fills the remember box and the agreement text from stored data, then creates the four
     * presenters. Only the config presenter sends a request here; login waits for a click.
     */
    private void donetwork() {
        //1.填充记住密码
        if (SPUtils.getInstance().getString("remember").equals("1")) {
            rad_remember.setChecked(true);
        } else {
            rad_remember.setChecked(false);
        }
        //2.填充用户声明
        fconfigBean = MmkvUtils.getInstance().get_common_json("config", FinitBean.class);
        if (fconfigBean != null) {
            // Joins the four string resources into one line. The two click spans open the config's
            // user and privacy addresses through HiosHelperNew, drawn in defaultred with no
            // underline.
            tv_tips12.setText(SpannableStringUtils.getInstance(getActivity())
                    .getBuilder(getActivity().getApplication().getResources().getString(R.string.applogin6))
                    .append(getActivity().getApplication().getResources().getString(R.string.applogin7))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            HiosHelperNew.resolveAd(getActivity(), SlbLoginFragment.this, fconfigBean.getUser());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(getActivity(), R.color.defaultred));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append(getActivity().getApplication().getResources().getString(R.string.applogin8))
                    .append(getActivity().getApplication().getResources().getString(R.string.applogin9))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            HiosHelperNew.resolveAd(getActivity(), SlbLoginFragment.this, fconfigBean.getPrivacy());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(getActivity(), R.color.defaultred));
                            ds.setUnderlineText(false);
                        }
                    })
                    .create());
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            tv_tips12.setMovementMethod(LinkMovementMethod.getInstance());
            String title_show = fconfigBean.getTitle_title();
            // A title value of "1" hides iv1 with INVISIBLE, which still keeps its space in the
            // layout. Any other value, or null, shows it.
            if (TextUtils.equals("1", title_show)) {
                iv1.setVisibility(View.INVISIBLE);
            } else {
                iv1.setVisibility(View.VISIBLE);
            }
        }
        //3.获取配置
        fconfig1Presenter = new Fconfig1Presenter();
        fconfig1Presenter.onCreate(this);
        fconfig1Presenter.getconfig1("/gwapi/workbenchserver/api/workbench", "authorized");
        //4.登录
        floginPresenter = new FDTloginPresenter();
        floginPresenter.onCreate(this);
        //获取个人信息
        fgrxxPresenter = new FgrxxPresenter3();
        fgrxxPresenter.onCreate(this);
        fzwdl1Presenter = new Fzwdl1Presenter();
        fzwdl1Presenter.onCreate(this);
    }


    /**
     * Finishes every successful login by passing the host activity a target built from the package
     * name plus ".hs.act.slbapp.shouye". The host must be an SlbBase, or the cast fails.
     */
    private void configtencentIm(final String phoneNumber) {
        ((SlbBase) getActivity()).onLoginSuccess(AppUtils.getAppPackageName() + ".hs.act.slbapp.shouye");
    }


    /**
     * Both fields share one watcher, so an edit in either field re-evaluates the login button.
     */
    private void onclick() {
        iv_zw.setOnClickListener(this);
        code.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        tv1.setOnClickListener(this);
        im_look.setOnClickListener(this);
        edt1.addTextChangedListener(textWatcher);
        edt2.addTextChangedListener(textWatcher);
    }

    /**
     * Saved credentials are written into the fields before onclick attaches the watcher. The
     * watcher therefore does not run for this text, and the button state is set here directly: it
     * is enabled only when both saved values are non-empty.
     */
    private void findview(View view) {
        tv_tips12 = view.findViewById(R.id.tv_tips12);
        radAgreement = view.findViewById(R.id.rad_agreement);
        rad_remember = view.findViewById(R.id.rad_remember);
        iv1 = view.findViewById(R.id.iv1);
        iv_bg1 = view.findViewById(R.id.iv_bg1);
        iv_zw = view.findViewById(R.id.iv_zw);
        iv_wx = view.findViewById(R.id.iv_wx);
        textinputlayout1 = view.findViewById(R.id.textinputlayout1);
        textinputlayout2 = view.findViewById(R.id.textinputlayout2);
        edt1 = view.findViewById(R.id.edt1);
        edt2 = view.findViewById(R.id.edt2);
        edt3 = view.findViewById(R.id.edt3);
        code = view.findViewById(R.id.code);
        tv1 = (Button) view.findViewById(R.id.tv1);
        im_look = (Button) view.findViewById(R.id.im_look);
        tv1.setEnabled(false);
        tv1.setBackgroundResource(R.drawable.btn_denglu2_enpressed);
        String username = SPUtils.getInstance().getString("username_dky");
        String password = SPUtils.getInstance().getString("password_dky");
        edt1.setText(username);
        edt2.setText(password);
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            tv1.setEnabled(true);
            tv1.setBackgroundResource(R.drawable.btn_denglu2);
        } else {
            tv1.setEnabled(false);
            tv1.setBackgroundResource(R.drawable.btn_denglu2_enpressed);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A failed check has already shown its own toast, so the click just ends.
        if (id == R.id.tv1) {
            if (!is_login()) {
                return;
            }
            denglu();
        }
        if (id == R.id.im_look) {
            // Switches between the visible-password and masked input types and marks the eye
            // button as selected to match.
            if (isShwoAsPossword) {
                isShwoAsPossword = false;
                edt2.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                im_look.setSelected(true);
                Editable etable = edt2.getText();
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                Selection.setSelection(etable, etable.length());
            } else {
                isShwoAsPossword = true;
                edt2.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                im_look.setSelected(false);
                Editable etable = edt2.getText();
                Selection.setSelection(etable, etable.length());
            }
        } else if (id == R.id.iv1 || id == R.id.code || id == R.id.iv_zw) {
            // 这些控件点击后不做处理
        } else if (id == R.id.iv_wx) {
            wxdl();
        } else if (id == R.id.iv_xx) {
            if (edt1.length() > 0) {
                edt1.getText().clear();
            }
        } else if (id == R.id.tv2) {
            ToastUtils.show("请联系支部管理员重置登录密码");
        }
    }

    private void onLoginSuccess() {

        // The account is read but not passed on, because configtencentIm only forwards the fixed
        // target.
        String useraccount = edt1.getText().toString().trim();

        configtencentIm(useraccount);
    }

    /**
     * Tells the host activity that login was abandoned, using the same target that onLoginSuccess
     * uses.
     */
    private void onLoginCanceled() {
        ((SlbBase) getActivity()).onLoginCanceled(AppUtils.getAppPackageName() + ".hs.act.slbapp.shouye");
    }

    private void donetloginno() {
        onLoginCanceled();
    }

    /**
     * Checks run in order and stop at the first failure. For example, an empty account with the
     * agreement unchecked shows only the account tip.
     */
    private boolean is_login() {
        String edt1s = edt1.getText().toString().trim();
        String edt2s = edt2.getText().toString().trim();
        if (TextUtils.isEmpty(edt1s)) {
            ToastUtils.show(getResources().getString(R.string.yhzc_tip4));
            return false;
        }

        if (TextUtils.isEmpty(edt2s)) {
            ToastUtils.show(getResources().getString(R.string.yhzc_tip422));
            return false;
        }
        if (!radAgreement.isChecked()) {
            ToastUtils.show("请勾选用户须知及隐私权政策");
            return false;
        }

        return true;
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are re-read on every change, so s is only the field being edited. The
            // button is enabled when both trimmed values are non-empty; a field holding only
            // spaces keeps it disabled.
            String edt1s = edt1.getText().toString().trim();
            String edt2s = edt2.getText().toString().trim();
            if (!TextUtils.isEmpty(edt1s) && !TextUtils.isEmpty(edt2s) && s.length() > 0) {
                tv1.setEnabled(true);
                tv1.setBackgroundResource(R.drawable.btn_denglu2);
            } else {
                tv1.setEnabled(false);
                tv1.setBackgroundResource(R.drawable.btn_denglu2_enpressed);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDestroyView() {
        // The null checks cover a view destroyed before donetwork created the presenters.
        if (fconfig1Presenter != null) {
            fconfig1Presenter.onDestory();
        }
        if (floginPresenter != null) {
            floginPresenter.onDestory();
        }
        if (fgrxxPresenter != null) {
            fgrxxPresenter.onDestory();
        }
        if (fzwdl1Presenter != null) {
            fzwdl1Presenter.onDestory();
        }
        super.onDestroyView();
    }

    /**
     * The progress dialog stays up until a login failure or no-data callback, or the info
     * callbacks, dismiss it.
     */
    private void denglu() {
        MProgressDialog.showProgress(getActivity(), "正在登录...");
        String edt1s = edt1.getText().toString().trim();
        String edt2s = edt2.getText().toString().trim();
        // The token is reset to empty before the request, so a failed login does not leave an
        // earlier token in place.
        SPUtils.getInstance().put("token", "");
        // The password is passed before the account.
        floginPresenter.getlogin("/dataManager/api/uaa/login", edt2s, edt1s);
    }

    private void no_denglu() {
        donetloginno();
    }


    private void wxdl() {
        // showUser(null) starts WeChat authorization. Only onComplete acts: it logs just the
        // platform name and then ends the login. An error or a cancel leaves the screen as it was.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 不输出平台数据，其中包含授权令牌
                MyLogUtil.e("微信登录", platform.getName());
                onLoginSuccess();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.showUser(null);
    }

    @Override
    public void Onconfig2Success(String tag, FconfigBean data) {
        url = data.getIdentity();
    }

    @Override
    public void Onconfig2Fail(String message) {

    }

    @Override
    public void Onconfig2Nodata(String message) {

    }

    @Override
    public void OnloginSuccess(FloginBean3 data) {
        // The info request is sent only after the new token is stored.
        SPUtils.getInstance().put("token", data.getAccessToken());
        fgrxxPresenter.getgrxx1("/dataManager/api/login/info");
    }

    @Override
    public void OnloginNodata(String message) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(message);
    }

    @Override
    public void OnloginFail(String message) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(message);
    }

    @Override
    public void OngrxxSuccess(FgrxxBean3 data) {
        MProgressDialog.dismissProgress();
        // Only the first role is cached, under "roleInfo". An empty or null role list leaves any
        // earlier roleInfo in place.
        if (data.getRoleList() != null && !data.getRoleList().isEmpty()) {
            FgrxxBean3.RoleListBean bean = (FgrxxBean3.RoleListBean) data.getRoleList().get(0);
            MmkvUtils.getInstance().set_common_json2("roleInfo", bean);
        }
        MmkvUtils.getInstance().set_common_json2("userInfo", data);
        FgrxxBean1 bean1 = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean1.class);
        // When remember is checked, the flag is saved as "1" and the trimmed account and password
        // are saved for the next setup. Otherwise the flag is saved as "2" and both saved values
        // are removed, so the fields start empty next time.
        if (rad_remember.isChecked()) {
            SPUtils.getInstance().put("remember", "1");
            SPUtils.getInstance().put("username_dky", edt1.getText().toString().trim());
            SPUtils.getInstance().put("password_dky", edt2.getText().toString().trim());
        } else {
            SPUtils.getInstance().put("remember", "2");
            SPUtils.getInstance().remove("username_dky");
            SPUtils.getInstance().remove("password_dky");
        }
        onLoginSuccess();
    }

    @Override
    public void OngrxxNodata(String message) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(message);
    }

    @Override
    public void OngrxxFail(String message) {
        MProgressDialog.dismissProgress();
        ToastUtils.show(message);
    }

    @Override
    public void Onzwdl1Success(FloginBean data) {

    }

    @Override
    public void Onzwdl1Fail(String message) {

    }

    @Override
    public void Onzwdl1Nodata(String message) {

    }
}
