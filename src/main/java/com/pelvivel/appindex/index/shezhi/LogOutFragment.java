/*
 * Shows a single log-out row that, after a confirm dialog, asks FtipsPresenter to call the
 * delete-login path. The presenter is created and bound to this fragment in setup, released in
 * onDestroy, and reports back through the FtipsView callbacks. On success the stored token is
 * emptied, all open activities are finished and the login screen is started by implicit action.
 * The no-data and failure results only show their message.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.presenter.FtipsPresenter;
import com.pelvivel.biz1.view.FtipsView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Implements FtipsView so that the presenter can hand its result to the three callbacks at the end
 * of this class.
 */
public class LogOutFragment extends SlbBaseLazyFragmentNew implements FtipsView {
    private RelativeLayout rl_outlogin;
    private TextView Tvcentercontent;
    private FtipsPresenter ftipsPresenter;

    public static LogOutFragment newInstance(Bundle bundle) {
        LogOutFragment fragment = new LogOutFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log_out;
    }


    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        Tvcentercontent = (TextView) rootView.findViewById(R.id.baserecycleview_tv_center_content1);
        ImageView back = (ImageView) rootView.findViewById(R.id.baserecycleview_iv_back1);
        rl_outlogin = (RelativeLayout) rootView.findViewById(R.id.rl_outlogin);
        back.setVisibility(View.GONE);
        Tvcentercontent.setText("退出登录");
        // The presenter is bound here, before the row listener exists, so it is ready by the time
        // the confirm button can be pressed.
        ftipsPresenter = new FtipsPresenter();
        ftipsPresenter.onCreate(this);
        rl_outlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getActivity())
                        .maxWidth((int) (XPopupUtils.getWindowWidth(getActivity()) * 0.8F))
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asConfirm("退出登录", "是否确定退出当前登录账号？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The second argument is an empty string; the result comes
                                        // back through OntipsSuccess, OntipsNodata or OntipsFail
                                        // instead of a return value.
                                        ftipsPresenter.gettips_token("/gwapi/workbenchserver/sso/app/deleteAppLogin", "");

                                    }
                                }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtils.showLong("取消退出登录");
                            }
                        }, false, R.layout.my_confim_popup3)
                        .show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before setup ever ran.
        if (ftipsPresenter != null) {
            ftipsPresenter.onDestory();
        }
    }

    @Override
    public void OntipsSuccess(String mapsBean) {
        // Shows the server's message text, which arrives in the parameter named mapsBean.
        ToastUtils.showLong(mapsBean);
        // The token is overwritten with an empty string rather than removed from SPUtils.
        SPUtils.getInstance().put("token", "");
        //清除所有已打开的activity
        ActivityUtils.finishAllActivities();
        // The login screen is started after the request to finish all activities, through this
        // fragment's own startActivity.
        Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SlbLoginActivity");
        startActivity(intent);
    }

    @Override
    public void OntipsNodata(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void OntipsFail(String msg) {
        ToastUtils.showLong(msg);
    }
}
