/*
 * Builds a settings screen. setup fills the title bar, shows the current cache size, restores one
 * switch from the MmkvUtils common store and sends taps on five rows to onClick. The switch state
 * is kept only under the key "xinxiaoxitongzhi" as a "true"/"false" string: it is read once in
 * setup and written on each toggle. onClick either confirms and clears the cache, then refreshes
 * the size label after a delay, or opens another screen by an implicit action built from the app
 * package. Two of those screens are opened only after a location and write-settings permission
 * request.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.BaseApp;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.cacheutil.CacheUtil;
import com.haier.cellarette.baselibrary.switchbutton.SwitchButtonK;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 通用设置
 */
public class GeneralSettingsFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener {
    /**
     * Switch whose checked state mirrors the stored "xinxiaoxitongzhi" string; the listener that
     * writes it back is attached only at the end of setup.
     */
    private SwitchButtonK sb_ios;
    private RelativeLayout rl3, rl5, rl6, rl7, rl8;
    /**
     * tv_qchc1 shows the total cache size text and is shared by setup and the delayed refresh that
     * runs after clearing.
     */
    private TextView tv_qchc1, Tvcentercontent;

    /**
     * The bundle is attached only when it is non-null, so a null argument leaves the fragment with
     * no arguments at all.
     */
    public static GeneralSettingsFragment newInstance(Bundle bundle) {
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_settings;
    }


    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        Tvcentercontent = (TextView) rootView.findViewById(R.id.baserecycleview_tv_center_content1);
        ImageView back = (ImageView) rootView.findViewById(R.id.baserecycleview_iv_back1);
        tv_qchc1 = (TextView) rootView.findViewById(R.id.tv_qchc1);
        sb_ios = (SwitchButtonK) rootView.findViewById(R.id.sb_ios);
        rl3 = (RelativeLayout) rootView.findViewById(R.id.rl3);
        rl5 = (RelativeLayout) rootView.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) rootView.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) rootView.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) rootView.findViewById(R.id.rl8);
        // The back arrow is hidden, so the title bar of this screen offers no back action of its
        // own.
        back.setVisibility(View.GONE);
        Tvcentercontent.setText("通用设置");
        // The cache size lookup is allowed to throw; on any exception the label is blanked so that
        // setup still completes.
        try {
            tv_qchc1.setText(CacheUtil.getTotalCacheSize(BaseApp.get()));
        } catch (Exception e) {
            tv_qchc1.setText("");
        }
        // The flag is stored as a string, and a missing key yields the default "true", so the
        // switch starts on. Any value other than "true" (case-insensitive) parses to false.
        boolean isopen = Boolean.parseBoolean(MmkvUtils.getInstance().get_common("xinxiaoxitongzhi", "true"));
        // This runs before the listener is attached, so the initial setChecked does not write the
        // value straight back to the store.
        sb_ios.setChecked(isopen);

        rl3.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
        rl7.setOnClickListener(this);
        rl8.setOnClickListener(this);
        if (sb_ios != null) {
            sb_ios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The boolean is concatenated into "true" or "false", which matches the
                    // parseBoolean read in setup.
                    MmkvUtils.getInstance().set_common("xinxiaoxitongzhi", isChecked + "");
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Cache row: shows a confirm dialog at 80% of the window width that outside taps cannot
        // dismiss, quoting the size measured at the moment of the tap.
        if (v.getId() == R.id.rl3) {
            new XPopup.Builder(getActivity())
                    .maxWidth((int) (XPopupUtils.getWindowWidth(getActivity()) * 0.8F))
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asConfirm("提示", "缓存大小为" + CacheUtil.getTotalCacheSize(BaseApp.get()) + ",确定要清理吗?",
                            "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The cache is cleared first. The size is then reread on the
                                    // main looper 500 ms later rather than at once, and a blank
                                    // label is the fallback on exception, as in setup.
                                    CacheUtil.clearAllCache(BaseApp.get());
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                tv_qchc1.setText(CacheUtil.getTotalCacheSize(BaseApp.get()));
                                            } catch (Exception e) {
                                                tv_qchc1.setText("");
                                            }
                                        }
                                    }, 500);
                                }
                            }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false, R.layout.app_maintain_confim_popup)
                    .show();

        } else if (v.getId() == R.id.rl5) {
            // The target is an implicit action made of the package name plus a fixed suffix;
            // startActivity throws ActivityNotFoundException if no activity declares that exact
            // action.
            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MyWallpaperChangeAct");
            startActivity(intent);
        } else if (v.getId() == R.id.rl6) {
            //判断是否授予动态权限
            XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.WRITE_SETTINGS").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // The MyWifiSettingAct action opens only when every requested permission (fine
                    // location, coarse location and write settings) was granted; a partial grant
                    // opens nothing.
                    if (all) {
                        GeneralSettingsFragment.this.startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MyWifiSettingAct"));
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never marks a permanent denial: the user gets a toast and is sent to the
                    // system permission page for the permissions that were denied.
                    if (never) {
                        ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(GeneralSettingsFragment.this.getActivity(), permissions);
                    } else {
                        // A denial list made up only of background location gets the "always
                        // allow" hint; any other temporary denial gets the generic failure toast.
                        if (permissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permissions.get(0))) {
                            ToastUtils.showLong("没有授予相关权限，请您选择\"始终允许\"");
                        } else {
                            ToastUtils.showLong("获取权限失败");

                        }
                    }
                }

            });
        } else if (v.getId() == R.id.rl7) {
            //判断是否授予动态权限
            XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION").permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.WRITE_SETTINGS").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // This uses the same permission set and denial handling as the rl6 branch;
                    // only the target action, MySySettingAct, differs.
                    if (all) {
                        GeneralSettingsFragment.this.startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MySySettingAct"));
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(GeneralSettingsFragment.this.getActivity(), permissions);
                    } else {
                        if (permissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permissions.get(0))) {
                            ToastUtils.showLong("没有授予相关权限，请您选择\"始终允许\"");
                        } else {
                            ToastUtils.showLong("获取权限失败");

                        }
                    }
                }

            });
        } else if (v.getId() == R.id.rl8) {
            // Unlike rl6 and rl7, this target opens straight away with no permission request.
            startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.MySzSettingAct"));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
