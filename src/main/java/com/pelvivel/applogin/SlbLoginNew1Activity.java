package com.pelvivel.applogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.service.UserInfoServices;
import com.pelvivel.libutils.app.BaseApp;

public class SlbLoginNew1Activity extends SlbBase {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_slblogin_new1;
    }


    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        startUseService(BaseApp.get(), UserInfoServices.class);
        showfrg();
    }


    private void showfrg() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//获取事务
        LoginNewFragment messageFragment = LoginNewFragment.getInstance(new Bundle());//获取对象
        fragmentTransaction.add(R.id.fragment_container_login, messageFragment, LoginNewFragment.class.getName()).show(messageFragment).commit();//添加事件
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public static void startUseService(Context context, Class serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        context.startService(intent);
    }
}
