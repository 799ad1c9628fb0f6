/*
 * Fragment that refreshes three cached app lists in a fixed chain and then fills its child
 * containers. setup binds the views and creates three presenters. When a user record is cached, it
 * asks for the user's own apps. Each success callback stores its result under a
 * FenleiAct2BjyyUtils tag and starts the next request: own apps (TAG_ONE), then province apps
 * (TAG_TWO), then city apps (TAG_THREE) when a city is cached. The no-data and failure callbacks
 * load or create the cached entry and carry on as if the request had succeeded, so each path leads
 * on to setupFragments. The two buttons broadcast the TAG_ONE and TAG_TWO actions with query1 set
 * to 1.
 */
package com.pelvivel.appindex.index.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.bean.DwCity;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu11;
import com.pelvivel.biz1.bean.BjyyBeanYewu2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.presenter.apps.FsxyyPresenter;
import com.pelvivel.biz1.presenter.apps.Fsyyy2Presenter;
import com.pelvivel.biz1.presenter.apps.FsyyyPresenter;
import com.pelvivel.biz1.view.FsxyyView;
import com.pelvivel.biz1.view.Fsyyy2View;
import com.pelvivel.biz1.view.FsyyyView;
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.fenlei.fenlei1.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Function:应用首页
 */


public class Shouye13 extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, FsyyyView, Fsyyy2View, FsxyyView {

    private TextView tv_qx, tv_bc, tv_sxyy11;
    /**
     * Set to true when either bottom button is tapped.
     */
    private boolean is_click;
    /**
     * Shared by setData2 and setData3, so it holds the province tree or the city tree, depending
     * on which ran last. OnsyyyNodata and OnsyyyFail read it right after setData2.
     */
    private BjyyBeanYewu1 data;
    /**
     * Own-app list loaded by setData1 and passed on by the TAG_ONE fallback callbacks.
     */
    private BjyyActFragment251Bean2 data1;
    private FsyyyPresenter fsyyyPresenter;
    private FsxyyPresenter fsyyy3Presenter;
    private Fsyyy2Presenter fsyyy2Presenter;
    /**
     * User record read from MMKV in doNetWork. Its user, identity and org ids go with every
     * request, and the chain starts only when it is non-null.
     */
    private FgrxxBean fgrxxBean;

    /**
     * 获取初始化数据
     */
    public BjyyBeanYewu1 getInitData() {
        // Builds a sample tree of 5 categories with 8 apps each, all disabled. Each app id is a
        // random number from 0 to 99999 as a string, so ids can repeat across the 40 apps. Each
        // app is named "geek" plus its id, and each category has id "-1" and is named 应用分类 plus
        // its index, 0 to 4.
        BjyyBeanYewu1 data = new BjyyBeanYewu1();
        List<BjyyBeanYewu2> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BjyyBeanYewu2 bean = new BjyyBeanYewu2();
            List<BjyyBeanYewu3> list_son = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                String beanId = "" + new Random().nextInt(100000);
                list_son.add(new BjyyBeanYewu3(beanId, "https://s2.51cto.com//wyfs02/M01/89/BA/wKioL1ga-u7QnnVnAAAfrCiGnBQ946_middle.jpg",
                        "geek" + beanId, "", false));
            }
            bean.setId("-1");
            bean.setImg("");
            bean.setName("应用分类" + i);
            bean.setUrl("");
            bean.setEnable(false);
            bean.setData(list_son);
            list.add(bean);
        }

        data.setData(list);

        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_content_fenlei22;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findview(view);

        onclickListener();

        // The presenters are created before doNetWork, because its request and every later
        // callback go through them. onCreate(this) hands in this fragment, which implements the
        // three view interfaces that receive the callbacks.
        fsyyyPresenter = new FsyyyPresenter();
        fsyyyPresenter.onCreate(this);
        fsyyy2Presenter = new Fsyyy2Presenter();
        fsyyy2Presenter.onCreate(this);
        fsyyy3Presenter = new FsxyyPresenter();
        fsyyy3Presenter.onCreate(this);

        doNetWork();
    }

    private void doNetWork() {
        //获取用户信息
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);

        // Without a cached user record no request is made, so no child fragments are set up.
        if (fgrxxBean != null) {
            //首页(我的应用)
            fsyyy2Presenter.getsyyy2("/api/workbench/select/my/app", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends two local broadcasts, TAG_ONE first and then TAG_TWO, both with query1 = 1. The tag
     * strings serve as action names here and as MMKV keys elsewhere.
     */
    private void set_data_save() {
        Intent intent1 = new Intent();
        intent1.setAction(FenleiAct2BjyyUtils.TAG_ONE);
        intent1.putExtra("query1", 1);
        LocalBroadcastManagers.getInstance(this.getContext()).sendBroadcast(intent1);

        Intent intent2 = new Intent();
        intent2.setAction(FenleiAct2BjyyUtils.TAG_TWO);
        intent2.putExtra("query1", 1);
        LocalBroadcastManagers.getInstance(this.getContext()).sendBroadcast(intent2);

    }

    private void set_pop() {
        // is_click is set before the dialog opens, so it is true whether the user then confirms or
        // cancels. Only confirm sends the broadcasts.
        is_click = true;
        new XPopup.Builder(getContext())
                .asConfirm("", "编辑的内容还未保存，是否要保存", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        set_data_save();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    private void onclickListener() {
        // This button asks for confirmation first, while tv_bc below sends the broadcasts at once.
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                set_pop();
            }
        });
        tv_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_click = true;
                set_data_save();
            }
        });
    }

    private void findview(View view) {
        tv_qx = view.findViewById(R.id.tv_qx);
        tv_bc = view.findViewById(R.id.tv_bc);
        tv_sxyy11 = view.findViewById(R.id.tv_sxyy11);
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    private void setupFragments() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // Each entry maps a container view id (the key) to a fragment class (the value). Each
        // container gets a fresh instance, tagged with its class name.
        SparseArrayCompat sparseFragment = FenleiAct2BjyyActFragmentFactory2.get();

        for (int i = 0, size = sparseFragment.size(); i < size; i++) {
            SlbBaseFragment it = (SlbBaseFragment) FragmentHelper.newFragment((Class) sparseFragment.valueAt(i), null);
            ft.replace(sparseFragment.keyAt(i), it, it.getClass().getName());
        }
        // commitAllowingStateLoss lets the commit go through even after the fragment's state has
        // been saved, which can happen because this runs from asynchronous network callbacks. A
        // plain commit would throw in that case.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void updateArgumentsData(Object data) {

    }

    private void setData1() {
        /*------------------------------------获取本地数据库开始----------------------------------*/
        //取出保存的数据，不存在就为null
        data1 = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_ONE, BjyyActFragment251Bean2.class);
        // When the entry is missing, an empty list is stored, so later reads of TAG_ONE find a
        // bean with an empty list rather than null.
        if (data1 == null) {
            data1 = new BjyyActFragment251Bean2();
            ArrayList<BjyyActFragment251Bean> list = new ArrayList<>();
            data1.setData(list);
            MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_ONE, data1);
        }
        /*------------------------------------获取本地数据库结束----------------------------------*/
    }

    private void setData2() {
        /*------------------------------------获取本地数据库开始----------------------------------*/
        //取出保存的数据，不存在就为null
        data = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_TWO, BjyyBeanYewu1.class);
        // The stored fallback is a bare BjyyBeanYewu1 with no list set, unlike setData1, which
        // stores an empty list.
        if (data == null) {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_TWO, data);
        }
        /*------------------------------------获取本地数据库结束----------------------------------*/
    }

    private void setData3() {
        /*------------------------------------获取本地数据库开始----------------------------------*/
        //取出保存的数据，不存在就为null
        data = MmkvUtils.getInstance().get_common_json(FenleiAct2BjyyUtils.TAG_THREE, BjyyBeanYewu1.class);
        if (data == null) {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_THREE, data);
        }
        /*------------------------------------获取本地数据库结束----------------------------------*/
    }

    @Override
    public void Onsyyy2Success(BjyyActFragment251Bean2 dataResult) {
        // The answer replaces the TAG_ONE cache before the province request starts, so that cache
        // is current even if later steps fail.
        MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_ONE, dataResult);

        //获取省级应用列表
        if (fgrxxBean != null)
            fsyyyPresenter.getsyyy("/api/workbench/v2/myapp/edit/all", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId());
    }

    @Override
    public void Onsyyy2Nodata(String message) {
        // The cached list stands in for the answer, so the chain goes on.
        setData1();
        Onsyyy2Success(data1);
    }

    @Override
    public void Onsyyy2Fail(String message) {
        // Failure takes the same route as no data: the cached, or newly stored empty, list is
        // treated as the answer and written back by Onsyyy2Success.
        setData1();
        Onsyyy2Success(data1);
    }

    @Override
    public void OnsyyySuccess(BjyyBeanYewu1 dataResult) {
        // Stored under TAG_TWO whatever its source, including the cached fallback passed in from
        // OnsyyyNodata or OnsyyyFail.
        MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_TWO, dataResult);

        DwCity city = MmkvUtils.getInstance().get_common_json("city", DwCity.class);
        // The city-level request runs only when a city is cached, and it sends the city's name.
        // Without a city, the title is hidden, the TAG_THREE cache is left as it is, and the
        // fragments are set up straight away.
        if (city != null) {
            //市级应用
            fsyyy3Presenter.getsxyy("/api/workbench/v2/myapp/edit/region", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId(), city.getName());
        } else {
            tv_sxyy11.setVisibility(View.GONE);

            setupFragments();
        }
    }

    @Override
    public void OnsyyyNodata(String message) {
        // Loads or creates the TAG_TWO entry into the shared data field, then reuses the success
        // path with it.
        setData2();
        OnsyyySuccess(data);
    }

    @Override
    public void OnsyyyFail(String message) {
        setData2();
        OnsyyySuccess(data);
    }

    @Override
    public void OnsxyySuccess(BjyyBeanYewu11 dataResult) {
        tv_sxyy11.setText(dataResult.getName());

        // This local data hides the field of the same name. The city's app list is wrapped in a
        // BjyyBeanYewu1 so TAG_THREE has the same shape as TAG_TWO, and the response name above
        // becomes the city section title.
        BjyyBeanYewu1 data = new BjyyBeanYewu1();
        data.setData(dataResult.getData());
        MmkvUtils.getInstance().set_common_json2(FenleiAct2BjyyUtils.TAG_THREE, data);

        setupFragments();
    }

    @Override
    public void OnsxyyNodata(String message) {
        // The city title is hidden and the cached data's fragments are set up.
        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();
    }

    @Override
    public void OnsxyyFail(String message) {
        // Same as the no-data case: hide the city title, fall back to the cached TAG_THREE entry,
        // then set up the fragments.
        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters exist only after setup, so each is checked before release in case the
        // fragment is destroyed before setup runs.
        if (fsyyyPresenter != null) {
            fsyyyPresenter.onDestory();
        }
        if (fsyyy2Presenter != null) {
            fsyyy2Presenter.onDestory();
        }
        if (fsyyy3Presenter != null) {
            fsyyy3Presenter.onDestory();
        }
    }
}
