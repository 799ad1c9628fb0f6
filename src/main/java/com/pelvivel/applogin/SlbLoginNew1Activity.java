/*
 * Starts the user-info service, requests the startup config, and then shows the login fragment
 * whatever the result. A successful response is cached as "config" before the fragment is added,
 * so the fragment can read it when it sets up.
 */
package com.pelvivel.applogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.service.UserInfoServices;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.presenter.FinitPresenter;
import com.pelvivel.biz1.view.FinitView;
import com.pelvivel.libutils.app.BaseApp;
import com.pelvivel.libutils.data.MmkvUtils;

public class SlbLoginNew1Activity extends SlbBase implements FinitView {

    private FinitPresenter finitPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_slblogin_new1;
    }


    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // BaseApp.get() supplies the application context used to start the service.
        startUseService(BaseApp.get(), UserInfoServices.class);
        // 先取启动配置（"config"：用户协议、隐私政策地址），登录页读它
        finitPresenter = new FinitPresenter();
        finitPresenter.onCreate(this);
        finitPresenter.getinit("/gwapi/workbenchserver/api/workbench");
    }

    @Override
    public void OnFinitSuccess(FinitBean fcomBean) {
        // The config is cached before showfrg, so the fragment it creates can find it.
        MmkvUtils.getInstance().set_common_json2("config", fcomBean);
        showfrg();
    }

    @Override
    public void OnFinitFail(String error) {
        showfrg();
    }

    @Override
    public void OnFinitNodata(String error) {
        showfrg();
    }


    private void showfrg() {
        // A fragment already present under its class-name tag means this is a repeat callback or a
        // recreated activity, so a second fragment is not stacked on top.
        if (getSupportFragmentManager().findFragmentByTag(LoginNewFragment.class.getName()) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//获取事务
        LoginNewFragment messageFragment = LoginNewFragment.getInstance(new Bundle());//获取对象
        // commitAllowingStateLoss lets the add go through even when the callback arrives after the
        // activity's state has been saved.
        fragmentTransaction.add(R.id.fragment_container_login, messageFragment, LoginNewFragment.class.getName()).show(messageFragment).commitAllowingStateLoss();//添加事件
    }


    @Override
    protected void onDestroy() {
        finitPresenter.onDestory();
        super.onDestroy();
    }


    /**
     * Starts the given service class as a started service in the given context.
     */
    public static void startUseService(Context context, Class serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);
    }
}
