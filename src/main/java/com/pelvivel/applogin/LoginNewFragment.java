/*
 * Drives a username and password login screen. findview restores saved credentials and the
 * remember checkbox from SPUtils, and a shared TextWatcher enables the login button only while
 * both fields hold non-blank text. donetwork, run from setup, creates every presenter with this
 * fragment as its view, so no click or callback can reach a presenter before setup has run. A tap
 * on the button validates the input, shows a loading popup and calls getlogin4. Onlogin4Success
 * stores the token and requests user info, and OngrxxSuccess(FgrxxBean3) caches the user records
 * in MMKV and hands control to the host activity.
 */
package com.pelvivel.applogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.AppToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.hios.HiosHelperNewHD;
import com.pelvivel.biz1.bean.FImBean;
import com.pelvivel.biz1.bean.FconfigBean;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.FloginBean2;
import com.pelvivel.biz1.presenter.Fconfig1Presenter;
import com.pelvivel.biz1.presenter.FgrxxPresenter;
import com.pelvivel.biz1.presenter.FgrxxPresenter3;
import com.pelvivel.biz1.presenter.Fim1Presenter;
import com.pelvivel.biz1.presenter.FloginPresenter;
import com.pelvivel.biz1.presenter.FtipsPresenter;
import com.pelvivel.biz1.presenter.Fzwdl1Presenter;
import com.pelvivel.biz1.view.Fconfig1View;
import com.pelvivel.biz1.view.FgrxxView;
import com.pelvivel.biz1.view.FgrxxView3;
import com.pelvivel.biz1.view.Fim1View;
import com.pelvivel.biz1.view.FloginView;
import com.pelvivel.biz1.view.FtipsView;
import com.pelvivel.biz1.view.Fzwdl1View;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.zothers.SpannableStringUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;

/**
 * Each presenter reports back through the matching callbacks of this same instance, such as
 * Onlogin*, Ongrxx*, Onzwdl1*, OnFim1* and Ontips*.
 */
public class LoginNewFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener, Fconfig1View, FloginView, FgrxxView, FgrxxView3, Fzwdl1View, Fim1View,FtipsView {
    private ImageView iv_zw, iv_wx;
    private EditText edt1, edt2;
    private CheckBox rad_agreement1, remember_pws;
    private Button tv1, im_look;
    private TextView tv2;
    private TextView tv_tips12;
    private Fconfig1Presenter fconfig1Presenter;
    private FloginPresenter floginPresenter;
    private FgrxxPresenter fgrxxPresenter;
    private FgrxxPresenter3 fgrxxPresenter3;
    private Fzwdl1Presenter fzwdl1Presenter;
    private Fim1Presenter fim1Presenter;
    private FtipsPresenter ftipsPresenter;

    private String nickName;
    private String gender;
    private String avatar;
    private String openid;
    private String unionid;
    /**
     * Filled from the "tablayoutId" argument in onCreate, or replaced later by call().
     */
    private String tablayoutId;


    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private String other_login_name = "Wechat";
    /**
     * Config snapshot read from MMKV key "config" in donetwork; the agreement link handlers read
     * it when tapped.
     */
    private FinitBean fconfigBean;
    /**
     * Stays null until Onconfig2Success stores the identity value; OntipsSuccess and
     * Onzwdl1Success pass it to their presenters.
     */
    private String url;
    /**
     * Assigned only in denglu, a new popup on each login attempt, built to be destroyed when
     * dismissed.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * True while edt2 masks its text; im_look flips it along with the input type.
     */
    private boolean isShwoAsPossword = true;
    private MessageReceiverIndex mMessageReceiver;


    public LoginNewFragment() {
    }

    /**
     * Arguments are attached only for a non-null bundle; with null, onCreate finds no arguments
     * and tablayoutId stays null.
     */
    public static LoginNewFragment getInstance(Bundle bundle){
        LoginNewFragment fragment = new LoginNewFragment();
        if (bundle!= null) fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Casts data to String, so any other type throws ClassCastException, and a String replaces the
     * tablayoutId read in onCreate.
     */
    @Override
    public void call(Object data) {
        tablayoutId=(String) data;
        ToastUtils.showLong("call->"+tablayoutId);
        MyLogUtil.e("tablayoutId->","call->"+tablayoutId);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setup.
        LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments()!=null)
        {
            tablayoutId=getArguments().getString("tablayoutId");
            MyLogUtil.e("tablayoutId->","onCreate->"+tablayoutId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_new;
    }

    /**
     * Order matters: the receiver is registered, findview binds the views and restores saved
     * state, onclick attaches listeners to those views, and donetwork creates the presenters the
     * click handlers call.
     */
    @Override
    protected void setup(@NonNull View parentView, @Nullable Bundle savedInstanceState) {
        super.setup(parentView, savedInstanceState);


        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter Index = new IntentFilter();
        Index.setPriority(1000);
        Index.addAction("IndexF1");
        Index.addAction("MobMassage");
        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(mMessageReceiver,Index);
        findview(parentView);

        onclick();
        donetwork();
    }
    private void findview(View view) {
        tv2 = view.findViewById(R.id.tv2);
        rad_agreement1 = view.findViewById(R.id.rad_agreement1);
        remember_pws = view.findViewById(R.id.remember_pws);
        iv_zw = view.findViewById(R.id.iv_zw);
        iv_wx = view.findViewById(R.id.iv_wx);
        edt1 = view.findViewById(R.id.edt1);
        edt2 = view.findViewById(R.id.edt2);
        tv1 = view.findViewById(R.id.tv1);
        // The button starts disabled; the check at the end of this method can enable it, and from
        // then on the textWatcher keeps it in step.
        tv1.setEnabled(false);
        tv1.setBackgroundResource(R.drawable.btn_denglu2_enpressed);
        tv_tips12 = view.findViewById(R.id.tv_tips12);
        im_look = view.findViewById(R.id.im_look);
        // SPUtils returns an empty string for a missing key, so a first run shows empty fields.
        String username = SPUtils.getInstance().getString("username_zhsq");
        String password = SPUtils.getInstance().getString("password_zhsq");
        String rememberChecked = SPUtils.getInstance().getString("rememberChecked");
        // 判断记住密码多选框的状态
        if (!TextUtils.isEmpty(rememberChecked) && rememberChecked.equals("1") ) {
            // 设置默认是记录密码状态
            remember_pws.setChecked(true);


        } else {
            remember_pws.setChecked(false);

        }
        if (!TextUtils.isEmpty(username)) {
            edt1.setText(username);
        }

        if (!TextUtils.isEmpty(password)) {
            edt2.setText(password);
        }

        // 监听记住密码多选框按钮事件
        remember_pws.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reports the new state after the click.
                if (remember_pws.isChecked()) {

                    String  account = edt1.getText().toString().trim();
                    String  password = edt2.getText().toString().trim();

                    // Rejects only when both fields are blank; for example, account "a" with an
                    // empty password is accepted and stores rememberChecked "1". The credentials
                    // themselves are written only on a successful login in Onlogin3Success or
                    // Onlogin4Success.
                    if (TextUtils.isEmpty(account)&&TextUtils.isEmpty(password))
                    {
                        ToastUtils.showShort("请输入用户名或者密码不然无法记住密码");
                        remember_pws.setChecked(false);
                    }else{
                        SPUtils.getInstance().put("rememberChecked", "1");
                    }

                } else {
                    // Unchecking clears both stored values and writes "2", which findview reads as
                    // unchecked because only "1" counts.
                    SPUtils.getInstance().put("username_zhsq", "");
                    SPUtils.getInstance().put("password_zhsq", "");
                    SPUtils.getInstance().put("rememberChecked", "2");

                }
            }
        });



        // Needed here because the textWatcher is attached later in onclick, so the setText calls
        // above never reached it.
        if (!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(password)) {
            tv1.setEnabled(true);
            tv1.setBackgroundResource(R.drawable.btn_denglu2);
        }

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv1) {
            // is_login shows its own message for the first check that fails.
            if (!is_login()) {
                return;
            } else {

                 denglu();
            }

        } else if (i == R.id.iv_zw) {
            zhiwen();

        } else if (i == R.id.iv_wx) {
           wxdl();


        } else if (i == R.id.iv_xx) {
            edt1.setText("");

        } else if (i == R.id.tv2) {
            // Starts an implicit Intent whose action is the app package name followed by
            // ".hs.act.slbapp.PhoneAct4".
            startActivity(new Intent(AppUtils.getAppPackageName()+".hs.act.slbapp.PhoneAct4"));
        } else if (i == R.id.tv3) {

        } else if (i == R.id.im_look) {
            if (isShwoAsPossword) {
                isShwoAsPossword = false;
                // Both branches keep TYPE_CLASS_TEXT and swap only the password variation. The
                // cursor is then moved to the end of the existing text.
                edt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                im_look.setSelected(true);
                Editable etable = edt2.getText();
                Selection.setSelection(etable, etable.length());

            } else {
                isShwoAsPossword = true;
                edt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                im_look.setSelected(false);
                Editable etable = edt2.getText();
                Selection.setSelection(etable, etable.length());
            }
        }
    }

    /**
     * showUser(null) asks the ShareSDK Wechat platform for the authorized user; the outcome
     * arrives on the listener set just before. None of the three callbacks calls a presenter:
     * onComplete only logs the user id kept in the platform's db and shows a message.
     */
    private void wxdl() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                MyLogUtil.e("微信登录", platform.getDb().getUserId());
                ToastUtils.showLong("微信登录成功");

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showLong("微信登录失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showLong("微信登录取消");

            }
        });
        plat.showUser(null);
    }

    private void zhiwen() {

    }

    /**
     * Checks in a fixed order: username, password, then the agreement checkbox. The first failure
     * shows its message and returns false. Input is trimmed first, so "   " counts as empty.
     */
    private boolean is_login() {

        String ln1 = edt1.getText().toString().trim();
        String ln2 = edt2.getText().toString().trim();
        if (TextUtils.isEmpty(ln1)) {
            ToastUtils.showLong("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(ln2)) {
            ToastUtils.showLong(getResources().getString(R.string.yhzc_tip422));
            return false;
        } else if (!rad_agreement1.isChecked()) {
            AppToastUtils.showToastBottom(getActivity(), "登录前请先阅读并同意相关协议");
            return false;
        }
        return true;
    }

    private void denglu() {
        //显示loadpop
        loadingPopupView = new XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                .asLoading("");
        loadingPopupView.show();

        // Arguments are an empty string, then the password, then the username, all trimmed.
        floginPresenter.getlogin4("",edt2.getText().toString().trim(),edt1.getText().toString().trim());

    }

    private void onclick() {
        iv_zw.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        im_look.setOnClickListener(this);
        // One watcher serves both fields because it rereads both on every change.
        edt1.addTextChangedListener(textWatcher);
        edt2.addTextChangedListener(textWatcher);
    }

    /**
     * 监听文本变化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String yhm22 = edt1.getText().toString().trim();
            String mm22 = edt2.getText().toString().trim();

            // For example, edt1 "bob" and edt2 "  " trims to empty and disables the button. s is
            // whichever field just changed.
            if (TextUtils.isEmpty(yhm22) || TextUtils.isEmpty(mm22) || s.length() <= 0) {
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

    /**
     * The agreement text is built only when a config is already cached in MMKV; otherwise
     * tv_tips12 keeps the text from the layout. The config request that follows is asynchronous,
     * so url is still null when this method returns.
     */
    private void donetwork() {

        //获取配置
        fconfigBean = MmkvUtils.getInstance().get_common_json("config", FinitBean.class);
        if (fconfigBean != null) {

            // Produces plain "同意", then a clickable user agreement link, the applogin8 string, and
            // a clickable privacy policy link. Each link opens the address stored in fconfigBean
            // through HiosHelperNew.resolveAd.
            tv_tips12.setText(SpannableStringUtils.getInstance(getActivity().getApplicationContext()).getBuilder("同意").
                    append("《用户协议》").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    HiosHelperNew.resolveAd(getActivity(), getActivity(), fconfigBean.getUser());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link in R.color.defaultred with no underline, overriding the
                    // default link look.
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.defaultred));
                    ds.setUnderlineText(false);

                }
            }).append(getActivity().getApplication().getResources().getString(R.string.applogin8)).
                    append("《隐私政策》").setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    HiosHelperNew.resolveAd(getActivity(), getActivity(), fconfigBean.getPrivacy());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.defaultred));
                    ds.setUnderlineText(false);
                }
            }).create());
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            tv_tips12.setMovementMethod(LinkMovementMethod.getInstance());
        }
        fconfig1Presenter = new Fconfig1Presenter();
        fconfig1Presenter.onCreate(this);
        // Its results come back through the Onconfig2 callbacks below.
        fconfig1Presenter.getconfig1("/gwapi/workbenchserver/api/workbench", "authorized");
        floginPresenter = new FloginPresenter();
        floginPresenter.onCreate(this);
        fgrxxPresenter = new FgrxxPresenter();
        fgrxxPresenter.onCreate(this);
        fgrxxPresenter3 = new FgrxxPresenter3();
        fgrxxPresenter3.onCreate(this);
        fzwdl1Presenter = new Fzwdl1Presenter();
        fzwdl1Presenter.onCreate(this);
        fim1Presenter = new Fim1Presenter();
        fim1Presenter.onCreate(this);
        ftipsPresenter = new FtipsPresenter();
        ftipsPresenter.onCreate(this);
        is_finger();

    }

    //读取配置中的指纹登录开关
    private void is_finger() {

        FinitBean finitBean = MmkvUtils.getInstance().get_common_json("config", FinitBean.class);
        if (finitBean != null) {
            // The flag is stored as a string, so only the exact text "true" matches;
            // TextUtils.equals also handles null.
            if (TextUtils.equals(finitBean.getFingerprint_fingerprint(), "true")) {
            }
        }

    }

    private void configtencentIm(String str) {
    }

    @Override
    public void Onconfig2Success(String action, FconfigBean data) {


        // Keeps only the identity value; the return ends the method early and changes no behavior.
        this.url = data.getIdentity();
        return;

    }

    @Override
    public void Onconfig2Nodata(String action) {
    }

    @Override
    public void Onconfig2Fail(String action) {
    }

    /**
     * Stores the token, starts the sso user-info request, and calls onLoginSuccess right away
     * without waiting for that request.
     */
    @Override
    public void Onlogin2Success(FloginBean data) {

        SPUtils.getInstance().put("token", data.getToken());
        fgrxxPresenter.getgrxx("/gwapi/workbenchserver/sso");
        onLoginSuccess();
    }

    @Override
    public void Onlogin2Nodata(String action) {
        // The action string from the presenter is shown to the user as the message.
        loadingPopupView.dismiss();
        ToastUtils.showLong(action);
    }

    @Override
    public void Onlogin2Fail(String action) {
        loadingPopupView.dismiss();
        ToastUtils.showLong(action);
    }


    /**
     * Uses the access token as "token". Credentials are saved only while the remember box is
     * checked. The "UpdateUserinfo" local broadcast tells other listeners that user data changed,
     * and navigation follows with no user-info request.
     */
    @Override
    public void Onlogin3Success(FloginBean1 data) {
        SPUtils.getInstance().put("token", data.getAccessToken());
        if (remember_pws.isChecked()) {
            SPUtils.getInstance().put("username_zhsq", edt1.getText().toString().trim());
            SPUtils.getInstance().put("password_zhsq", edt2.getText().toString().trim());
        }
        Intent updataintent = new Intent();
        updataintent.setAction("UpdateUserinfo");
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(updataintent);
        onLoginSuccess();
    }

    /**
     * The loading popup stays up here. It is dismissed by the FgrxxBean3 success callback, or by
     * OngrxxNodata or OngrxxFail, after the login/info request.
     */
    @Override
    public void Onlogin4Success(FloginBean2 data) {
        SPUtils.getInstance().put("token", data.getJtdx_inter());
        if (remember_pws.isChecked()) {
            SPUtils.getInstance().put("username_zhsq", edt1.getText().toString().trim());
            SPUtils.getInstance().put("password_zhsq", edt2.getText().toString().trim());
        }
        Intent updataintent = new Intent();
        updataintent.setAction("UpdateUserinfo");
        LocalBroadcastManagers.getInstance(getActivity()).sendBroadcast(updataintent);
        fgrxxPresenter3.getgrxx1("/dataManager/api/login/info");
    }

    /**
     * Reads back the "token" written in Onlogin4Success, so it must arrive after that call.
     * roleInfo is replaced only when the role list is non-empty, and then holds the first role
     * alone; with a null or empty list, any earlier roleInfo stays in MMKV.
     */
    @Override
    public void OngrxxSuccess(FgrxxBean3 data) {
        // 与 SlbLoginFragment 一样：其他页面读取的 "roleInfo"（第一个角色）和 "userInfo"
        if (data.getRoleList() != null && !data.getRoleList().isEmpty()) {
            MmkvUtils.getInstance().set_common_json2("roleInfo", data.getRoleList().get(0));
        }
        MmkvUtils.getInstance().set_common_json2("userInfo", data);
        // 消息、应用、个人资料页读取的登录用户 "loginuserInfo"（FloginBean1）
        FloginBean1 loginuserInfo = new FloginBean1();
        loginuserInfo.setAccessToken(SPUtils.getInstance().getString("token"));
        loginuserInfo.setUserId(data.getId());
        loginuserInfo.setName(data.getName());
        loginuserInfo.setTelephone(data.getTelephone());
        MmkvUtils.getInstance().set_common_json2("loginuserInfo", loginuserInfo);
        loadingPopupView.dismiss();
        onLoginSuccess();
    }

    /**
     * The popup is dismissed first. A non-empty "avatar" stored in SPUtils replaces the avatar
     * from the server before userInfo is cached.
     */
    @Override
    public void OngrxxSuccess(FgrxxBean data) {

        loadingPopupView.dismiss();
        // 本地保存的头像优先覆盖接口返回的头像
        String avatar = SPUtils.getInstance().getString("avatar");
        if (!TextUtils.isEmpty(avatar)) {
            data.setAvatar(avatar);
        }
        MmkvUtils.getInstance().set_common_json2("userInfo", data);

        FinitBean fconfigBean=  MmkvUtils.getInstance().get_common_json("config", FinitBean.class);



        onLoginSuccess();

        return;

    }

    @Override
    public void OngrxxNodata(String action) {
        loadingPopupView.dismiss();
    }

    @Override
    public void OngrxxFail(String action) {
        loadingPopupView.dismiss();
    }

    /**
     * Stores the token, then loads user info from the identity url captured by Onconfig2Success.
     */
    @Override
    public void Onzwdl1Success(FloginBean data) {
        SPUtils.getInstance().put("token", data.getToken());
        fgrxxPresenter.getgrxx(url);
    }

    @Override
    public void Onzwdl1Nodata(String action) {

    }

    @Override
    public void Onzwdl1Fail(String action) {

    }

    @Override
    public void OnFim1Success(FImBean data) {
        onLoginSuccess();
    }

    @Override
    public void OnFim1Nodata(String action) {
        loadingPopupView.dismiss();
    }

    @Override
    public void OnFim1Fail(String action) {
        loadingPopupView.dismiss();
    }

    /**
     * Casts the host activity to SlbBase, so hosting this fragment in any other activity throws
     * ClassCastException. The target is the app package name followed by ".hs.act.slbapp.shouye".
     */
    private void onLoginSuccess() {
        ((SlbBase)getActivity()).onLoginSuccess(AppUtils.getAppPackageName()+".hs.act.slbapp.shouye");

    }
    /**
     * Same cast and same target string as onLoginSuccess, but routed to onLoginCanceled.
     */
    private void onLoginCanceled() {
        ((SlbBase)getActivity()).onLoginCanceled(AppUtils.getAppPackageName()+".hs.act.slbapp.shouye");

    }

    /**
     * The null checks matter because the presenters exist only once donetwork has run. Each
     * presenter is detached before super tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (fconfig1Presenter!=null) fconfig1Presenter.onDestory();
        if (floginPresenter!=null) floginPresenter.onDestory();
        if (fgrxxPresenter!=null)  fgrxxPresenter.onDestory();
        if (fgrxxPresenter3!=null)  fgrxxPresenter3.onDestory();
        if (fzwdl1Presenter!=null) fzwdl1Presenter.onDestory();
        if (fim1Presenter!=null)fim1Presenter.onDestory();
        if (ftipsPresenter!=null)ftipsPresenter.onDestory();
        super.onDestroyView();
    }

    @Override
    public void OntipsSuccess(String action) {
        // Sends the identity url, then the trimmed password and username, then an empty string.
        floginPresenter.getlogin2(url,edt2.getText().toString().trim(),edt1.getText().toString().trim(),"");
    }

    @Override
    public void OntipsNodata(String action) {
        loadingPopupView.dismiss();
    }

    @Override
    public void OntipsFail(String action) {
        loadingPopupView.dismiss();
    }

    /**
     * 本地广播接收
     *
     */
    public class MessageReceiverIndex extends BroadcastReceiver {

        /**
         * Handles the two actions registered in setup. "IndexF1" triggers nothing, and
         * "MobMassage" passes its "mobmag" extra to HiosHelperNewHD.resolveAd with this receiver
         * as the second argument. Any exception thrown inside is caught and ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("IndexF1".equals(intent.getAction())) {


                }
                if ("MobMassage".equals(intent.getAction())) {

                    String alertUrl=intent.getStringExtra("mobmag");
                    HiosHelperNewHD.resolveAd(getActivity(),this,alertUrl);
                }


            } catch (Exception e) {
            }
        }
    }

}
