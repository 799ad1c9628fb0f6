/*
 * Shows an about screen with the app name, a "V"-prefixed version, a tappable website line, a
 * support line, and two rows that open web pages whose addresses come from a cached "config" JSON.
 * setup does all the work: it fills the views, builds the styled text with Html.fromHtml, and
 * attaches the row listeners only when that config loads. A FtipsPresenter is bound to this view
 * in setup and released in onDestroy. Its callbacks only show toasts, except the success callback,
 * which also blanks the stored "token" and starts an activity by an action string built from the
 * package name.
 */
package com.pelvivel.appindex.index.shezhi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.web.activity.H5WebAct;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.presenter.FtipsPresenter;
import com.pelvivel.biz1.view.FtipsView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libglide47.base.GlideImageView;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.zothers.SpannableStringUtils;
import com.just.agentweb.geek.hois3.HiosHelperNew;

/**
 * 关于我们
 */

public class AboutFragment extends SlbBaseLazyFragmentNew implements FtipsView{
    private TextView Tvcentercontent;
    private GlideImageView iv1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv4;
    private TextView tv3;
    private TextView tv5;
    private TextView tv6;
    private LinearLayout ll5;
    private LinearLayout ll6;
    private RelativeLayout rl_outlogin;
    private FtipsPresenter ftipsPresenter;
    private FinitBean fconfigBean;
    private View v1;

    /**
     * A null args bundle leaves the fragment's arguments unset rather than empty.
     */
    public static AboutFragment newInstance(Bundle args) {

        AboutFragment fragment = new AboutFragment();
        if (args != null) {

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_about1;
    }

    @Override
    protected void setup(View view, Bundle paramBundle) {

        super.setup(view, paramBundle);

        Tvcentercontent = (TextView) view.findViewById(R.id.baserecycleview_tv_center_content1);
        Tvcentercontent.setText("关于我们");
        ImageView iv = view.findViewById(R.id.baserecycleview_iv_back1);
        // The shared header's back arrow is hidden on this screen.
        iv.setVisibility(View.GONE);

        v1 = view.findViewById(R.id.v1);
        iv1 = (GlideImageView) view.findViewById(R.id.iv1);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1.setText(AppUtils.getAppName());

        tv2 = (TextView) view.findViewById(R.id.tv2);
        // The version name gets a "V" prefix, so a version name of 2.3.1 shows as V2.3.1.
        tv2.setText("V" + AppUtils.getAppVersionName());

        tv3 = (TextView) view.findViewById(R.id.tv3);
        // tv3 is only given text on API 24 and above, because this branch uses the
        // FROM_HTML_MODE_COMPACT overload. On older devices it keeps whatever text the layout
        // supplies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // A bold label and a run of non-breaking spaces form a fixed-width gap before the site
            // address. setClickSpan is chained right after the address is appended.
            SpannableStringBuilder value = SpannableStringUtils.getInstance(getActivity().getApplicationContext()).getBuilder(Html.fromHtml(new StringBuilder()
                    .append("<font color=\"#000000\" style><b><tt>")
                    .append("官方网站")
                    .append("</tt></b></font>")
                    .append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160")
                    .toString(), Html.FROM_HTML_MODE_COMPACT))

                    .append("www.portal.example").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // A tap opens the site through HiosHelperNew.resolveAd, passing the
                            // activity as both of its first two arguments.
                            HiosHelperNew.resolveAd(getActivity(), getActivity(), "https://www.portal.example");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Replaces the default link styling: the color comes from defaultred
                            // and the underline is removed.
                            ds.setColor(ContextCompat.getColor(getActivity(), R.color.defaultred));  //文字颜色，给定点击事件中的文字一个颜色
                            ds.setUnderlineText(false);              //不设置下划线
                        }

                    }).create();
            tv3.setText(value);
        }
        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod, so this is
        // set on every API level.
        tv3.setMovementMethod(LinkMovementMethod.getInstance());

        tv4 = (TextView) view.findViewById(R.id.tv4);
        // Both branches build the same label, gap and company text. API 24+ uses the flag-taking
        // fromHtml, and older versions use the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv4.setText(Html.fromHtml(new StringBuilder()
                    .append("<font color=\"#000000\" style><b><tt>")
                    .append("技术支持")
                    .append("</tt></b></font>")
                    .append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160")
                    .append("示例集团")
                    .toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv4.setText(Html.fromHtml(new StringBuilder()
                    .append("<font color=\"#000000\" style><b><tt>")
                    .append("技术支持")
                    .append("</tt></b></font>")
                    .append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160")
                    .append("示例集团")
                    .toString()));
        }

        tv5 = (TextView) view.findViewById(R.id.tv5);
        tv6 = (TextView) view.findViewById(R.id.tv6);

        ll5 = (LinearLayout) view.findViewById(R.id.ll5);
        ll6 = (LinearLayout) view.findViewById(R.id.ll6);

        //读取缓存中的config
        fconfigBean = MmkvUtils.getInstance().get_common_json("config", FinitBean.class);
        // Without a cached config, neither row gets a listener, so tapping them does nothing.
        if (fconfigBean != null) {
            ll5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), H5WebAct.class);
                    // fconfigBean is read when the row is tapped, and the privacy address goes to
                    // H5WebAct under the "url" extra; ll6 does the same with getUser().
                    intent.putExtra("url", fconfigBean.getPrivacy());
                    startActivity(intent);
                }
            });

            ll6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), H5WebAct.class);
                    intent.putExtra("url", fconfigBean.getUser());
                    startActivity(intent);
                }
            });
        }

        // The presenter is bound to this view, but setup makes no request on it.
        ftipsPresenter = new FtipsPresenter();
        ftipsPresenter.onCreate(this);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before setup ever ran.
        if (ftipsPresenter!=null) {
            ftipsPresenter.onDestory();
        }
    }

    @Override
    public void OntipsSuccess(String success) {
        ToastUtils.showLong(success);

        //退出登录删除token
        SPUtils.getInstance().put("token", "");

        //界面跳转到登录界面
        startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SlbLoginActivity"));
    }

    @Override
    public void OntipsNodata(String nodata) {
        ToastUtils.showLong(nodata);
    }

    @Override
    public void OntipsFail(String fail) {
        ToastUtils.showLong(fail);
    }
}
