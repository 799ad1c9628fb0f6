/*
 * Runs a home-screen content page: it shows a city label, a notice marquee, an image banner and a
 * grouped list of entries, and routes taps to other screens by intent action or URI. On resume, a
 * "feileiBean" argument starts donetwork, which fills the city label from cached values and asks
 * presenters for notices and category content. Presenter callbacks turn replies into view state.
 * The category reply is cached in MMKV and then read back through setData, so a failed or empty
 * reply still shows the last cached copy. A local broadcast receiver is registered in onCreate and
 * removed in onDestroy, and it can replace the city label.
 */
package com.pelvivel.appindex.index.new1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.popview.BlockPuzzleDialog;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.MkFLunboAdapter;
import com.pelvivel.appindex.addrecycleview.BjyyAct;
import com.pelvivel.appindex.addrecycleview.fragment1.BjyyActFragment1;
import com.pelvivel.appindex.addrecycleview.fragment2.BjyyActFragment251Adapter;
import com.pelvivel.appindex.bean.DwCity;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu2;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.biz1.bean.BjyyBeanYewuDemo1;
import com.pelvivel.biz1.bean.BjyyBeanYewuDemo2;
import com.pelvivel.biz1.bean.BjyyBeanYewuDemo3;
import com.pelvivel.biz1.bean.FAppCheckUseBean;
import com.pelvivel.biz1.bean.FBanner1Bean;
import com.pelvivel.biz1.bean.FBanner1Bean1;
import com.pelvivel.biz1.bean.FBannerBean;
import com.pelvivel.biz1.bean.FWechatJumpBean;
import com.pelvivel.biz1.presenter.FAppCheckUsePresenter;
import com.pelvivel.biz1.presenter.FBanner1Presenter;
import com.pelvivel.biz1.presenter.FBannerPresenter;
import com.pelvivel.biz1.presenter.FCate4Presenter;
import com.pelvivel.biz1.presenter.FWechatJump1Presenter;
import com.pelvivel.biz1.view.FAppCheckUseView;
import com.pelvivel.biz1.view.FBanner1View;
import com.pelvivel.biz1.view.FBannerView;
import com.pelvivel.biz1.view.FCate4View;
import com.pelvivel.biz1.view.FWechatJump1View;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.viewpager2.bean.DataBean;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.pelvivel.libglide47.base.GlideRoundImageView;
import com.pelvivel.liblocations.LocationBean;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.libutils.app.MyLogUtil;
import com.pelvivel.libutils.data.LocationUtils;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.marqueelibrary.SimpleMarqueeView;
import com.haier.cellarette.baselibrary.marqueelibrary.util.OnItemClickListener;
import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShouyeF1News1 extends SlbBaseLazyFragmentNew implements FCate4View,FWechatJump1View,FBannerView,FBanner1View,FAppCheckUseView {

    public TextView tv1;
    public SimpleMarqueeView marqueeView3;
    public Banner banner;
    public  List<BjyyActFragment251Bean> mList;
    public BjyyActFragment251Adapter mAdapter;
    public XRecyclerView mRecyclerView;
    public ImageView tv3;
    public ImageView iv_sysm1;
    /**
     * Category descriptor taken from the "feileiBean" argument on every resume; its URL is sent as
     * the parameter of the category content request.
     */
    private BjyyBeanYewu3 bjyyBeanYewu3;
    /**
     * Last category tree built from a successful content reply, kept alongside the copy cached
     * under the key "ShouyeF1News1".
     */
    public  BjyyBeanYewu1 bjyyBeanYewu1 ;
    private String tablayoutId;
    private FCate4Presenter fsyyyPresenter;
    private FBannerBean fBannerBean;
    private FBanner1Bean fBanner1Bean;
    private FBannerPresenter fBannerPresenter;
    private FBanner1Presenter fBanner1Presenter;
    private FWechatJump1Presenter fWechatJump1Presenter;
    private FAppCheckUsePresenter fAppCheckUsePresenter;
    /**
     * Id of the last tapped list entry, starting at "-1" after findview; it is passed with "gh"
     * addresses to the WeChat jump request.
     */
    private String currentId;
    private SimpleMF2<FBanner1Bean1> marqueeFactory3;
    /**
     * Column count of the grid and of the padding in getMultipleItemData; with 1, each row holds
     * one entry and no padding is ever added.
     */
    public int spanCount = 1;
    private BlockPuzzleDialog blockPuzzleDialog;
    public MessageReceiverIndex mMessageReceiver;
    private List<String> currentIds;


    //模拟数据
    public static List<DataBean> getTestData() {
        // Five static entries, each with an image URL, a caption and type 1, built fresh on each
        // call.
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean("https://img.zcool.cn/community/013de756fb63036ac7257948747896.jpg", "听风.赏雨", 1));
        list.add(new DataBean("https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg", "迪丽热巴.迪力木拉提", 1));
        list.add(new DataBean("https://img.zcool.cn/community/01270156fb62fd6ac72579485aa893.jpg", "爱美.人间有之", 1));
        list.add(new DataBean("https://img.zcool.cn/community/01233056fb62fe32f875a9447400e1.jpg", "洋洋洋.气质篇", 1));
        list.add(new DataBean("https://img.zcool.cn/community/016a2256fb63006ac7257948f83349.jpg", "生活的态度", 1));

        return list;
    }

    public static ShouyeF1News1 getInstance(Bundle args) {
        ShouyeF1News1 fragment = new ShouyeF1News1();
        // Arguments are attached only when given; without them onResume finds no "feileiBean" and
        // loads nothing.
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public void OnFBanner1Success(FBanner1Bean t) {
        List<FBanner1Bean1> result=new ArrayList<>();
        // Hands the notice list to the marquee factory, then restarts flipping so the new items
        // begin scrolling.
        marqueeFactory3.setData( t.getData());
        marqueeView3.startFlipping();
    }

    @Override
    public void OnFBanner1Nodata(String content) {

    }

    @Override
    public void OnFBanner1Fail(String causa) {

    }

    /**
     * Builds a local sample tree of five categories, each holding eight items, in the same shape
     * that getMultipleItemData flattens.
     */
    public BjyyBeanYewu1 getInitData() {

        BjyyBeanYewu1 mBjyyBeanYewu1 = new BjyyBeanYewu1();

        List<BjyyBeanYewu2> mBjyyBeanYewu2 = new ArrayList<>();

        for (int i = 0; i < 5; i++) {

            BjyyBeanYewu2 mBjyyBeanYewu = new BjyyBeanYewu2();

            List<BjyyBeanYewu3> mBjyyBeanYewu3 = new ArrayList<>();

            for (int x = 0; x < 8; x++) {
                // Random id in 0..99999, also reused in the item name and URL query; two items can
                // draw the same id.
                String mStr = new Random().nextInt(100000) + "";
                BjyyBeanYewu3 bean1 = new BjyyBeanYewu3(
                        mStr,
                        "https://s2.51cto.com//wyfs02/M01/89/BA/wKioL1ga-u7QnnVnAAAfrCiGnBQ946_middle.jpg",
                        "geek" + mStr,
                        "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.BjyyAct{act}?query1={s}" + mStr + "&query2={s}2a&query3={s}3a", true
                );
                mBjyyBeanYewu3.add(bean1);
            }
            // Category rows carry id "-1" and are disabled, so only their child items have real
            // ids.
            mBjyyBeanYewu.setId("-1");
            mBjyyBeanYewu.setImg("");
            mBjyyBeanYewu.setName("应用分类" + i);
            mBjyyBeanYewu.setUrl("dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.BjyyAct{act}?query1={s}" + i + "&query2={s}2a&query3={s}3a");
            mBjyyBeanYewu.setEnable(false);
            mBjyyBeanYewu.setData(mBjyyBeanYewu3);
            mBjyyBeanYewu2.add(mBjyyBeanYewu);
        }

        mBjyyBeanYewu1.setData(mBjyyBeanYewu2);
        return mBjyyBeanYewu1;
    }


    @Override
    public void onResume() {
        marqueeView3.startFlipping();
        if(getArguments()!=null){
            // Read again on every resume, so each return to the page repeats the network loads
            // while the argument is present.
            bjyyBeanYewu3= (BjyyBeanYewu3) getArguments().getSerializable("feileiBean");
            if(bjyyBeanYewu3!=null){
                donetwork();
            }
        }



        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Each presenter is created lazily in donetwork, hence the null checks before releasing
        // it.
        if(fsyyyPresenter!=null) fsyyyPresenter.onDestory();
        if(fWechatJump1Presenter!=null) fWechatJump1Presenter.onDestory();
        if(fAppCheckUsePresenter!=null) fAppCheckUsePresenter.onDestory();
        if(fBannerPresenter!=null) fBannerPresenter.onDestory();
        if(fBanner1Presenter!=null) fBanner1Presenter.onDestory();
        marqueeView3.stopFlipping();
        // Removes the receiver registered in onCreate with the same manager instance.
        LocalBroadcastManagers.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }


    //碎片间通信
    public void SendToFragment(BjyyActFragment251Bean mBean){
        // Forwards the bean only when the host is BjyyAct, addressed to the fragment registered
        // under BjyyActFragment1's class name; with any other host, the call does nothing.
        if(getActivity()!=null&&getActivity() instanceof BjyyAct){
            ((BjyyAct)getActivity()).callFragment(mBean, BjyyActFragment1.class.getName());
        }
    }


    @Override
    public void onPause() {
        marqueeView3.stopFlipping();
        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so a broadcast that arrives before setup
        // has no tv1 to update; the receiver's catch swallows that failure.
        mMessageReceiver = new MessageReceiverIndex();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("gongzuotai");

        LocalBroadcastManagers.getInstance(getActivity()).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouyef1_news1;
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        // Views must be bound before the listeners are attached, because onclicklistener uses tv1.
        super.setup(rootView, savedInstanceState);
        findview(rootView);
        onclicklistener();

    }

    private void set_lunbo_data() {
        // Expects fBannerBean to be set first, as OnFBannerSuccess does just before calling this.
        banner.setAdapter(new MkFLunboAdapter(fBannerBean.getData()));
        banner.setIndicator(new RectangleIndicator(getActivity()));
        // 设置指示器的选中宽度和间距

        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        banner.setIndicatorSpace(BannerUtils.dp2px(4));
        banner.setIndicatorRadius(0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                 // The click data is cast to BjyyBeanYewu3, so the banner adapter's items must be
                 // of that type or this throws ClassCastException.
                 BjyyBeanYewu3 mBean=((BjyyBeanYewu3)data);
                 String url=mBean.getUrl();
                 LogUtils.d(url+"position："+position);
                 // Empty or null URLs are ignored; others are resolved by HiosHelperNew as in-app
                 // routes or links.
                 if(url!=null&&!"".equals(url)){
                     HiosHelperNew.resolveAd(getActivity(), getActivity(), url);
                 }

            }
        });
    }

    private void donetwork() {
        // Label order: a city picked by hand (key "city") wins, then the last located city (key
        // "location"), then a failure text.
        DwCity mybean= MmkvUtils.getInstance().get_common_json("city",DwCity.class);
        if(mybean!=null){
            tv1.setText(mybean.getName());
        }else{
            LocationBean mLocationBean = MmkvUtils.getInstance().get_common_json("location", LocationBean.class);
            if(mLocationBean!=null){
                tv1.setText(mLocationBean.getCity() );
            }else{
                tv1.setText("定位失败");
            }
        }
        // Presenters are created once and bound to this fragment as their view; later calls reuse
        // them.
        if(fsyyyPresenter==null){
            fsyyyPresenter = new FCate4Presenter();
            fsyyyPresenter.onCreate(this);
        }
        if(fWechatJump1Presenter==null){
            fWechatJump1Presenter = new FWechatJump1Presenter();
            fWechatJump1Presenter.onCreate(this);
        }

        if(fAppCheckUsePresenter ==null){
            fAppCheckUsePresenter = new FAppCheckUsePresenter();
            fAppCheckUsePresenter.onCreate(this);
        }
        if(fBannerPresenter ==null){
            fBannerPresenter = new FBannerPresenter();
            fBannerPresenter.onCreate(this);
        }
        if(fBanner1Presenter ==null){
            fBanner1Presenter = new FBanner1Presenter();
            fBanner1Presenter.onCreate(this);
        }
        // Requests the notice list for the marquee, with "5" and "0" as the remaining parameters;
        // the reply arrives in OnFBanner1Success.
        fBanner1Presenter.getBanner1List("/zhdj/party/notice/api/app/queryAllNotice","5","0");
       // Needs bjyyBeanYewu3 to be set, which onResume guarantees; the reply arrives in
       // OnsyyySuccess, OnsyyyNodata or OnsyyyFail.
       fsyyyPresenter.getsyyy("/zhdj/content/api/app/group/latest",bjyyBeanYewu3.getUrl());
    }

    private void onclicklistener() {
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否支持定位
                if(!PhoneUtils.isSimCardReady()){
                    // Without a ready SIM card, GPS is the only source checked, so it opens the
                    // GPS settings and stops here.
                    if(!LocationUtils.isGpsEnabled()){
                        LocationUtils.openGpsSettings();
                        return;
                    }
                }
                // With GPS off, the settings screen opens instead of the picker; the picker opens
                // only when GPS is on.
                if(!LocationUtils.isGpsEnabled()){
                    LocationUtils.openGpsSettings();
                }else{
                    set_loc();
                }

            }
        });
    }

    private void findview(View rootView) {
        marqueeView3 = (SimpleMarqueeView) rootView.findViewById(R.id.marqueeView3);
        banner = (Banner) rootView.findViewById(R.id.banner);
        tv1 = (TextView) rootView.findViewById(R.id.tv1);
        tv3=(ImageView)rootView.findViewById(R.id.tv3);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a route URI that names the target screen in the {act} slot and passes
                // three {s} query values; HiosHelperNew resolves it into an activity launch.
                String openAct="dataability://"+AppUtils.getAppPackageName()
                        + ".hs.act.slbapp.ShouyeCateAct2{act}?query1={s}"
                        + "1"
                        + "&query2={s}"
                        + "通知公告"
                        + "&query3={s}"
                        + "1";
                HiosHelperNew.resolveAd(getActivity(), getActivity(), openAct);
            }
        });
        iv_sysm1=(ImageView)rootView.findViewById(R.id.iv_sysm1);
        iv_sysm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is chosen by an implicit action made of the app package name plus a
                // suffix, so the manifest must declare that action.
                Intent mIntent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SearchListActivity1");
                mIntent.putExtra("search_key","");
                startActivity(mIntent);
            }
        });
        mRecyclerView = rootView.findViewById(R.id.rv_others);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.canScrollVertically(-1);

        mList = new ArrayList<>();
        mAdapter = new BjyyActFragment251Adapter(mList);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int ps) {
                // Lookup by position in mList, so mList must stay the same list the adapter holds;
                // setData keeps them in step.
                int type = mList.get(ps).type;
                // Types 120, 121 and 122 take spanCount columns and any other type takes one; with
                // spanCount 1, every row spans the full width.
                if (type == 120) {
                    return spanCount;
                } else if (type == 121) {
                    return spanCount;
                } else if (type == 122) {
                    return spanCount;
                }
                return 1;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        currentId="-1";
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Both the row click and the child click follow the same routing, so the two
                // handlers must change together.
                BjyyActFragment251Bean mHsAppListBean = (BjyyActFragment251Bean) adapter.getItem(i);
                currentId=mHsAppListBean.getmBean().getId();
                // The progress dialog is dismissed right after startActivity, in the same call, so
                // it shows only briefly.
                MProgressDialog.showProgress(getActivity(),"请稍等...");

               // getUrl must not be null here; "http" URLs open in the web activity through
               // "url_key", any other URL opens the category activity with the entry id and name
               // as query1 and query2.
               if(mHsAppListBean.getmBean().getUrl().startsWith("http")){
                   Intent mIntent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                   mIntent.putExtra("url_key",mHsAppListBean.getmBean().getUrl());
                   startActivity(mIntent);
               }else{
                   Intent mIntent= new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.ShouyeCateAct1");
                   mIntent.putExtra("query1", mHsAppListBean.getmBean().getId());
                   mIntent.putExtra("query2", mHsAppListBean.getmBean().getName());
                   startActivity(mIntent);
               }


                MProgressDialog.dismissProgress();

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pis) {
                BjyyActFragment251Bean mHsAppListBean = (BjyyActFragment251Bean) adapter.getItem(pis);
                currentId=mHsAppListBean.getmBean().getId();
                MProgressDialog.showProgress(getActivity(),"请稍等...");
                if(mHsAppListBean.getmBean().getUrl().startsWith("http")){
                    Intent mIntent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                    mIntent.putExtra("url_key",mHsAppListBean.getmBean().getUrl());
                    startActivity(mIntent);
                }else{
                    Intent mIntent= new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.ShouyeCateAct1");
                    mIntent.putExtra("query1", mHsAppListBean.getmBean().getId());
                    mIntent.putExtra("query2", mHsAppListBean.getmBean().getName());
                    startActivity(mIntent);
                }
                MProgressDialog.dismissProgress();

            }
        });


        // The marquee factory holds FBanner1Bean1 items; OnFBanner1Success later fills it with
        // data.
        marqueeFactory3 = new SimpleMF2<>(getActivity());
        marqueeView3.setMarqueeFactory(marqueeFactory3);

        marqueeView3.setOnItemClickListener(new OnItemClickListener<TextView, FBanner1Bean1>() {
            @Override
            public void onItemClickListener(TextView textView, FBanner1Bean1 marqueeBean, int position) {
                Intent mIntent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                // Each notice opens its URL in the web activity, whatever scheme it has.
                mIntent.putExtra("url_key",marqueeBean.getUrl());
                startActivity(mIntent);
            }
        });
    }


    private void set_loc() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Opens the city picker with five preset hot cities and no located city shown, which
        // leaves the located slot to onLocate.
        CityPicker.from(requireActivity())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CityPickerStyleCustomAnim)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        DwCity mDwCity=new DwCity();
                        mDwCity.setCode(data.getCode());
                        mDwCity.setPinyin(data.getPinyin());
                        mDwCity.setProvince(data.getProvince());
                        mDwCity.setName(data.getName());
                        // Saves the choice under "city" before donetwork runs, so donetwork reads
                        // this city for the label and the requests.
                        MmkvUtils.getInstance().set_common_json2("city",mDwCity);
                        tv1.setText(data.getName());
                        //重新网络请求数据
                        donetwork();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLocate() {
                        // Waits 1000 ms on the main thread, then reads the cached location; if
                        // nothing is cached by then, the picker gets no located city.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LocationBean mLocationBean = MmkvUtils.getInstance().get_common_json("location", LocationBean.class);
                                if(mLocationBean!=null){
                                    // 132：定位成功状态
                                    CityPicker.from(requireActivity()).locateComplete(new LocatedCity(mLocationBean.getCity(), mLocationBean.getProvince(), mLocationBean.getAdCode()), 132);
                                }
                            }
                        }, 1000);



                    }
                })
                .show();
    }

    /**
     * Flattens a category tree into adapter rows: one type-120 header per category, then its items
     * as type-121 rows, then blank type-121 rows up to a multiple of spanCount.
     */
    public List<BjyyActFragment251Bean> getMultipleItemData(BjyyBeanYewu1 mData) {
        List<BjyyActFragment251Bean> bjyyActFragment251BeanList = new ArrayList<>();
        // A null tree or an empty category list gives an empty list; a non-null tree must return a
        // non-null list from getData.
        if(mData!=null&&mData.getData().size()>0){
            List<BjyyBeanYewu2> CategoryList = mData.getData();
            // Local Level 0
            for (int i = 0; i < CategoryList.size(); i++) {
                BjyyBeanYewu3 bjyyBeanYewu3=new BjyyBeanYewu3(
                        CategoryList.get(i).getId(),
                        CategoryList.get(i).getImg(),
                        CategoryList.get(i).getName(),
                        CategoryList.get(i).getUrl(),
                        CategoryList.get(i).isEnable()
                );
                bjyyActFragment251BeanList.add(new BjyyActFragment251Bean(120,bjyyBeanYewu3));
                // Local Level 1  gridview
                List<BjyyBeanYewu3> list = CategoryList.get(i).getData();
                int size = list.size();
                for (int j = 0; j < size; j++) {
                    BjyyBeanYewu3 bjyyBeanYewu4=new BjyyBeanYewu3(
                            list.get(j).getId(),
                            list.get(j).getImg(),
                            list.get(j).getImg_normal(),
                            list.get(j).getImg_press(),
                            list.get(j).getName(),
                            list.get(j).getUrl(),
                            list.get(j).isEnable()
                    );
                    bjyyActFragment251BeanList.add(new BjyyActFragment251Bean(121,bjyyBeanYewu4));
                }
                // Pads the last grid row; for example, with spanCount 4 and 6 items, 6 % 4 = 2
                // gives seat = 4 - 2 = 2 blanks, making 8 cells. With spanCount 1 the remainder is
                // always 0.
                if (size % spanCount != 0) {
                    int seat = spanCount - size % spanCount;
                    for (int j = 0; j < seat; j++) {
                         // Blank cells use id "-1", empty image, name and URL, and disabled, so
                         // they look empty but still answer clicks.
                         BjyyBeanYewu3 bjyyBeanYewu4=new BjyyBeanYewu3(
                            "-1",
                            "",
                            "",
                            "",
                             false
                        );
                        bjyyActFragment251BeanList.add(new BjyyActFragment251Bean(121,bjyyBeanYewu4));
                    }
                }

            }
        }






        return bjyyActFragment251BeanList;
    }

    @Override
    public void getCate(String json, boolean istoken) {
        // Reloads only when the flag is true; otherwise the call is ignored.
        if(!istoken) return;
        donetwork();
    }

    @Override
    public void give_id(String tablayoutId) {
        MyLogUtil.e("tablayoutId->","give_id->"+tablayoutId);
    }

    private void setData() {
       // Always reads from the cache, so it shows the latest successful reply even after a failed
       // request; with no cache entry, the list becomes empty.
       BjyyBeanYewu1 mBjyyBeanYewu1= MmkvUtils.getInstance().get_common_json("ShouyeF1News1",BjyyBeanYewu1.class);
        // mList is reassigned before being handed to the adapter so that the span lookup indexes
        // the same list the adapter shows.
        mList = new ArrayList<>();
        mList=getMultipleItemData(mBjyyBeanYewu1);
        mAdapter.setNewData(mList);
    }

    @Override
    public void OnsyyySuccess(BjyyBeanYewuDemo1  mytBean) {
       // Converts the reply into the BjyyBeanYewu1 tree: each reply group becomes a category keyed
       // by its category code, and each of its entries becomes an item.
       BjyyBeanYewu1 myBjyyBeanYewu1=new BjyyBeanYewu1();
        List<BjyyBeanYewu2> bjyyBeanYewu2=new ArrayList<>();
       for(int i=0;i<mytBean.getData().size();i++){
           BjyyBeanYewu2 myBjyyBeanYewu2=new BjyyBeanYewu2();
           List<BjyyBeanYewu3> bjyyBeanYewu3=new ArrayList<>();
           // A group with null entries becomes a category with an empty item list, which
           // getMultipleItemData then shows as a bare header.
           if(mytBean.getData().get(i).getData()!=null){
               for(int j=0;j<mytBean.getData().get(i).getData().size();j++) {
                   BjyyBeanYewu3 mBjyyBeanYewu3=new BjyyBeanYewu3();
                   mBjyyBeanYewu3.setId(mytBean.getData().get(i).getData().get(j).getId());
                   mBjyyBeanYewu3.setName(mytBean.getData().get(i).getData().get(j).getTitle());
                   mBjyyBeanYewu3.setImg(mytBean.getData().get(i).getData().get(j).getImg());
                   mBjyyBeanYewu3.setUrl(mytBean.getData().get(i).getData().get(j).getUrl());
                   mBjyyBeanYewu3.setEnable(false);
                   // The entry's time is stored in the img_normal slot and img_press is left
                   // empty, so the adapter must read the time from img_normal.
                   mBjyyBeanYewu3.setImg_normal(mytBean.getData().get(i).getData().get(j).getTime());
                   mBjyyBeanYewu3.setImg_press("");
                   bjyyBeanYewu3.add(mBjyyBeanYewu3);
               }
           }
           myBjyyBeanYewu2.setData(bjyyBeanYewu3);
           myBjyyBeanYewu2.setEnable(false);
           myBjyyBeanYewu2.setId(mytBean.getData().get(i).getCategoryCode());
           myBjyyBeanYewu2.setImg("");
           myBjyyBeanYewu2.setName(mytBean.getData().get(i).getCategoryName());
           myBjyyBeanYewu2.setUrl(mytBean.getData().get(i).getUrl());
           bjyyBeanYewu2.add(myBjyyBeanYewu2);
       }
       myBjyyBeanYewu1.setData(bjyyBeanYewu2);
       bjyyBeanYewu1=myBjyyBeanYewu1;
       // Caches the tree first; setData then rebuilds the list from this cached copy, not from the
       // object just built.
       MmkvUtils.getInstance().set_common_json2("ShouyeF1News1",bjyyBeanYewu1);
       setData();
    }

    @Override
    public void OnsyyyNodata(String content) {
       // Falls back to the cached list, so an empty reply leaves the earlier content on screen.
       setData();
    }

    @Override
    public void OnsyyyFail(String causa) {
       setData();
    }

    @Override
    public void OnFBannerSuccess(FBannerBean b) {
        // Kept in a field because set_lunbo_data reads the data from it.
        fBannerBean=b;
        set_lunbo_data();
    }

    @Override
    public void OnFBannerNodata(String content) {
        ToastUtils.showLong(content);
    }

    @Override
    public void OnFBannerFail(String causa) {
        ToastUtils.showLong(causa);
    }


    @Override
    public void OnFWechatJump1Success(FWechatJumpBean b) {
        // The app id passed to the WeChat SDK comes from the reply, not from a built-in constant.
        String WECHAT_APP_ID=b.getAppletId();

        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = b.getFrontUrl(); //小程序原始id
        // The reply's front URL becomes the launch target name and its applet path the page to
        // open.
        req.path = b.getAppletPath();
        req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    public void OnFWechatJump1Nodata(String content) {

    }

    @Override
    public void OnFWechatJump1Fail(String causa) {

    }



    @Override
    public void OnFAppCheckUseSuccess(FAppCheckUseBean fAppCheckUseBean) {
        // Closes any progress dialog before all checks, including the null case below.
        MProgressDialog.dismissProgress();
        if (fAppCheckUseBean == null) {
            return;
        }

        // A non-empty token is stored under "token_fc" in SharedPreferences; an empty one leaves
        // the stored value as it is.
        if (!TextUtils.isEmpty(fAppCheckUseBean.getXz_token())) {
            SPUtils.getInstance().put("token_fc", fAppCheckUseBean.getXz_token());
        }

        // A maintenance flag shows a blocking notice and stops here, so no route is opened.
        if (fAppCheckUseBean.isMaintain()) {
                // The popup is 80% of the window width, can't be closed by touching outside, and
                // is destroyed on dismiss.
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .maxWidth((int) (XPopupUtils.getWindowWidth(getContext()) * .80f))
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true);
                ConfirmPopupView confirmPopupView = builder.asConfirm(fAppCheckUseBean.getMaintainTitle(), fAppCheckUseBean.getMaintainMessage(), null, "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, null, true, R.layout.app_maintain_confim_popup);
                // Background image view from the custom layout, given 12 rounded corners and
                // loaded from the reply's background URL.
                GlideRoundImageView iv_pop = confirmPopupView.findViewById(R.id.iv_pop_bg);
                iv_pop.setCornerRadius(12);
                iv_pop.loadImage(fAppCheckUseBean.getMaintainBackgroundUrl(), 0);
                confirmPopupView.show();

                return;
        }




        // getAddress must be non-null here; an address that contains this package marker first
        // needs a passed puzzle check.
        if (fAppCheckUseBean.getAddress().contains("com.fosung.lighthouse.dt2")){

            blockPuzzleDialog=new BlockPuzzleDialog(getActivity());
            blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                @Override

                public void onResultsClick(String result) {
                    // After the puzzle: "http" addresses open in the web activity, and others are
                    // resolved with the marker replaced by this app's package name.
                    if(fAppCheckUseBean.getAddress().startsWith("http")){
                        Intent mIntent=new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                        mIntent.putExtra("url_key",fAppCheckUseBean.getAddress());
                        startActivity(mIntent);
                    }else{
                        HiosHelperNew.resolveAd(getActivity(), getActivity(),fAppCheckUseBean.getAddress().replace("com.fosung.lighthouse.dt2", AppUtils.getAppPackageName()));
                     }
                }
            });

            blockPuzzleDialog.show();

        }else{
            // Addresses starting with "gh" go through the WeChat jump request with currentId, and
            // the mini program opens in OnFWechatJump1Success; "http" addresses open in the web
            // activity, and all others go to HiosHelperNew.
            if(fAppCheckUseBean.getAddress().startsWith("gh")){
                fWechatJump1Presenter.getWechatJump1("/gwapi/workbenchserver/api/workbench/getAppletpath",fAppCheckUseBean.getAddress(),currentId);
            }else if(fAppCheckUseBean.getAddress().startsWith("http")){
                Intent mIntent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                mIntent.putExtra("url_key", fAppCheckUseBean.getAddress());
                startActivity(mIntent);
            }else{
                HiosHelperNew.resolveAd(getActivity(), getActivity(), fAppCheckUseBean.getAddress());
            }
         }

    }



    @Override
    public void OnFAppCheckUseNodata(String content) {
        // Both the no-data and failure paths close the progress dialog and show the message as a
        // long toast.
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(content);
    }

    @Override
    public void OnFAppCheckUseFail(String causa) {
        MProgressDialog.dismissProgress();
        ToastUtils.showLong(causa);
    }

    @Override
    public void call(Object t) {

    }

    /**
     * Inner class, so it reaches the fragment's tv1; it is registered only for the "gongzuotai"
     * action.
     */
    public class MessageReceiverIndex extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String actionValue = intent.getAction();
                if ("gongzuotai".equals(actionValue)) {
                    String dingwei=intent.getStringExtra("dingwei");
                     // Only a non-empty "dingwei" extra replaces the city label; any exception
                     // while handling it is caught and ignored.
                     if(!TextUtils.isEmpty(dingwei)){
                         tv1.setText(dingwei);
                     }

                }
            } catch (Exception e) {

            }
        }
    }
}
