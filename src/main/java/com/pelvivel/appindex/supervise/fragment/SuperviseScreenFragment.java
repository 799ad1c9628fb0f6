/*
 * Drives a filter bar of three dropdowns: region, a type list and population cards. Their picks
 * are gathered into one shared Bundle and forwarded to VisitListFragment through the host
 * RegularvistsActivity. The type popup is built at once in findView. The region and card popups
 * are built only when data arrives from the two presenters called in setup; tapping a header
 * before then re-sends that request instead of opening anything. Each popup marks its header label
 * selected and recolours it while shown, then restores it on dismiss. The region list arrives as a
 * tree and is flattened into Node objects before the popup receives it.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.pop.CommonXpopListener;
import com.pelvivel.appcommon.pop.NetWorkCommonXpop;
import com.pelvivel.appcommon.treelist.Node;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.activity.RegularvistsActivity;
import com.pelvivel.appindex.regularvisits.fragment.VisitListFragment;
import com.pelvivel.appindex.regularvisits.pop.VisitPoCardPop;
import com.pelvivel.appindex.regularvisits.pop.VisitRegionPop;
import com.pelvivel.biz1.bean.common.BaseShowBean;
import com.pelvivel.biz1.bean.regularvisits.PoCardBean;
import com.pelvivel.biz1.bean.regularvisits.PoCardTypeBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDirItemBean;
import com.pelvivel.biz1.bean.regularvisits.VisNetworkBean;
import com.pelvivel.biz1.presenter.regularvisits.VisNetsorkPresenter;
import com.pelvivel.biz1.presenter.regularvisits.VisPocardPresenter;
import com.pelvivel.biz1.view.regularvisits.PoCardView;
import com.pelvivel.biz1.view.regularvisits.VisNetworkView;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SuperviseScreenFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, VisNetworkView, PoCardView {

    /**
     * Header rows that take taps. The matching tv fields below show the chosen value and serve as
     * popup anchors.
     */
    private LinearLayout ll1, ll2, ll3;

    private TextView tv1, tv2, tv3;

    /**
     * Null until onPoCardSuccess builds it. onClick uses that to choose between showing the popup
     * and re-requesting the card list.
     */
    private VisitPoCardPop visitPoCardPop;
    private NetWorkCommonXpop typePop;

    /**
     * Null until onVisNetsorkSuccess builds it, and checked by onClick in the same way as the card
     * popup.
     */
    private VisitRegionPop visitRegionPop;

    /**
     * Shared by every selection and never cleared, so each forward carries all values chosen so
     * far. For example, picking a region after a type sends gridCode, gridId, gridName and
     * interviewTypeCode together.
     */
    private Bundle bundle = new Bundle();
    /**
     * Flattened region tree handed to the region popup; it is replaced on every successful region
     * load.
     */
    private List<Node> allVis;

    //获取数据
    private VisNetsorkPresenter visNetsorkPresenter;
    private VisPocardPresenter visPocardPresenter;

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_screen;
    }

    /**
     * Presenters are released before super.onDestroy. The null checks cover destruction before
     * findView has created them.
     */
    @Override
    public void onDestroy() {
        if (visNetsorkPresenter != null) {
            visNetsorkPresenter.onDestory();
        }
        if (visPocardPresenter != null) {
            visPocardPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void setup(View v, Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        findView(v);
        setClick();
        doNetwork();
    }

    @Override
    protected void updateArgumentsData(Object message) {
    }

    private void findView(View view) {
        ll1 = view.findViewById(R.id.ll1);
        tv1 = view.findViewById(R.id.tv1);

        ll2 = view.findViewById(R.id.ll2);
        tv2 = view.findViewById(R.id.tv2);

        ll3 = view.findViewById(R.id.ll3);
        tv3 = view.findViewById(R.id.tv3);

        visNetsorkPresenter = new VisNetsorkPresenter();
        visNetsorkPresenter.onCreate(this);

        visPocardPresenter = new VisPocardPresenter();
        visPocardPresenter.onCreate(this);


        // Built here, not after a request, because NetWorkCommonXpop is given only a listener, two
        // zero offsets and a tag. It is anchored at tv2, and outside taps do not close it.
        XPopup.Builder builder = new XPopup.Builder(getContext()).atView(tv2);
        typePop = (NetWorkCommonXpop) builder.isViewMode(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback() {
                                      @Override
                                      public void onShow(BasePopupView popupView) {
                                          tv2.setSelected(true);
                                          tv2.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.colorE31320));
                                      }

                                      @Override
                                      public void onDismiss(BasePopupView popupView) {
                                          tv2.setSelected(false);
                                          tv2.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.color333333));
                                      }
                                  }
                ).asCustom(new NetWorkCommonXpop(getContext(), new CommonXpopListener() {
                    @Override
                    public void onItemSelect(BaseShowBean selectItem) {
                        // Casts the pick to RegularVisitAndReportDirItemBean, shows its label in
                        // tv2 and forwards its code as interviewTypeCode.
                        RegularVisitAndReportDirItemBean item = (RegularVisitAndReportDirItemBean) selectItem;
                        tv2.setText(item.getLabelName());
                        sendFragmentValue("interviewTypeCode", item.getLabelCode());
                    }
                }, AutoSizeUtils.mm2px(getContext(), 0), AutoSizeUtils.mm2px(getContext(), 0), "TAG_ZFLX"));
    }

    private void setClick() {
        ll3.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll1.setOnClickListener(this);
    }

    /**
     * Both lists are requested together at setup. A failure only shows a toast, and the next tap
     * on that header asks again.
     */
    private void doNetwork() {
        visNetsorkPresenter.getVisNetwork("/interviewManageApi/api/manage/support/v1.0/listGridTree");
        visPocardPresenter.getPocard("/interviewManageApi/api/mobile/population/card/v1.0/all/list");
    }

    @Override
    public void onClick(View v) {
        // If the card data has not arrived yet, a tap only re-requests it. The popup is built when
        // the reply comes but is not shown, so a second tap is needed to open it.
        if (v.getId() == R.id.ll3) {
            if (visitPoCardPop != null) {
                visitPoCardPop.show();
            } else {
                visPocardPresenter.getPocard("/interviewManageApi/api/mobile/population/card/v1.0/all/list");
            }
        } else if (v.getId() == R.id.ll1) {
            if (visitRegionPop != null) {
                visitRegionPop.show();
            } else {
                visNetsorkPresenter.getVisNetwork("/interviewManageApi/api/manage/support/v1.0/listGridTree");
            }
        } else if (v.getId() == R.id.ll2) {
            typePop.show();
        }
    }

    /**
     * Each successful load rebuilds allVis and creates a new region popup, replacing any earlier
     * one.
     */
    @Override
    public void onVisNetsorkSuccess(List<VisNetworkBean> data) {
        allVis = new ArrayList<>();
        getItem(data, allVis);
        XPopup.Builder builder = new XPopup.Builder(getContext()).atView(tv1);
        visitRegionPop = (VisitRegionPop) builder.isViewMode(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback() {
                                      @Override
                                      public void onShow(BasePopupView popupView) {
                                          tv1.setSelected(true);
                                          tv1.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.colorE31320));
                                      }

                                      @Override
                                      public void onDismiss(BasePopupView popupView) {
                                          tv1.setSelected(false);
                                          tv1.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.color333333));
                                      }
                                  }
                ).asCustom(new VisitRegionPop(getContext(), allVis, new VisitRegionPop.OnSelitemClick() {
                    @Override
                    public void onselItemClic(Node item) {
                        tv1.setText(item.getName());
                        VisNetworkBean itemBean = (VisNetworkBean) item.bean;
                        // gridCode and gridId go into the bundle directly and gridName goes
                        // through sendFragmentValue, so all three reach the list in a single
                        // forward. The cast of item.bean holds because getItem stores a
                        // VisNetworkBean in every node.
                        bundle.putString("gridCode", itemBean.diyCode);
                        bundle.putString("gridId", itemBean.gridId);
                        sendFragmentValue("gridName", itemBean.gridName);
                    }
                }));
    }

    //集合转换
    private void getItem(List<VisNetworkBean> listBean, List<Node> resultList) {
        // Walks the tree depth first, appending each node before its children. For example, A with
        // children B (which has child D) and C gives A, B, D, C. Each Node takes gridId as its id,
        // parentId as its parent and gridName as its name. It holds a fresh bean that copies five
        // fields but not the children, so the flat list carries no nested lists.
        for (int i = 0; i < listBean.size(); i++) {
            VisNetworkBean visNetworkBean = new VisNetworkBean();
            visNetworkBean.parentId = listBean.get(i).parentId;
            visNetworkBean.gridId = listBean.get(i).gridId;
            visNetworkBean.gridName = listBean.get(i).gridName;
            visNetworkBean.gridTypeCode = listBean.get(i).gridTypeCode;
            visNetworkBean.diyCode = listBean.get(i).diyCode;
            resultList.add(new Node(listBean.get(i).gridId, listBean.get(i).parentId, listBean.get(i).gridName, visNetworkBean));
            if (listBean.get(i).children != null && listBean.get(i).children.size() > 0) {
                getItem(listBean.get(i).children, resultList);
            }
        }
    }

    @Override
    public void onVisNetsorkFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onPoCardSuccess(List<PoCardTypeBean> data) {
        // Neither outside taps nor the back key close this popup; the itemclick callback dismisses
        // it itself.
        XPopup.Builder builder = new XPopup.Builder(getContext()).atView(tv3);
        visitPoCardPop = (VisitPoCardPop) builder.isViewMode(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback() {
                                      @Override
                                      public void onShow(BasePopupView popupView) {
                                          tv3.setSelected(true);
                                          tv3.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.colorE31320));
                                      }

                                      @Override
                                      public void onDismiss(BasePopupView popupView) {
                                          tv3.setSelected(false);
                                          tv3.setTextColor(ContextCompat.getColor(requireContext(), com.pelvivel.common.R.color.color333333));
                                      }
                                  }
                ).asCustom(new VisitPoCardPop(getContext(), new VisitPoCardPop.ScreenClick() {
                    @Override
                    public void itemclick(List<PoCardBean> screenList) {
                        visitPoCardPop.dismiss();
                        // Only the ids are forwarded, collected into an ArrayList so the cast to
                        // Serializable holds. An empty selection sends an empty list.
                        List<String> screenIds = new ArrayList<>();
                        for (PoCardBean bean : screenList) {
                            screenIds.add(bean.id);
                        }
                        sendFragmentValue("populationCard", (Serializable) screenIds);
                    }
                }, data));
    }

    @Override
    public void onPoCardFail(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * Stores the value in the shared bundle and hands the whole bundle to the host's callFragment,
     * targeting VisitListFragment by class name. If the host is not a RegularvistsActivity,
     * nothing is stored or sent. Values already put straight into the bundle then wait for a later
     * forward.
     */
    private void sendFragmentValue(String key, Serializable value) {
        if (getActivity() != null && getActivity() instanceof RegularvistsActivity) {
            bundle.putSerializable(key, value);
            ((RegularvistsActivity) getActivity()).callFragment(bundle, VisitListFragment.class.getName());
        }
    }
}
