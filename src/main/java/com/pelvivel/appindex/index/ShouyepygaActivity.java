/*
 * Runs the main screen that hosts the tabbed home fragment. onCreate starts the push SDK,
 * registers a plugin-message receiver, reads deep-link query parameters and calls checkVersion;
 * setup registers the local broadcast receiver and creates the three presenters, which
 * checkVersion also needs to exist. The presenters answer through the view callbacks: the
 * navigation reply replaces all fragments with one ShouyeFragment, and the upgrade reply may open
 * an update dialog. Every onResume shows the agreement popup until it is accepted and requests a
 * fresh location. The push registration id passes through SPUtils under "MOBID" to BdingMob, and
 * the notification-click callback hands off to the main-looper handler.
 */
package com.pelvivel.appindex.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelvivel.appcommon.AppCommonUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.hios.HiosHelperNewHD;
import com.pelvivel.appcommon.update.UpdateAppReceiver2;
import com.pelvivel.appcommon.update.UpdateAppUtils2;
import com.pelvivel.appcommon.wechat.BgConstraintLayout;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.notice.activity.AllNoticeMainAct;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.BjyyBeanYewu4;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.bean.FshengjiBean;
import com.pelvivel.biz1.presenter.FCate1Presenter;
import com.pelvivel.biz1.presenter.FshengjiPresenter;
import com.pelvivel.biz1.presenter.HMobID1Presenter;
import com.pelvivel.biz1.view.FCate1View;
import com.pelvivel.biz1.view.FshengjiView;
import com.pelvivel.biz1.view.HMobIDView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.plugins.PluginManager;
import com.pelvivel.liblanguage.MultiLanguages;
import com.pelvivel.liblocations.LocListener;
import com.pelvivel.liblocations.LocUtil;
import com.pelvivel.liblocations.LocationBean;
import com.pelvivel.libutils.app.BaseApp;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.MmkvUtils;
import com.pelvivel.libutils.jiami.Md5Utils;
import com.pelvivel.libutils.shortcut.ShortcutUtils;
import com.pelvivel.libutils.shortcut.core.Shortcut;
import com.haier.cellarette.baselibrary.btnonclick.view.BounceView;
import com.haier.cellarette.baselibrary.zothers.SpannableStringUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShouyepygaActivity extends SlbBase implements FshengjiView, FCate1View, HMobIDView {
    /**
     * Bundle key under which onSaveInstanceState stores a true flag whenever state is saved.
     */
    private static final String SAVED_CURRENT_ID = "currentIdxzbb1";
    private boolean SAVED_CURRENT_ID2;
    /**
     * Action that mReceiver listens for. It is registered with the global registerReceiver in
     * onCreate, so any broadcast with this action shows the toast.
     */
    private static final String ACTION = "com.example.receiver.action";
    public static final List<String> PAGE_TAGS = new ArrayList<>();

    public TextView tv_theme1;
    /**
     * Query parameters taken from the launching intent's data URI in onCreate. Each stays null
     * when the intent has no URI or the URI lacks that parameter.
     */
    private String query1;
    private String query2;
    private String query3;
    /**
     * Update fields. checkVersion sets the version code and name to the installed app's values,
     * and OnFshengjiSuccess overwrites them with the server's reply; doNetWork clears apkPath and
     * both info texts.
     */
    private String apkPath = "";
    private int serverVersionCode = 0;
    private String serverVersionName = "";
    private String updateInfoTitle = "";
    private String updateInfo = "";
    private String dialogBgPath = "";
    /**
     * Lower-case MD5 of the package name, computed in checkVersion and sent with the upgrade
     * request.
     */
    private String md5 = "";
    private String appPackageName = "";
    /**
     * Tab index taken from the "id" extra of a "ShouyeActivity" broadcast. It stays 0 until such a
     * broadcast carries that extra.
     */
    private int current_pos = 0;

    /**
     * Plugin-message receiver. onCreate registers it and onDestroy unregisters it, so the two
     * calls must stay paired.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(ShouyepygaActivity.this, "我是宿主，收到插件消息", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shortcut-creation callback, added on each onResume and removed in onDestroy. On asynchronous
     * creation it closes the try-tip dialog, then logs either a note that the system prompts the
     * user itself (for two specific manufacturers) or the created id and label.
     */
    private final Shortcut.Callback callback = new Shortcut.Callback() {
        @Override
        public void onAsyncCreate(String hash, String version) {
            ShortcutUtils.dismissTryTipDialog();
            if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)
                    || "samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                Log.d("TAG", "onAsyncCreate: 系统会提示");
            } else {
                MyLogUtil.e("创建成功，id = " + hash + ", label = " + version);
            }
        }
    };
    /**
     * Presenters created in doNetWork and released in onDestroy. The null checks in onDestroy
     * cover the case where doNetWork never ran.
     */
    private FCate1Presenter fCate1Presenter;
    private FshengjiPresenter fshengjiPresenter;
    private HMobID1Presenter presenter_mobid;
    /**
     * Main-looper handler created only in PushReceiver. The notification-click callback posts to
     * it, and that callback only exists once PushReceiver has run, after the registration-id
     * callback.
     */
    private Handler handler;
    /**
     * User and role values copied by BdingMob from the stored user and role info and sent with the
     * push-id binding.
     */
    private String orgId;
    private String orgName;
    private String gridId;
    private String roleId;
    private String roleCode;

    /**
     * Keeps the default behaviour; the hardware back key is already consumed in onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests the location. On success it stores the LocationBean under "location" in MMKV and
     * sends a local broadcast with action "gongzuotai" and the city in extra "dingwei". A failure
     * does nothing, so any earlier stored location stays. onResume calls this on every resume.
     */
    private void get_loc() {
        LocUtil.getLocation(this, new LocListener() {
            @Override
            public void success(LocationBean locationBean) {
                String latitude = String.valueOf(locationBean.getLatitude());
                String longitude = String.valueOf(locationBean.getLongitude());
                // The bean is saved before the broadcast goes out, so receivers that read
                // "location" from MMKV see the new value.
                MmkvUtils.getInstance().set_common_json2("location", locationBean);
                Intent intent = new Intent();
                intent.setAction("gongzuotai");
                intent.putExtra("dingwei", locationBean.getCity());
                // 发送广播
                LocalBroadcastManagers.getInstance(ShouyepygaActivity.this).sendBroadcast(intent);
            }

            @Override
            public void fail(int errCode) {

            }
        });
    }

    //检测版本更新
    private void checkVersion() {
        // Uses the installed version code, version name and package name as the request values, so
        // the server can compare them with its latest release. The reply arrives in
        // OnFshengjiSuccess. fshengjiPresenter must already exist, which doNetWork provides.
        serverVersionCode = AppUtils.getAppVersionCode();
        serverVersionName = AppUtils.getAppVersionName();
        appPackageName = AppUtils.getAppPackageName();
        md5 = Md5Utils.get32Md5LowerCase(appPackageName);
        MyLogUtil.e("ssssssssssssss", md5);
        fshengjiPresenter.getshengji("/gwapi/workbenchserver/api/workbench", serverVersionCode + "", serverVersionName, appPackageName, md5);

        // Registers the update receiver against this activity; onDestroy reverses it with desBr.
        updateAppReceiver.setBr(ShouyepygaActivity.this);
    }

    /**
     * Update-download receiver helper, tied to the activity through setBr in checkVersion and
     * desBr in onDestroy.
     */
    UpdateAppReceiver2 updateAppReceiver = new UpdateAppReceiver2();
    /**
     * Last update dialog built, kept so that a later upgrade reply can see whether its popup is
     * still showing.
     */
    private UpdateAppUtils2 updateAppUtils2;

    @Override
    protected void onResume() {
        // Applies the selected language to the application context. The shortcut callback, the
        // agreement popup check and the location request then run on every resume, before
        // super.onResume.
        MultiLanguages.attach(getApplicationContext());
        Shortcut.getSingleInstance().addShortcutCallback(callback);
        /*判断是否强制登录*/
        initPop();
        get_loc();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registerReceiver call from onCreate. Android throws when the receiver was
        // never registered, so this depends on onCreate having reached that call.
        unregisterReceiver(mReceiver);
        if (mPushReceiver != null) {
            MobPush.removePushReceiver(mPushReceiver);
        }
        // Releases the update receiver registered in checkVersion; the shortcut callback and both
        // shortcut dialogs are cleared next.
        updateAppReceiver.desBr(ShouyepygaActivity.this);
        Shortcut.getSingleInstance().removeShortcutCallback(callback);
        ShortcutUtils.dismissPermissionTipDialog();
        ShortcutUtils.dismissTryTipDialog();
        // Each presenter is released only if doNetWork created it.
        if (fshengjiPresenter != null) {
            fshengjiPresenter.onDestory();
        }
        if (fCate1Presenter != null) {
            fCate1Presenter.onDestory();
        }
        if (presenter_mobid != null) {
            presenter_mobid.onDestory();
        }
        // Removes the local receiver that findview registered. Both calls use the manager obtained
        // from the application context, so they refer to the same registration.
        LocalBroadcastManagers.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private MessageReceiverIndex mMessageReceiver;
    private MobPushReceiver mPushReceiver;

    /**
     * Marks that state was saved. The theme restored in onCreate comes from the key
     * "current_theme", which this override does not write itself.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_CURRENT_ID, true);
    }

    /**
     * Starts the given service class with an explicit intent built from the supplied context.
     */
    public static void startUseService(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        context.startService(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // On recreation, the saved theme id is applied before super.onCreate so the layout
        // inflates with it. A zero value, which getInt returns when "current_theme" is absent,
        // falls back to AppThemeBaseAppcommon.
        if (savedInstanceState != null) {      //恢复保存的主题
            theme = savedInstanceState.getInt("current_theme");
            setTheme(theme > 0 ? theme : R.style.AppThemeBaseAppcommon); //用保存的值覆盖皮肤值
        }
        super.onCreate(savedInstanceState);

        /*设置 PluginManager 的 Context。*/
        PluginManager.getInstance().setContext(this);
        /*广播接收者*/
        registerReceiver(mReceiver, new IntentFilter(ACTION));
        // Initialises the push SDK and requests the registration id and device token. The
        // registration-id callback later binds the user and installs the push receiver.
        configMob();

        // Requests the registration id again, this time only to store it under "MOBID".
        prepareThirdPushToken();
        // The query parameters are read only here, so an intent delivered later through
        // onNewIntent does not refresh them.
        Intent intent = getIntent();
        //非空判断
        if (intent != null) {
            //获取跳转Uri地址
            Uri uri = intent.getData();
            //非空判断
            if (uri != null) {
                //通过uri 获取传入的值
                query1 = uri.getQueryParameter("query1");
                query2 = uri.getQueryParameter("query2");
                query3 = uri.getQueryParameter("query3");
            }
        }

        // The version check runs last, after the receivers and push setup.
        checkVersion();

    }

    /**
     * Binds this device's push registration id to the logged-in user. It reads "userInfo" and
     * "roleInfo" from MMKV and copies the org and role fields onto the activity. It then sends
     * them with the stored "MOBID", the manufacturer, the fixed label "dtt_phone" and terminal
     * "android". Nothing is sent when no user info is stored. It is called from the
     * registration-id callback and on every "RefreshWG" broadcast.
     */
    private void BdingMob() {
        FgrxxBean3 userinfo = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        FgrxxBean3.RoleListBean roleinfo = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (userinfo != null) {
            String realname = userinfo.getName();
            // Read from SPUtils rather than passed in, so it holds whatever id the most recent
            // registration-id callback stored.
            String mob_id = SPUtils.getInstance().getString("MOBID");
            String phone_devive = DeviceUtils.getManufacturer();
            String label = "dtt_phone";
            String terminal = "android";
            this.orgId = userinfo.getOrgId();
            this.orgName = userinfo.getOrgName();
            // The user's id field is sent as the phone parameter.
            String phone = userinfo.getId();
            this.gridId = roleinfo.getGridId();
            this.roleId = roleinfo.getRoleId();
            this.roleCode = roleinfo.getRoleCode();
            this.presenter_mobid.get_mob_id(realname, phone, label, mob_id, terminal, phone_devive, this.orgId, this.orgName, this.gridId, this.roleId, this.roleCode);
        }
    }

    /**
     * Initialises the push SDK, then registers asynchronous callbacks for the registration id and
     * device token. Both callbacks persist their value in SPUtils under "MOBID" and
     * "MOBDeviceToken".
     */
    private void configMob() {
        MobSDK.init(this);
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                MyLogUtil.e("RegistrationId", "RegistrationId:" + s);
                // Stored before BdingMob runs, because BdingMob reads the id back from SPUtils.
                SPUtils.getInstance().put("MOBID", s);
                BdingMob();
                // The push receiver is installed only after the id is known, so the
                // notification-click callback and handler exist only from this point.
                PushReceiver();//注册监听
            }
        });
        MyLogUtil.e("RegistrationId", "key:" + MobSDK.getAppkey());
        MobPush.getDeviceToken(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                MyLogUtil.e("MobPush----getDeviceToken--", s);
                SPUtils.getInstance().put("MOBDeviceToken", s);
            }
        });
        MobSDK.submitPolicyGrantResult(true);//同意用户隐私协议
        LogUtils.e("mobpush--" + MobSDK.getAppkey());
    }

    /**
     * Replaces the stored intent so later getIntent calls return the newest one. The deep-link
     * fields parsed in onCreate are not updated here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLogUtil.e("TencentIM", "onNewIntent");
        setIntent(intent);
    }

    /**
     * Requests the registration id and stores it under "MOBID" without binding the user or
     * installing the receiver.
     */
    private void prepareThirdPushToken() {
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                MyLogUtil.e("RegistrationId", "RegistrationId:" + s);
                SPUtils.getInstance().put("MOBID", s);
            }
        });
    }

    /**
     * 注册推送监听，并创建处理通知点击的 Handler
     */
    public void PushReceiver() {
        //添加推送监听
        if (mPushReceiver != null) {
            // Removes the previous receiver first so only one stays active if this method runs
            // more than once.
            MobPush.removePushReceiver(mPushReceiver);
        }
        MobPush.addPushReceiver(mPushReceiver = new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
                //接收自定义消息回调
                Log.e("schemeData111", "接收到透传消息");
                System.out.println("MobPush onCustomMessageReceive:" + mobPushCustomMessage.toString());
            }

            @Override
            public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                //接收通知消息回调
                System.out.println("MobPush onNotifyMessageReceive:接收通知消" + mobPushNotifyMessage.toString());
                // The extracted value is kept only in this local variable; a missing extras map is
                // caught and logged.
                String schemeData = "";
                try {
                    Map<String, String> data = mobPushNotifyMessage.getExtrasMap();
                    schemeData = data.get("schemeData");//获取自定义的字段
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("schemeData", "推送消息处理异常");
                }
            }

            @Override
            public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                //通知消息点击回调
                System.out.println("MobPush onNotifyMessageOpenedReceive点击事件11111111111");
                System.out.println("MobPush onNotifyMessageOpenedReceive点击事件:" + mobPushNotifyMessage.toString());
                System.out.println("MobPush onNotifyMessageOpenedReceive点击事件:" + mobPushNotifyMessage.getContent());
                Message msg = new Message();
                msg.what = 2;
                // A notification click is forwarded to handler as what 2. The schemeData extra
                // rides along in obj, but handleMessage builds its own target for what 2.
                msg.obj = mobPushNotifyMessage.getExtrasMap().get("schemeData");
                handler.sendMessage(msg);
            }

            @Override
            public void onTagsCallback(Context context, String[] strings, int i, int i1) {
                //tag增删改查操作回调
                System.out.println("MobPush onTagsCallback:" + i + "  " + i1);
            }

            @Override
            public void onAliasCallback(Context context, String alias, int i, int i1) {
                //别名增删改查操作回调
                System.out.println("MobPush onAliasCallback:" + alias + "  " + i + "  " + i1);
                // The second int of the alias callback selects the branch: 0 does nothing, 1 sets
                // an alias and 2 deletes the alias.
                switch (i) {
                    case 0: {    //查询alias成功
                    }
                    break;

                    case 1: {    //添加或修改alias成功
                        MobPush.setAlias("想要设置的别名");
                    }
                    break;

                    case 2: {    //删除alias成功
                        MobPush.deleteAlias();
                    }
                    break;

                }

            }
        });
        // Runs on the main looper, so navigation triggered by push callbacks happens on the UI
        // thread. Code 1 only logs obj; code 2 opens the notice list.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    System.out.println("MobPush Callback Data1:" + msg.obj.toString());
                }
                String schemeData = "";
                if (msg.what == 2) {
                    // For code 2 the target is always the notice list activity with fixed query
                    // values. The URI is built from this app's package name at runtime.
                    schemeData = "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.AllNoticeMainAct{act}?query1={s}1&query2={s}通知公告&query3={s}1";
                    // If the notice screen is already the top activity, no new navigation happens.
                    if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof AllNoticeMainAct) {
                        //已经在通知公告界面，不再跳转
                    } else {
                        HiosHelperNew.resolveAd(ShouyepygaActivity.this, ShouyepygaActivity.this, schemeData);
                    }
                }

                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout holds the container_framelayout that receives ShouyeFragment and the rl1 view
        // that ChangeWallpaper updates.
        return R.layout.activity_shouye;
    }

    /**
     * Logs the real display metrics under the tag "gongshi", then registers the local receivers
     * and starts the presenters.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        //获取分辨率宽（Pix）
        int width = metrics.widthPixels;
        //获取分辨率高（Pix）
        int height = metrics.heightPixels;
        //获取屏幕的Density，为长度比例系数
        float density = metrics.density;
        //屏幕的ScaledDensity，为字体的缩放比例系数
        float ScaledDensity = metrics.scaledDensity;
        //获取屏幕的DensityDpi，为每英寸多少像素
        int DensityDpi = metrics.densityDpi;
        Log.e("gongshi", String.valueOf(width));
        Log.e("gongshi", String.valueOf(height));
        Log.e("gongshi", String.valueOf(density));
        Log.e("gongshi", String.valueOf(ScaledDensity));
        Log.e("gongshi", String.valueOf(DensityDpi));
        // Logs a computation on fixed values rather than the measured metrics: sqrt(1080² + 1920²)
        // ≈ 2202.9, and 2202.9 / 25.4 ≈ 86.7.
        Log.e("gongshi", "" + Math.sqrt(Math.pow(1080, 2) + Math.pow(1920, 2)) / 25.4);


        // Local receivers are registered before the presenters send any request.
        findview();
        doNetWork();

    }

    /**
     * Creates and attaches the three presenters and clears the update text fields. It then
     * requests the navigation list with page size "10", page "1" and the stored city name; the
     * reply goes to OnCate1Success.
     */
    private void doNetWork() {

        fshengjiPresenter = new FshengjiPresenter();
        fshengjiPresenter.onCreate(this);

        fCate1Presenter = new FCate1Presenter();
        fCate1Presenter.onCreate(this);

        presenter_mobid = new HMobID1Presenter();
        presenter_mobid.onCreate(this);

        apkPath = "";
        updateInfoTitle = "";
        updateInfo = "";

        if (fCate1Presenter != null) {
            fCate1Presenter.getcate1list("/gwapi/workbenchserver/api/workbench/navgation", "", "10", "1", "", AppCommonUtils.get_location_cityname(), "");
        }
    }

    /**
     * Registers MessageReceiverIndex with the local broadcast manager for the four actions that
     * its onReceive handles, with filter priority 1000.
     */
    private void findview() {

        // 注册广播接收
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("ShouyeActivity");
        filter.addAction("ChangeWallpaper");
        filter.addAction("MobMassage");
        filter.addAction("RefreshWG");
        LocalBroadcastManagers.getInstance(getApplicationContext()).registerReceiver(mMessageReceiver, filter);

    }

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed instead of finishing the activity. A "ShouyeFragment" broadcast
        // with query1 "0" lets the fragment handle it, and returning true stops the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //通知 ShouyeFragment 处理返回事件
            Intent intent = new Intent();
            intent.setAction("ShouyeFragment");
            intent.putExtra("query1", "0");
            // 发送广播
            LocalBroadcastManagers.getInstance(ShouyepygaActivity.this).sendBroadcast(intent); // 发送内部的广播
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调用fragment中   非特指实现的方法
     */
    public void callFragment(Object data, String... tags) {
        // Passes data to each fragment found by tag that extends SlbBaseLazyFragmentNew. Empty
        // tags, tags with no fragment and fragments of other types are skipped silently. For
        // example, callFragment(x, "", "a") reaches only fragment "a", and only if it is of that
        // type.
        FragmentManager fm = getSupportFragmentManager();
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment instanceof SlbBaseLazyFragmentNew) {
                    ((SlbBaseLazyFragmentNew) fragment).call(data);
                }
            }
        }
    }

    /**
     * Agreement popup, built once and kept across resumes. isDestroyOnDismiss(false) lets the same
     * instance be shown again.
     */
    private BasePopupView loadingPopup = null;

    /**
     * 未同意用户须知与隐私权政策时弹出协议弹窗
     */
    private void initPop() {
        // The "是否强制登录" flag becomes true only through the popup's OK button. While it is false,
        // every onResume shows the popup.
        boolean isqiangzhi = MmkvUtils.getInstance().get_xiancheng_bool("是否强制登录");
        if (!isqiangzhi) {
            // Reuses the existing popup: shows it if hidden and returns, so no second instance is
            // created.
            if (loadingPopup != null) {
                if (!loadingPopup.isShow()) {
                    loadingPopup.show();
                }
                return;
            }
            // Touching outside cannot dismiss it, so the user must choose OK or cancel.
            loadingPopup = new XPopup.Builder(this).isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CenterPopupView(this) {

                        private TextView tvContent, btnClose, btnOk;
                        private CheckBox radAgreement;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_agreement1;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            tvContent = findViewById(R.id.tv_content);
                            radAgreement = findViewById(R.id.rad_agreement);
                            btnClose = findViewById(R.id.btn_cancle);
                            btnOk = findViewById(R.id.btn_ok);

                            // The two link targets come from the "config" entry in MMKV. Each
                            // tapped link opens its URL through HiosHelperNew.
                            FinitBean fconfigBean = MmkvUtils.getInstance().get_common_json("config", FinitBean.class);
                            tvContent.setText(
                                    SpannableStringUtils.getInstance(ShouyepygaActivity.this)
                                            .getBuilder("欢迎使用新城数字社区-工作端！新城数字社区-工作端非常重视您的隐私保护和个人信息保护。在您使用新城数字社区-工作端App前，请认真阅读")
                                            .append("《用户须知》")
                                            .setClickSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    HiosHelperNew.resolveAd(ShouyepygaActivity.this, ShouyepygaActivity.this, fconfigBean.getUser());
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    // Both links are drawn in defaultblue without an
                                                    // underline.
                                                    ds.setColor(ContextCompat.getColor(BaseApp.get(), R.color.defaultblue));
                                                    ds.setUnderlineText(false);
                                                }
                                            })
                                            .append("及")
                                            .append("《隐私权政策》")
                                            .setClickSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    HiosHelperNew.resolveAd(ShouyepygaActivity.this, ShouyepygaActivity.this, fconfigBean.getPrivacy());
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    ds.setColor(ContextCompat.getColor(ShouyepygaActivity.this, R.color.defaultblue));
                                                    ds.setUnderlineText(false);
                                                }
                                            })
                                            .append("，您同意并接受全部条款后方可使用。")
                                            .create());
                            // Without LinkMovementMethod the clickable spans would not receive
                            // taps.
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            BounceView.addAnimTo(btnOk);
                            BounceView.addAnimTo(btnClose);
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // OK dismisses the popup and records consent, so later resumes
                                    // skip it.
                                    dismiss();
                                    MmkvUtils.getInstance().set_xiancheng("是否强制登录", true);
                                }
                            });
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel finishes every activity, including this one, without
                                    // storing consent, so the popup returns on the next launch.
                                    dismiss();
                                    ActivityUtils.finishAllActivities();
                                    ShouyepygaActivity.this.finish();
                                }
                            });

                        }
                    });
            boolean isShow = loadingPopup.isShow();
            if (!isShow) {
                loadingPopup.show();
            }

        }
    }

    /**
     * Applies the server's upgrade reply. It copies the fields and returns when no APK path is
     * given. Otherwise it builds and shows a new update dialog unless one from an earlier reply is
     * still visible. Each "|" in updateInfo becomes a line break, so "a|b" is shown on two lines.
     */
    @Override
    public void OnFshengjiSuccess(FshengjiBean bean) {
        if (bean != null && !"".equals(bean)) {
            apkPath = bean.getApkPath();
            // The server sends the version code as a string, which is parsed to an int here.
            serverVersionCode = Integer.valueOf(bean.getServerVersionCode());
            serverVersionName = bean.getServerVersionName();
            updateInfoTitle = bean.getUpdateInfoTitle();
            updateInfo = bean.getUpdateInfo();
            if (TextUtils.isEmpty(apkPath)) {
                return;
            }
            // A dialog that is still showing blocks a second one, so repeated replies do not stack
            // dialogs.
            if (updateAppUtils2 != null && updateAppUtils2.getPopViewisShow()) {
                return;
            } else {
                updateAppUtils2 = UpdateAppUtils2.from(ShouyepygaActivity.this)
                        .serverVersionCode(serverVersionCode)
                        .serverVersionName(serverVersionName)
                        .downloadPath("apks/" + getPackageName() + ".apk")
                        .showProgress(true)
                        .isForce(bean.getIsForce())
                        .apkPath(apkPath)
                        .downloadBy(1003)
                        .checkBy(1002)
                        .updateInfoTitle(updateInfoTitle)
                        .updateInfo(updateInfo.replace("|", "\n"))
                        .update();
            }

        }

    }

    @Override
    public void OnFshengjiFail(String e) {

    }

    @Override
    public void OnFshengjiNodata(String msg) {

    }

    /**
     * Builds ShouyeFragment from a fixed three-tab list of home, apps and mine instead of a
     * network reply. Only the first tab is flagged true.
     */
    public void OnCate1Success() {
        List<BjyyBeanYewu3> beanYewu3List = new ArrayList<>();
        beanYewu3List.add(new BjyyBeanYewu3("11", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "首页", "dataability://com.example.workapp.hs.act.slbapp.shouye{act}?query1={i}1&query2={s}2a&query3={s}3a&condition=login", true));
        beanYewu3List.add(new BjyyBeanYewu3("22", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "应用", "dataability://com.example.workapp.hs.act.slbapp.yingyong{act}?query1={i}1&query2={s}2a&query3={s}3a&condition=login", false));
        beanYewu3List.add(new BjyyBeanYewu3("33", "", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515304962944931528.png", "http://203.0.113.10:8090/resource-handle/uploads/image/2021-11-15/3515303549380602766.png", "我的", "dataability://com.example.workapp.hs.act.slbapp.wode{act}?query1={i}1&query2={s}2a&query3={s}3a&condition=login", false));
        // All existing fragments are removed before the add, so repeated replies leave a single
        // ShouyeFragment.
        AppCommonUtils.clearFragments(this);
        ShouyeFragment w = null;
        Bundle bundle = null;
        bundle = new Bundle();
        bundle.putSerializable("tablayoutId", (Serializable) beanYewu3List);
        w = ShouyeFragment.getInstance(bundle);    //新实例
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the commit go through even after state has been saved,
        // which can happen when a reply arrives in the background. Such a change can be lost if
        // the activity is recreated.
        fragmentTransaction.add(R.id.container_framelayout, w, ShouyeFragment.class.getName()).show(w).commitAllowingStateLoss();
    }

    /**
     * Network path: takes the tab list from the reply and shows it in a new ShouyeFragment. The
     * fragment is tagged with its class name, so callFragment can find it by that tag.
     */
    @Override
    public void OnCate1Success(String value, BjyyBeanYewu4 beans) {
        List<BjyyBeanYewu3> beanYewu3List = beans.getData();
        AppCommonUtils.clearFragments(this);
        ShouyeFragment w = null;
        Bundle bundle = null;
        bundle = new Bundle();
        bundle.putSerializable("tablayoutId", (Serializable) beanYewu3List);
        w = ShouyeFragment.getInstance(bundle);    //新实例
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container_framelayout, w, ShouyeFragment.class.getName()).show(w).commitAllowingStateLoss();
    }

    @Override
    public void OnCate1Fail(String msg) {

    }

    @Override
    public void OnCate1Nodata(String msg) {

    }

    @Override
    public void OnMobIDFail(String msg) {

    }

    @Override
    public void OnMobIDNodata(String msg) {

    }

    @Override
    public void OnMobIDSuccess(String msg) {

    }


    /**
     * Handles the four local actions registered in findview. Any exception thrown inside is caught
     * and ignored.
     */
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if ("ShouyeActivity".equals(action)) {
                    String mob_id = "";
                    int type_id = -1;
                    // The default -1 marks a missing "id" extra, and only a present one updates
                    // current_pos. For example, id 2 sets current_pos to 2.
                    if (intent.getIntExtra("id", -1) != -1) {
                        type_id = intent.getIntExtra("id", 0);
                        current_pos = type_id;
                    }
                    if (!TextUtils.isEmpty(intent.getStringExtra("mobid"))) {
                        mob_id = intent.getStringExtra("mobid");
                    }
                }
                // Reloads the background of view rl1 from the stored background setting.
                if ("ChangeWallpaper".equals(action)) {
                    ((BgConstraintLayout) findViewById(R.id.rl1)).setImageUrl(ShouyepygaActivity.this, AppCommonUtils.get_bg());
                }
                // Opens the string carried in the "mobmag" extra through HiosHelperNewHD, passing
                // this receiver as the second argument.
                if ("MobMassage".equals(action)) {
                    String mobmag = intent.getStringExtra("mobmag");
                    HiosHelperNewHD.resolveAd(ShouyepygaActivity.this, this, mobmag);
                }
                // Sends the push binding again with whatever user and role info MMKV now holds.
                if ("RefreshWG".equals(action)) {
                    BdingMob();
                }

            } catch (Exception e) {

            }
        }
    }

}
