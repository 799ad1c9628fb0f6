/*
 * Screen for editing app categories: after setup it loads three app lists in a fixed chain, stores
 * each in MMKV under its own key, and only then places the category fragments. The chain runs my
 * apps (key 首页应用), then all editable apps (省级应用), then regional apps (市级应用) if a city is cached.
 * An empty or failed answer falls back to the cached value or a new empty one, so the chain keeps
 * going. Saving is announced through local broadcasts, and the first back press asks whether to
 * save.
 */
package com.pelvivel.appindex.index.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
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
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.FragmentHelper;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.data.MmkvUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FenleiAct2BjyyAct2 extends SlbBase implements View.OnClickListener, FsyyyView, Fsyyy2View, FsxyyView {

    private TextView tv_qx;
    private TextView tv_bc;
    private BjyyBeanYewu1 data;
    /**
     * False until the user has saved or been asked to save; while it is false, the back key shows
     * the save prompt instead of leaving.
     */
    private boolean is_click;
    private BjyyActFragment251Bean2 data1;
    private FsyyyPresenter fsyyyPresenter;
    private Fsyyy2Presenter fsyyy2Presenter;
    private FsxyyPresenter fsyyy3Presenter;
    /**
     * Cached user record read in doNetWork; its user, identity and org ids are sent with each
     * request of the chain.
     */
    private FgrxxBean fgrxxBean;
    /**
     * Title of the regional section; it is hidden when no city is cached or the regional request
     * brings nothing back.
     */
    private TextView tv_sxyy11;

    @Override
    protected void onDestroy() {
        // Each presenter is released only if setup got far enough to create it.
        if (fsyyyPresenter != null) fsyyyPresenter.onDestory();
        if (fsyyy2Presenter != null) fsyyy2Presenter.onDestory();
        if (fsyyy3Presenter != null) fsyyy3Presenter.onDestory();
        super.onDestroy();
    }

    /**
     * 获取init数据
     *
     * @return
     */
    public BjyyBeanYewu1 getInitData() {
        // Builds demo data without any request: five categories named 应用分类0 to 应用分类4, each with
        // eight items. Each item's id is a random number below 100000 and its name is geek
        // followed by that id, so id 4821 gives geek4821.
        BjyyBeanYewu1 bjyyBeanYewu1 = new BjyyBeanYewu1();
        List<BjyyBeanYewu2> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            BjyyBeanYewu2 bjyyBeanYewu2 = new BjyyBeanYewu2();
            List<BjyyBeanYewu3> data1 = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                String s = new Random().nextInt(100000) + "";
                data1.add(new BjyyBeanYewu3(s, "https://s2.51cto.com//wyfs02/M01/89/BA/wKioL1ga-u7QnnVnAAAfrCiGnBQ946_middle.jpg", "geek" + s, "", false));
            }
            bjyyBeanYewu2.setId("-1");
            bjyyBeanYewu2.setImg("");
            bjyyBeanYewu2.setName("应用分类" + i);
            bjyyBeanYewu2.setUrl("");
            bjyyBeanYewu2.setEnable(false);
            bjyyBeanYewu2.setData(data1);
            data.add(bjyyBeanYewu2);
        }
        bjyyBeanYewu1.setData(data);
        return bjyyBeanYewu1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_content_fenlei22;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        findview();
        onclickListener();
        // The presenters must exist before doNetWork, because its request and every later callback
        // use them.
        fsyyyPresenter = new FsyyyPresenter();
        fsyyyPresenter.onCreate(this);
        fsyyy2Presenter = new Fsyyy2Presenter();
        fsyyy2Presenter.onCreate(this);
        fsyyy3Presenter = new FsxyyPresenter();
        fsyyy3Presenter.onCreate(this);
        doNetWork();
    }

    private void doNetWork() {
        // Without a cached userInfo record nothing is requested, so the chain never starts and no
        // fragments are placed.
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean.class);
        if (fgrxxBean != null)
            fsyyy2Presenter.getsyyy2("/api/workbench/select/my/app", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId());
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // On the first back press, set_pop sets is_click and shows the prompt; a later press, or
        // cancelling the prompt, goes through to the normal back handling.
        if(!is_click){
           set_pop();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Notifies listeners of both lists through two local broadcasts, actions 首页应用 and 省级应用, each
     * carrying query1 = 1; the screen is not closed here.
     */
    private void set_data_save() {
        //首页应用
        Intent intent = new Intent();
        intent.setAction("首页应用");
        intent.putExtra("query1", 1);
        LocalBroadcastManagers.getInstance(FenleiAct2BjyyAct2.this).sendBroadcast(intent);
        //省级应用
        Intent intent3 = new Intent();
        intent3.setAction("省级应用");
        intent3.putExtra("query1", 1);
        LocalBroadcastManagers.getInstance(FenleiAct2BjyyAct2.this).sendBroadcast(intent3);
    }

    private void set_pop() {
        // Set before the dialog opens so that the cancel branch, which calls onBackPressed again,
        // leaves instead of reopening the prompt.
        is_click = true;
        new XPopup.Builder(this)
                .asConfirm("", "编辑的内容还未保存，是否要保存", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        set_data_save();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        onBackPressed();
                    }
                })
                .show();
    }

    private void onclickListener() {
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_pop();
            }
        });
        tv_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the edit as saved so that the next back press leaves without asking.
                is_click = true;
                set_data_save();
            }
        });
    }

    private void findview() {
        tv_qx = findViewById(R.id.tv_qx);
        tv_bc = findViewById(R.id.tv_bc);
        tv_sxyy11 = findViewById(R.id.tv_sxyy11);
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (data != null) {
                String query1 = data.getQueryParameter("query1");
                String query2 = data.getQueryParameter("query2");
                String query3 = data.getQueryParameter("query3");
            }
        }
        if (getIntent() != null) {
            String query1 = getIntent().getStringExtra("query1");
            String query2 = getIntent().getStringExtra("query2");
            String query3 = getIntent().getStringExtra("query3");
        }
    }

    /**
     * Called at the end of the load chain, after the first two keys, and the third when a city is
     * cached, have been written. Each fragment from FenleiAct2BjyyActFragmentFactory2 gets no
     * arguments and is tagged with its class name, which is the tag callFragment looks up.
     */
    private void setupFragments() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        SparseArrayCompat<Class<? extends SlbBaseFragment>> sIndexFragments = FenleiAct2BjyyActFragmentFactory2.get();
        int size = sIndexFragments.size();
        for (int i = 0; i < size; i++) {
            SlbBaseFragment f = (SlbBaseFragment) FragmentHelper.newFragment((Class) sIndexFragments.valueAt(i), null);
            beginTransaction.replace(sIndexFragments.keyAt(i), f, f.getClass().getName());
        }
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Pass fragment tags, which are the class names set in setupFragments. Empty ids, missing
     * fragments and fragments that are not SlbBaseLazyFragmentNew are skipped; each fragment found
     * receives obj through call.
     */
    public void callFragment(Object obj, String... ids) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int length = ids.length;

        for (int i = 0; i < length; ++i) {
            String id = ids[i];
            if (!TextUtils.isEmpty(id)) {
                Fragment fragment = fragmentManager.findFragmentByTag(id);
                if (fragment != null && fragment instanceof SlbBaseLazyFragmentNew) {
                    ((SlbBaseLazyFragmentNew) fragment).call(obj);
                }
            }
        }

    }

    private void setData1() {
        // Reuses the cached my-apps list; when none is cached, an empty list is created and stored
        // so that later readers of the key find a value.
        data1 = MmkvUtils.getInstance().get_common_json("首页应用", BjyyActFragment251Bean2.class);

        if (data1 == null) {
            data1 = new BjyyActFragment251Bean2();
            List<BjyyActFragment251Bean> data = new ArrayList<>();
            data1.setData(data);
            MmkvUtils.getInstance().set_common_json2("首页应用", data1);
        }
    }

    private void setData2() {
        // setData2 and setData3 write the same data field, so whichever ran last decides its
        // value.
        data = MmkvUtils.getInstance().get_common_json("省级应用", BjyyBeanYewu1.class);

        if (data == null) {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2("省级应用", data);
        }
    }

    private void setData3() {
        data = MmkvUtils.getInstance().get_common_json("市级应用", BjyyBeanYewu1.class);

        if (data == null) {
            data = new BjyyBeanYewu1();
            MmkvUtils.getInstance().set_common_json2("市级应用", data);
        }
    }

    @Override
    public void Onsyyy2Success(BjyyActFragment251Bean2 list) {
        // On failure or no data the cached list stands in for the answer, so the chain goes on.
        MmkvUtils.getInstance().set_common_json2("首页应用", list);
        // The all-apps request is sent only when a user is cached; otherwise the chain stops here
        // and no fragments appear.
        if (fgrxxBean != null)
            fsyyyPresenter.getsyyy("/api/workbench/v2/myapp/edit/all", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId());
    }

    @Override
    public void Onsyyy2Nodata(String msg) {
        // Sends the cached or empty list back through the success path, which stores it again
        // under the same key.
        setData1();
        Onsyyy2Success(data1);
    }

    @Override
    public void Onsyyy2Fail(String msg) {
        setData1();
        Onsyyy2Success(data1);
    }

    @Override
    public void OnsyyySuccess(BjyyBeanYewu1 list) {
        MmkvUtils.getInstance().set_common_json2("省级应用", list);
        // A cached city decides the last step: with one, the regional request is sent with the
        // city name; without one, the regional section is hidden and the fragments are placed at
        // once.
        DwCity beanCityData = MmkvUtils.getInstance().get_common_json("city", DwCity.class);
        if (beanCityData != null) {
            fsyyy3Presenter.getsxyy("/api/workbench/v2/myapp/edit/region", fgrxxBean.getUserId(), fgrxxBean.getIdentityId(), fgrxxBean.getOrgId(), beanCityData.getName());
        } else {
            tv_sxyy11.setVisibility(View.GONE);
            setupFragments();
        }
    }

    @Override
    public void OnsyyyNodata(String msg) {
        setData2();
        OnsyyySuccess(data);
    }

    @Override
    public void OnsyyyFail(String msg) {
        setData2();
        OnsyyySuccess(data);
    }

    @Override
    public void OnsxyySuccess(BjyyBeanYewu11 list) {
        // The response's name becomes the regional title, and only its list is kept, wrapped in a
        // new BjyyBeanYewu1 and stored under 市级应用.
        tv_sxyy11.setText(list.getName());
        BjyyBeanYewu1 bjyyBeanYewu1 = new BjyyBeanYewu1();
        bjyyBeanYewu1.setData(list.getData());
        MmkvUtils.getInstance().set_common_json2("市级应用", bjyyBeanYewu1);
        setupFragments();
    }

    @Override
    public void OnsxyyNodata(String msg) {
        // An empty or failed regional answer hides the section and keeps or creates the cached
        // 市级应用 value before the fragments are placed.
        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();
    }

    @Override
    public void OnsxyyFail(String msg) {
        tv_sxyy11.setVisibility(View.GONE);
        setData3();
        setupFragments();
    }
}
