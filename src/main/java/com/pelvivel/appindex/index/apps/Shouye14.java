/*
 * Shows a workbench screen whose child fragments are built only after two chained requests settle.
 * The first request loads the user's app set, and the second loads apps for the cached city. A
 * progress dialog opens in doNetWork and is closed when no user info is cached, in the first
 * request's no-data or failure handlers, or in setupFragments, which every callback branch leads
 * to. Results are cached in MMKV under fixed keys. On no data or failure the cached copy is read,
 * or an empty bean is stored, before the fragments are created.
 */
package com.pelvivel.appindex.index.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.pelvivel.appcommon.bean.DwCity;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu11;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.presenter.apps.FsxyyPresenter;
import com.pelvivel.biz1.presenter.apps.FsyyyPresenter;
import com.pelvivel.biz1.view.FsxyyView;
import com.pelvivel.biz1.view.FsyyyView;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.liblocations.LocationBean;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.data.LocationUtils;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.haier.cellarette.baselibrary.toasts3.config.MDialogConfig;
import com.just.agentweb.geek.hois3.HiosHelperNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Shouye14 extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, FsyyyView, FsxyyView {


    private TextView tv_qx;
    private TextView tv_bc;

    /**
     * Built lazily on the first doNetWork and reused afterwards; both flags let the user dismiss
     * the dialog by tapping outside or pressing back.
     */
    private MDialogConfig mDialogConfig;

    private FsyyyPresenter fsyyyPresenter;
    private FsxyyPresenter fsyyy3Presenter;

    private TextView tv_sxyy11;
    private RelativeLayout  rl_sxyy11;
    /**
     * Refreshed on every doNetWork. OnsyyySuccess reads its ids, which works because the first
     * request, whose callbacks all lead there, is only sent when this was non-null.
     */
    private FgrxxBean fgrxxBean ;


    /**
     * Releases both presenters, then unregisters from EventBus to balance the register in setup.
     */
    @Override
    public void onDestroy() {
        if(null != fsyyyPresenter){
            fsyyyPresenter.onDestory();
        }
        if(null != fsyyy3Presenter){
            fsyyy3Presenter.onDestory();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Filled from the cache by setData2 and setData3; after setData2 it is passed on to
     * OnsyyySuccess.
     */
    private BjyyBeanYewu1 data;
    private BjyyActFragment251Bean2 data1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_co_content_fenlei2;
    }

    /**
     * Views are bound and both presenters created before doNetWork, because the request chain it
     * starts uses both presenters.
     */
    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        findview(rootView);
        onclickListener();

        fsyyyPresenter = new FsyyyPresenter();
        fsyyyPresenter.onCreate(this);

        fsyyy3Presenter = new FsxyyPresenter();
        fsyyy3Presenter.onCreate(this);

        doNetWork();
    }

    /**
     * Runs on the main thread, so views are touched directly. With no cached city the label keeps
     * its old text, but the whole request chain restarts either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppsEventBus(RefreshAppsEvent event) {
        DwCity dwCity = MmkvUtils.getInstance().get_common_json("city", DwCity.class);
        if (dwCity != null) {
            tv_bc.setText(dwCity.getName());
        }
        doNetWork();
    }





    private void doNetWork() {


        if(null==mDialogConfig){
            mDialogConfig  = new MDialogConfig.Builder().build();
            mDialogConfig.canceledOnTouchOutside =true;
            mDialogConfig.cancelable = true;
        }
        MProgressDialog.showProgress(getContext(), "加载中...", mDialogConfig);


        FgrxxBean fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);
        this.fgrxxBean = fgrxxBean;

        // Without cached user info no request is sent, so the dialog is closed and no child
        // fragments are created.
        if(null != fgrxxBean){
            fsyyyPresenter.getsyyy("/api/workbench/v2/myandall", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId());
        } else {
            MProgressDialog.dismissProgress();
        }

    }

    private void onclickListener() {
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无SIM卡且GPS未开启时打开GPS设置
                if (!PhoneUtils.isSimCardReady() && !LocationUtils.isGpsEnabled()) {
                    LocationUtils.openGpsSettings();
                // GPS未开启则打开设置，否则进入地区切换
                } else if (!LocationUtils.isGpsEnabled()) {
                    LocationUtils.openGpsSettings();
                } else {
                    set_loc();
                }
            }
        });

    }

    /**
     * Builds an address from the running package name and hands it to HiosHelperNew together with
     * the host activity and this fragment.
     */
    private void set_loc() {
        String url = "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.RegionSwitchingAct{act}";

        HiosHelperNew.resolveAd(getActivity(), this, url);

    }

    /**
     * Besides binding views, sets the city label in fallback order: cached city name, then the
     * cached location's city, then a fixed default.
     */
    private void findview(View view) {
        tv_qx = (TextView) view.findViewById(R.id.tv_qx);
        tv_bc = (TextView) view.findViewById(R.id.tv_bc);
        tv_sxyy11 = (TextView) view.findViewById(R.id.tv_sxyy11);
        rl_sxyy11 = (RelativeLayout) view.findViewById(R.id.rl_sxyy11);

        DwCity dwCity = MmkvUtils.getInstance().get_common_json("city", DwCity.class);
        if (dwCity != null) {
            tv_bc.setText(dwCity.getName());
        } else {
            LocationBean locationBean = MmkvUtils.getInstance().get_common_json("location", LocationBean.class);
            if (locationBean != null) {
                tv_bc.setText(locationBean.getCity());
            } else {
                tv_bc.setText("济南");
            }
        }
    }

    /**
     * Ends the load by closing the dialog, then in one child transaction replaces each container
     * id from the factory with a fresh fragment of the mapped class, tagged by class name. Calling
     * it again replaces the earlier fragments rather than adding more.
     */
    private void setupFragments() {
        MProgressDialog.dismissProgress();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        SparseArrayCompat<Class<? extends SlbBaseFragment>> fragmentSparseArray = FenleiAct2BjyyActFragmentFactory.get();
        final int count = fragmentSparseArray.size();
        for (int i = 0; i < count; i++) {
            final Class<? extends SlbBaseFragment> cls = fragmentSparseArray.valueAt(i);
            SlbBaseFragment baseFragment = (SlbBaseFragment) FragmentHelper.newFragment(cls, null);
            transaction.replace(fragmentSparseArray.keyAt(i),
                    baseFragment, baseFragment.getClass().getName());
        }
        // Allowing state loss lets the commit go through when a network callback arrives after the
        // fragment's state was saved.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onReceiveMsg(Intent msg) {

    }

    @Override
    protected void updateArgumentsData(Object arguments) {

    }




    /**
     * Loads the bean cached under the first request's key into data; if none exists an empty bean
     * is stored, so later reads of that key find an object.
     */
    private void setData2() {

        BjyyBeanYewu1 yewu = MmkvUtils.getInstance().get_common_json("省级应用", BjyyBeanYewu1.class);
        if (yewu != null) {
            data = yewu;

        } else {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2("省级应用", data);
        }
    }


    /**
     * Same as setData2, for the key that OnsxyySuccess writes.
     */
    private void setData3() {
        BjyyBeanYewu1 yewu = MmkvUtils.getInstance().get_common_json("市级应用", BjyyBeanYewu1.class);
        if (yewu != null) {
            data = yewu;

        } else {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2("市级应用", data);
        }
    }




    /**
     * Caches the result, then branches on the cached city. With a city, the regional request is
     * sent with its name and the stored user ids. Without one, the regional title and block are
     * hidden and the fragments are built at once.
     */
    @Override
    public void OnsyyySuccess(BjyyBeanYewu1 bjyyBeanYewu) {

        MmkvUtils.getInstance().set_common_json2("省级应用", bjyyBeanYewu);


        DwCity dwCity = MmkvUtils.getInstance().get_common_json("city", DwCity.class);

        if(null != dwCity){
            fsyyy3Presenter.getsxyy("/api/workbench/v2/regionalapp", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId(), dwCity.getName());
        }else{
            tv_sxyy11.setVisibility(View.GONE);
            rl_sxyy11.setVisibility(View.GONE);
            setupFragments();
        }

    }

    /**
     * The cached data stands in for the answer, so the regional step and the fragments follow.
     */
    @Override
    public void OnsyyyNodata(String data) {

        // The dialog closes here, so the regional request that OnsyyySuccess may still start runs
        // without it.
        MProgressDialog.dismissProgress();
        setData2();
        OnsyyySuccess(this.data);


    }

    @Override
    public void OnsyyyFail(String data) {


        MProgressDialog.dismissProgress();
        setData2();
        OnsyyySuccess(this.data);



    }

    /**
     * The block is shown first and hidden again when the answer or its data is null, in which case
     * nothing is cached. Otherwise the data is wrapped in a BjyyBeanYewu1, the same type setData3
     * reads back.
     */
    @Override
    public void OnsxyySuccess(BjyyBeanYewu11 bjyyBeanYewu) {

        rl_sxyy11.setVisibility(View.VISIBLE);
        if(null == bjyyBeanYewu || null == bjyyBeanYewu.getData()){
            rl_sxyy11.setVisibility(View.GONE);
            setupFragments();
            return;
        }

        tv_sxyy11.setText(bjyyBeanYewu.getName());
        tv_sxyy11.setVisibility(View.VISIBLE);
        BjyyBeanYewu1 bjyyBeanYewu1 = new BjyyBeanYewu1();
        bjyyBeanYewu1.setData(bjyyBeanYewu.getData());
        MmkvUtils.getInstance().set_common_json2("市级应用", bjyyBeanYewu1);


        setupFragments();


    }

    /**
     * Only the title is hidden here; the block keeps whatever visibility it had.
     */
    @Override
    public void OnsxyyNodata(String data) {

        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();


    }

    @Override
    public void OnsxyyFail(String data) {
        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();


    }
}
