/*
 * A background service that keeps the stored user profile in step with the server. In onCreate it
 * attaches FgrxxPresenter3 to itself and registers a receiver for ACTION_UPDATE_USERINFO. Each
 * matching broadcast starts a new info request. The result arrives in OngrxxSuccess, which writes
 * the stored values and then broadcasts "refreshPersonal".
 */
package com.pelvivel.appcommon.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.presenter.FgrxxPresenter3;
import com.pelvivel.biz1.view.FgrxxView3;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 用户信息服务：收到本地广播 "UpdateUserinfo"（登录成功、换绑手机后发出）时，用当前 token 取一次
 * 登录用户信息，存到 MmkvUtils "userInfo"（FgrxxBean3）；还没选过角色时把第一个角色存为 "roleInfo"；
 * 已存的登录用户 "loginuserInfo" 同步为新的姓名、手机号，再发 "refreshPersonal" 让个人资料页刷新。
 */
public class UserInfoServices extends Service implements FgrxxView3 {

    public static final String ACTION_UPDATE_USERINFO = "UpdateUserinfo";

    private FgrxxPresenter3 fgrxxPresenter3;
    /**
     * Every matching broadcast fires its own request, and nothing merges repeated broadcasts, so
     * several quick broadcasts lead to several requests.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_UPDATE_USERINFO.equals(intent.getAction())) {
                fgrxxPresenter3.getgrxx1("/dataManager/api/login/info");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter is created and attached before the receiver is registered, so onReceive
        // never finds it null.
        fgrxxPresenter3 = new FgrxxPresenter3();
        fgrxxPresenter3.onCreate(this);
        LocalBroadcastManagers.getInstance(this).registerReceiver(receiver, new IntentFilter(ACTION_UPDATE_USERINFO));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills the process, and
        // recreating it registers the receiver again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound. It runs only as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the presenter is torn down, so no broadcast can
        // start a request on a detached presenter.
        LocalBroadcastManagers.getInstance(this).unregisterReceiver(receiver);
        fgrxxPresenter3.onDestory();
        super.onDestroy();
    }

    @Override
    public void OngrxxSuccess(FgrxxBean3 bean) {
        MmkvUtils.getInstance().set_common_json2("userInfo", bean);
        FgrxxBean3.RoleListBean saved = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        // A role the user already chose is kept. The first role from the list is stored only when
        // no "roleInfo" exists yet and the list is non-empty.
        if (saved == null && bean.getRoleList() != null && !bean.getRoleList().isEmpty()) {
            MmkvUtils.getInstance().set_common_json2("roleInfo", bean.getRoleList().get(0));
        }
        FloginBean1 login = MmkvUtils.getInstance().get_common_json("loginuserInfo", FloginBean1.class);
        // If no login record is stored, nothing is created here. Only an existing record gets the
        // new id, name and phone number.
        if (login != null) {
            login.setUserId(bean.getId());
            login.setName(bean.getName());
            login.setTelephone(bean.getTelephone());
            MmkvUtils.getInstance().set_common_json2("loginuserInfo", login);
        }
        // The refresh broadcast is sent only after all the writes above, so receivers read the
        // updated values.
        LocalBroadcastManagers.getInstance(this).sendBroadcast(new Intent("refreshPersonal"));
    }

    @Override
    public void OngrxxFail(String error) {
    }

    @Override
    public void OngrxxNodata(String error) {
    }

    @Override
    public String getIdentifier() {
        return getClass().getName();
    }
}
