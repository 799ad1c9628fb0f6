/*
 * Drives a screen for fast nucleic acid registration: a tube code kept under the "sgbm" key in
 * MmkvUtils, an ID-card field and three entry tiles that lead to scanning, code-scan or manual ID
 * submission. Each tile first asks CountByTubeCodePresenter about the stored tube code through
 * getCountByTubeCode1 with a type, and onCountByTubeCodeSuccess1 continues to the chosen path only
 * if the reply carries no message. Plain getCountByTubeCode replies arrive through
 * onCountByTubeCodeSuccess and refresh the tube field and its HTML info text. The ischcke flag is
 * shared state: clicks set it and the broadcast receiver clears it, which decides whether that
 * reply only toasts or updates the field. Manual ID submissions reply through
 * PopulationFastNucleicAcidPresenter callbacks that open ResultActivity.
 */
package com.pelvivel.appindex.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appcommon.event.EventUtil;
import com.pelvivel.appcommon.utils.RegularUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.ResultActivity;
import com.pelvivel.appindex.index.ScannerActivity1;
import com.pelvivel.biz1.bean.populationCard.CountByTubeCodeBean;
import com.pelvivel.biz1.bean.populationCard.PopulationFastNucleicAcidBean;
import com.pelvivel.biz1.presenter.populationCard.CountByTubeCodePresenter;
import com.pelvivel.biz1.presenter.populationCard.PopulationFastNucleicAcidPresenter;
import com.pelvivel.biz1.view.populationCard.CountByTubeCodeView;
import com.pelvivel.biz1.view.populationCard.PopulationFastNucleicAcidListView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own click listener and as the view callback for both presenters, so every reply
 * lands in the methods below on this fragment.
 */
public class KshsShouyeFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener, PopulationFastNucleicAcidListView, CountByTubeCodeView {
    private ImageView iv_back;
    private ImageView iv_saoma;
    private TextView tv1;
    private TextView tv_tubeCode;
    /**
     * Kept so onDestroy can reach the application context to unregister the broadcast receiver.
     */
    private Activity mActivity;
    private RelativeLayout rl_kshs1;
    private RelativeLayout rl_kshs2;
    private RelativeLayout rl_kshs3;
    private EditText edt1;
    private EditText edt2;
    private TextInputLayout til_edt1;
    private PopulationFastNucleicAcidPresenter populationFastNucleicAcidPresenter;
    /**
     * Text of edt2 at the most recent click. It is reused as the last argument of the manual
     * submission in onCountByTubeCodeSuccess1, so it reflects the field at click time, not at
     * reply time.
     */
    private String result;
    private MessageReceiverIndex mMessageReceiver;
    /**
     * Set to true by every tile or scan click and set to false by the broadcast receiver. The flag
     * defaults to false, so the first lookup from donetwork updates the field.
     */
    private boolean ischcke;//是否是查询试管编码
    private CountByTubeCodePresenter countByTubeCodePresenter;

    /**
     * A null args leaves the fragment without an arguments bundle rather than setting an empty
     * one.
     */
    public static KshsShouyeFragment getInstance(Bundle args) {
        KshsShouyeFragment contentFragment = new KshsShouyeFragment();
        if (args != null) {
            contentFragment.setArguments(args);
        }
        return contentFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Releases both presenters, the event bus registration and the local receiver. The receiver is
     * unregistered through mActivity because it was registered on the application context in
     * findview.
     */
    @Override
    public void onDestroy() {
        if (populationFastNucleicAcidPresenter != null) {
            populationFastNucleicAcidPresenter.onDestory();
        }
        if (countByTubeCodePresenter != null) {
            countByTubeCodePresenter.onDestory();
        }
        EventUtil.unregister(this);
        if (mMessageReceiver != null && mActivity != null) {
            LocalBroadcastManagers.getInstance(mActivity.getApplicationContext()).unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Only "EVENT_BUS_FIRST_PAGE_UPDATE" has an effect, and it clears the ID field. Any other
     * action falls through the switch without effect.
     */
    @Subscribe
    public void onEvent(EventActionInfo info) {
        switch (info.getAction()) {
            case "EVENT_BUS_FIRST_PAGE_UPDATE":
                clearui();
                break;
            default:
                break;
        }
    }

    /**
     * Clears only the ID field. The tube code in edt2 and in "sgbm" is kept. Setting the empty
     * text also runs textWatcher1, which removes any format error.
     */
    public void clearui() {
        edt1.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kshs_shouye;
    }

    /**
     * Order matters here: findview must run before donetwork, which writes to tv1 and starts the
     * first lookup, and before onclickl, which attaches listeners to the views it looks up.
     */
    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        mActivity = getActivity();
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        EventUtil.register(this);
        findview(v);
        donetwork();
        onclickl();

    }

    private void findview(View v) {
        iv_saoma = (ImageView) v.findViewById(R.id.iv_saoma);
        iv_back = (ImageView) v.findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);
        tv_tubeCode = (TextView) v.findViewById(R.id.tv_tubeCode);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        edt1 = (EditText) v.findViewById(R.id.edt1);
        edt2 = (EditText) v.findViewById(R.id.edt2);
        // Restores the last stored tube code. Because the text watcher is attached later in
        // onclickl, this initial setText does not move the cursor through it.
        edt2.setText(MmkvUtils.getInstance().get_common("sgbm", ""));
        til_edt1 = (TextInputLayout) v.findViewById(R.id.til_edt1);
        rl_kshs1 = (RelativeLayout) v.findViewById(R.id.rl_kshs1);
        rl_kshs2 = (RelativeLayout) v.findViewById(R.id.rl_kshs2);
        rl_kshs3 = (RelativeLayout) v.findViewById(R.id.rl_kshs3);
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("CountByTubeCoderefreshAction");
        // The receiver registered here stays active until onDestroy. Its broadcasts trigger a
        // fresh tube-code lookup.
        LocalBroadcastManagers.getInstance(getActivity().getApplicationContext()).registerReceiver(mMessageReceiver, filter);
    }

    private void donetwork() {
        tv1.setText("快速核酸登记");
        if (populationFastNucleicAcidPresenter == null) {
            populationFastNucleicAcidPresenter = new PopulationFastNucleicAcidPresenter();
            populationFastNucleicAcidPresenter.onCreate(this);
        }
        if (countByTubeCodePresenter == null) {
            countByTubeCodePresenter = new CountByTubeCodePresenter();
            countByTubeCodePresenter.onCreate(this);
        }
        // First lookup of the stored tube code, with an empty first argument. Since ischcke is
        // still false, a successful reply writes the returned code and info into the screen.
        countByTubeCodePresenter.getCountByTubeCode("", MmkvUtils.getInstance().get_common("sgbm", ""));

    }

    private void onclickl() {
        iv_saoma.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rl_kshs1.setOnClickListener(this);
        rl_kshs2.setOnClickListener(this);
        rl_kshs3.setOnClickListener(this);
        // edt1 gets ID validation feedback, while edt2 only gets cursor positioning.
        edt1.addTextChangedListener(textWatcher1);
        edt2.addTextChangedListener(textWatcher);
    }

    /**
     * Live validation of the ID field. An empty field clears the error. Otherwise
     * RegularUtils.isIdNO decides between showing "身份证格式不正确" and clearing it.
     */
    private TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                til_edt1.setError(null);
                // The child at index 1 is shown or hidden only when the layout has exactly two
                // children. With any other count, just the error text changes.
                if (til_edt1.getChildCount() == 2) {
                    til_edt1.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                if (!RegularUtils.isIdNO(s.toString())) {
                    til_edt1.setError("身份证格式不正确");
                    if (til_edt1.getChildCount() == 2) {
                        til_edt1.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt1.setError(null);
                    if (til_edt1.getChildCount() == 2) {
                        til_edt1.getChildAt(1).setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //.getText()获取文本，.getText().toString().length()获取文本长度
            Selection.setSelection(edt2.getText(), edt2.getText().toString().length());
        }
    };

    @Override
    public void call(Object object) {

    }

    /**
     * Every click, including the back button, first saves edt2 into "sgbm", so later lookups read
     * the code as typed. With an empty code each tile goes straight to its path after setting
     * "tag_from". With a non-empty code it asks getCountByTubeCode1 with type "1", "2" or "3", and
     * onCountByTubeCodeSuccess1 continues from there.
     */
    @Override
    public void onClick(View v) {
        this.result = edt2.getText().toString();
        MmkvUtils.getInstance().set_common("sgbm", result);
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_saoma) {
            // The scan icon opens the tube-code scanner directly without a lookup. Marking ischcke
            // here makes a later plain lookup reply only toast its message.
            ischcke = true;
            showSgbmScanAct();
        } else if (v.getId() == R.id.rl_kshs1) {
            ischcke = true;
            if (result == null || "".equals(result)) {
                MmkvUtils.getInstance().set_common("tag_from", "fast-nucleic-idcard-notexist");
                showScannerActivity();
            } else {
                countByTubeCodePresenter.getCountByTubeCode1("", MmkvUtils.getInstance().get_common("sgbm", ""), "1");
            }

        } else if (v.getId() == R.id.rl_kshs2) {
            ischcke = true;
            if (result == null || "".equals(result)) {
                MmkvUtils.getInstance().set_common("tag_from", "fast-nucleic-qrcode-notexist");
                showGztMyScanact();
            } else {
                countByTubeCodePresenter.getCountByTubeCode1("", MmkvUtils.getInstance().get_common("sgbm", ""), "2");
            }


        } else if (v.getId() == R.id.rl_kshs3) {
            ischcke = true;
            // Manual path with no tube code: the ID must be non-empty and pass isIdNO before
            // anything is stored or sent. Either failure shows a toast and returns with "tag_from"
            // unchanged.
            if (result == null || "".equals(result)) {
                if (TextUtils.isEmpty(edt1.getText().toString())) {
                    ToastUtils.showLong("身份证不能为空");
                    return;
                }
                if (!RegularUtils.isIdNO(edt1.getText().toString())) {
                    ToastUtils.showLong("身份证格式不正确");
                    return;
                }
                MmkvUtils.getInstance().set_common("tag_from", "fast-nucleic-input-notexist");
                // The ID goes in the fifth argument and result, the empty tube code here, in the
                // last. The reply comes back through the onPopulationFastNucleicAcidList
                // callbacks.
                populationFastNucleicAcidPresenter.getPopulationFastNucleicAcidgory("", "", "", ""
                        , edt1.getText().toString(), "", "", "", "", "", "", "", "6", "", result);
            } else {
                countByTubeCodePresenter.getCountByTubeCode1("", MmkvUtils.getInstance().get_common("sgbm", ""), "3");
            }


        }
    }

    /**
     * Requests fine and coarse location plus camera together. Only when all are granted is the ID
     * field cleared and ScannerActivity1 started, so a partial grant does nothing visible.
     */
    public void showScannerActivity() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)//获取位置信息
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            clearui();
                            startActivity(new Intent(getActivity(), ScannerActivity1.class));
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the system permission page for the denied
                        // permissions. A lone background-location denial gets its own toast, and
                        // every other denial gets the generic failure toast.
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else if (permissions.size() == 1 && Permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))) {
                            ToastUtils.showLong("没有授予相关权限，请您选择\"始终允许\"");
                        } else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });

    }

    /**
     * Same permission flow as showScannerActivity. The target activity is found by an implicit
     * intent whose action is the app package name plus a fixed suffix.
     */
    public void showGztMyScanact() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)//获取位置信息
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            clearui();
                            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.GztMyScanAct1");
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else if (permissions.size() == 1 && Permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))) {
                            ToastUtils.showLong("没有授予相关权限，请您选择\"始终允许\"");
                        } else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });

    }

    /**
     * Opens the tube-code scanner by implicit action. Unlike the other two launchers it leaves the
     * ID field untouched on grant.
     */
    public void showSgbmScanAct() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)//获取位置信息
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SgbmScanAct1");
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else if (permissions.size() == 1 && Permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))) {
                            ToastUtils.showLong("没有授予相关权限，请您选择\"始终允许\"");
                        } else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });

    }

    /**
     * Marks the result with "1" only when msg equals "保存成功". For any other message the extra is
     * absent, and ResultActivity still receives the person card. The ID field is cleared
     * afterwards in either case.
     */
    @Override
    public void onPopulationFastNucleicAcidListDataSuccess(PopulationFastNucleicAcidBean populationFastNucleicAcidBean, String msg) {
        Intent intent = new Intent(getActivity(), ResultActivity.class);
        if ("保存成功".equals(msg)) {
            intent.putExtra("result", "1");
        }
        intent.putExtra("cardIDBean", toCard(populationFastNucleicAcidBean));
        startActivity(intent);
        clearui();
    }

    /**
     * With a bean, ResultActivity is opened with result "2", the message, the card and the label
     * id. Without a bean only the message is shown as a toast. Both branches clear the ID field.
     */
    @Override
    public void onPopulationFastNucleicAcidListDataNoData(PopulationFastNucleicAcidBean populationFastNucleicAcidBean, String msg) {
        if (populationFastNucleicAcidBean != null) {
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            intent.putExtra("result", "2");
            intent.putExtra("resultmsg", msg);
            intent.putExtra("cardIDBean", toCard(populationFastNucleicAcidBean));
            intent.putExtra("nucleicacidLableId", populationFastNucleicAcidBean.getNucleicacidLableId());
            startActivity(intent);
        } else {
            ToastUtils.showLong(msg);
        }
        clearui();
    }

    /**
     * ResultActivity reads "cardIDBean" as CardIDBeans: the person of the reply as a card.
     */
    private CardIDBeans toCard(PopulationFastNucleicAcidBean bean) {
        CardIDBeans cardIDBeans = new CardIDBeans();
        cardIDBeans.setName(bean.getPeopleName());
        cardIDBeans.setCardNumber(bean.getPeopleCard());
        cardIDBeans.setTel(bean.getPeopleContact());
        return cardIDBeans;
    }

    @Override
    public void onPopulationFastNucleicAcidListDataFail(String msg) {
        ToastUtils.showLong(msg);
        clearui();
    }

    /**
     * 广播接收器
     */
    public class MessageReceiverIndex extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("CountByTubeCoderefreshAction".equals(intent.getAction())) {
                    ischcke = false;
                    String tubeCode = intent.getStringExtra("tubeCode");
                    if (tubeCode == null || "".equals(tubeCode)) {
                        countByTubeCodePresenter.getCountByTubeCode("", MmkvUtils.getInstance().get_common("sgbm", ""));
                    } else {
                        MmkvUtils.getInstance().set_common("sgbm", tubeCode);
                        countByTubeCodePresenter.getCountByTubeCode("", MmkvUtils.getInstance().get_common("sgbm", ""));
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * A reply for a plain lookup. When msg is non-empty and ischcke is true, only the toast is
     * shown and nothing is stored. In every other case the returned code overwrites "sgbm" and
     * edt2, and info is rendered as HTML, or blanked when empty. Example: after a broadcast,
     * ischcke is false, so a reply with msg "x" and code "A1" still stores "A1" and fills the
     * field.
     */
    @Override
    public void onCountByTubeCodeSuccess(CountByTubeCodeBean countByTubeCodeBean, String msg) {
        if (msg != null && !"".equals(msg)) {
            if (ischcke) {
                ToastUtils.showLong(msg);
            } else {
                MmkvUtils.getInstance().set_common("sgbm", countByTubeCodeBean.getTubeCode());
                edt2.setText(countByTubeCodeBean.getTubeCode());
                if (!TextUtils.isEmpty(countByTubeCodeBean.getInfo())) {
                    // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the one-argument
                    // form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo()));
                    }
                } else {
                    tv_tubeCode.setText("");
                }
            }
        } else {
            MmkvUtils.getInstance().set_common("sgbm", countByTubeCodeBean.getTubeCode());
            edt2.setText(countByTubeCodeBean.getTubeCode());
            if (!TextUtils.isEmpty(countByTubeCodeBean.getInfo())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo()));
                }
            } else {
                tv_tubeCode.setText("");
            }
        }
    }

    @Override
    public void onCountByTubeCodeNoData(CountByTubeCodeBean countByTubeCodeBean, String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onCountByTubeCodeFail(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * The type values "1", "2" and "3" match those onClick passes to getCountByTubeCode1. The
     * returned code and info always refresh the screen. A non-empty msg is then toasted and the
     * method returns, so the tile's path stops there.
     */
    @Override
    public void onCountByTubeCodeSuccess1(CountByTubeCodeBean countByTubeCodeBean, String msg, String type) {
        if (msg != null && !"".equals(msg)) {
            ToastUtils.showLong(msg);
            MmkvUtils.getInstance().set_common("sgbm", countByTubeCodeBean.getTubeCode());
            edt2.setText(countByTubeCodeBean.getTubeCode());
            if (!TextUtils.isEmpty(countByTubeCodeBean.getInfo())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo()));
                }
            } else {
                tv_tubeCode.setText("");
            }
            return;
        } else {
            MmkvUtils.getInstance().set_common("sgbm", countByTubeCodeBean.getTubeCode());
            edt2.setText(countByTubeCodeBean.getTubeCode());
            if (!TextUtils.isEmpty(countByTubeCodeBean.getInfo())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_tubeCode.setText(Html.fromHtml(countByTubeCodeBean.getInfo()));
                }
            } else {
                tv_tubeCode.setText("");
            }
        }
        // Example: tapping rl_kshs2 with "A1" in edt2 sends type "2". A reply with an empty msg
        // reaches this point and opens the code-scan activity, whereas a reply with msg set would
        // have returned above.
        if (type.equals("1")) {
            showScannerActivity();
        } else if (type.equals("2")) {
            showGztMyScanact();
        } else if (type.equals("3")) {
            // The ID is checked again because the field may have changed while the lookup was
            // pending. The submission also carries result, the tube code captured at click time.
            if (TextUtils.isEmpty(edt1.getText().toString())) {
                ToastUtils.showLong("身份证不能为空");
                return;
            }
            if (!RegularUtils.isIdNO(edt1.getText().toString())) {
                ToastUtils.showLong("身份证格式不正确");
                return;
            }
            populationFastNucleicAcidPresenter.getPopulationFastNucleicAcidgory("", "", "", ""
                    , edt1.getText().toString(), "", "", "", "", "", "", "", "6", "", result);
        }
    }

    /**
     * No-data and failure replies of the typed lookup only show a short toast, so the tile's path
     * does not continue.
     */
    @Override
    public void onCountByTubeCodeNoData1(CountByTubeCodeBean countByTubeCodeBean, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onCountByTubeCodeFail1(String msg) {
        ToastUtils.showShort(msg);
    }
}
