/*
 * Builds the filter bar above the visit list: grid, visit-type and population-card pickers, each
 * shown as an XPopup anchored to its text view. The grid tree and card lists are fetched once
 * during setup, and their popups are created in the success callbacks; a tap before that refetches
 * instead. Every choice is written into one shared Bundle, which is sent whole to
 * VisitListFragment through RegularvistsActivity, so the list receives all filters chosen so far.
 */
package com.pelvivel.appindex.regularvisits.fragment;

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
import com.pelvivel.appindex.regularvisits.pop.VisitPoCardPop;
import com.pelvivel.appindex.regularvisits.pop.VisitRegionPop;
import com.pelvivel.biz1.bean.FgrxxBean3;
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
import com.pelvivel.libutils.data.MmkvUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 定期走访搜索页
 */
public class VisitScreenFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, VisNetworkView, PoCardView {
    private LinearLayout ll1;
    private TextView tv1;
    private LinearLayout ll2;
    private TextView tv2;
    private LinearLayout ll3;
    private TextView tv3;
    /**
     * The logged-in role from MMKV; its grid name fills tv1, and its grid id picks the root of the
     * grid tree in getItem.
     */
    private FgrxxBean3.RoleListBean rolesBean;
    private NetWorkCommonXpop typePop;
    private VisNetsorkPresenter visNetsorkPresenter;
    private VisPocardPresenter visPocardPresenter;
    private VisitRegionPop visitRegionPop;
    /**
     * Flat node list for the grid popup, rebuilt on each successful grid fetch.
     */
    private List<Node> allVis;
    private VisitPoCardPop visitPoCardPop;
    /**
     * Accumulates every filter key across choices and is never cleared here, so earlier picks are
     * resent along with later ones.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vists_screen;
    }

    @Override
    protected void updateArgumentsData(Object args) {

    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // The null checks cover the fragment being destroyed before findView created the
        // presenters.
        if (visNetsorkPresenter != null) {
            visNetsorkPresenter.onDestory();
        }
        if (visPocardPresenter != null) {
            visPocardPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
        doNetwork();
    }

    private void findView(View view) {
        ll1 = view.findViewById(R.id.ll1);
        tv1 = view.findViewById(R.id.tv1);
        ll2 = view.findViewById(R.id.ll2);
        tv2 = view.findViewById(R.id.tv2);
        ll3 = view.findViewById(R.id.ll3);
        tv3 = view.findViewById(R.id.tv3);
        // Presenters are bound here, before doNetwork in setup uses them.
        visNetsorkPresenter = new VisNetsorkPresenter();
        visNetsorkPresenter.onCreate(this);
        visPocardPresenter = new VisPocardPresenter();
        visPocardPresenter.onCreate(this);
        // Unlike the grid and card popups, the visit-type popup is built eagerly. While it is
        // open, tv2 is selected and shows the highlight colour, and both revert on dismiss.
        typePop = (NetWorkCommonXpop) new XPopup.Builder(getContext())
                .atView(tv2)
                .isViewMode(false)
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
                })
                .asCustom(new NetWorkCommonXpop<>(getContext(), new CommonXpopListener() {
                    @Override
                    public void onItemSelect(BaseShowBean bean) {
                        RegularVisitAndReportDirItemBean sortBean = (RegularVisitAndReportDirItemBean) bean;
                        tv2.setText(sortBean.getLabelName());
                        // tv2 keeps the label name, while the label code is sent as
                        // interviewTypeCode.
                        sendFragmentValue("interviewTypeCode", sortBean.getLabelCode());
                    }
                }, AutoSizeUtils.mm2px(getContext(), 0), AutoSizeUtils.mm2px(getContext(), 0), "TAG_ZFLX", new String[]{}));
        // getItem compares against this role's grid id, so it must be set before any grid result
        // is processed.
        rolesBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        tv1.setText(rolesBean.getGridName());

    }

    private void setClick() {
        ll3.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll1.setOnClickListener(this);
    }

    private void doNetwork() {
        // Both lists are requested up front, and each popup exists only after its success
        // callback.
        visNetsorkPresenter.getVisNetwork("/interviewManageApi/api/manage/support/v1.0/listGridTree");
        visPocardPresenter.getPocard("/interviewManageApi/api/mobile/population/card/v1.0/all/list");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll3) {//人口标签
            // If the card popup was never built, the tap only refetches; onPoCardSuccess then
            // builds the popup but does not show it.
            if (visitPoCardPop != null){
                visitPoCardPop.show();
            }else {
                visPocardPresenter.getPocard("/interviewManageApi/api/mobile/population/card/v1.0/all/list");
            }

        } else if (v.getId() == R.id.ll1) {//网格地址
            if (visitRegionPop != null){
                visitRegionPop.show();
            }else {
                visNetsorkPresenter.getVisNetwork("/interviewManageApi/api/manage/support/v1.0/listGridTree");
            }

        } else if (v.getId() == R.id.ll2) {//走访类型
            typePop.show();
        }
    }

    @Override
    public void onVisNetsorkSuccess(List<VisNetworkBean> netlist) {
        // Each success rebuilds the node list and a new popup from scratch.
        allVis = new ArrayList<>();
        getItem(netlist, allVis, false);
        visitRegionPop = (VisitRegionPop) new XPopup.Builder(getContext())
                .atView(tv1)
                .isViewMode(false)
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
                })
                .asCustom(new VisitRegionPop(getContext(), allVis, new VisitRegionPop.OnSelitemClick() {
                    @Override
                    public void onselItemClic(Node node) {
                        handleRegion(node);
                    }
                }));
    }

    private void handleRegion(Node node) {
        // gridCode and gridId go straight into the shared bundle. Only gridName goes through
        // sendFragmentValue, which then sends all three together.
        tv1.setText(node.getName());
        VisNetworkBean info = (VisNetworkBean) node.bean;
        bundle.putString("gridCode", info.diyCode);
        bundle.putString("gridId", info.gridId);
        sendFragmentValue("gridName", info.gridName);
    }

    // Collects the user's own grid and the grids after it into a flat node list
    private void getItem(List<VisNetworkBean> netlist, List<Node> allVis, boolean b) {
        // b is true inside the subtree of the matched grid, where every node is added.
        boolean isbreak = b;
        for (VisNetworkBean bean : netlist) {
            // Each Node wraps a copy of the bean that holds its fields but no children.
            VisNetworkBean net = new VisNetworkBean();
            net.parentId = bean.parentId;
            net.gridId = bean.gridId;
            net.gridName = bean.gridName;
            net.gridTypeCode = bean.gridTypeCode;
            net.diyCode = bean.diyCode;
            Node node = new Node(bean.gridId, bean.parentId, bean.gridName, net);
            // Until the user's grid is found, each node is skipped and only its children are
            // searched. For example, tree A{B{C,D},E} with user grid B gives [B, C, D] with B
            // checked: A is skipped, B and its subtree are added, the return ends B's level, and
            // A's level keeps skipping E.
            if (!bean.gridId.equals(rolesBean.getGridId()) && !isbreak) {
                if (bean.children != null && bean.children.size() > 0) {
                    getItem(bean.children, allVis, isbreak);
                }
                continue;
            }
            allVis.add(node);
            if (bean.children != null && bean.children.size() > 0) {
                getItem(bean.children, allVis, true);
            }
            if (bean.gridId.equals(rolesBean.getGridId())) {
                node.setChecked(true);
                // Returning here keeps later siblings at this level from being added.
                return;
            }
            // Only reached for non-matching nodes inside the matched subtree.
            isbreak = true;
        }
    }

    @Override
    public void onVisNetsorkFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onPoCardSuccess(List<PoCardTypeBean> cardTypelist) {
        // Built on each successful card fetch and shown only on a later tap of ll3.
        visitPoCardPop = (VisitPoCardPop) new XPopup.Builder(getContext())
                .atView(tv3)
                .isViewMode(false)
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
                })
                .asCustom(new VisitPoCardPop(getContext(), new VisitPoCardPop.ScreenClick() {
                    @Override
                    public void itemclick(List<PoCardBean> checks) {
                        // Dismisses first, then turns the checked cards into a list of their ids.
                        visitPoCardPop.dismiss();
                        List<String> poCards = new ArrayList<>();
                        for (PoCardBean bean : checks) {
                            poCards.add(bean.id);
                        }
                        // The ids go out as a Serializable under "populationCard", the key
                        // VisitListFragment reads back.
                        sendFragmentValue("populationCard", (Serializable) poCards);
                    }
                }, cardTypelist));
    }

    @Override
    public void onPoCardFail(String msg) {
        ToastUtils.showLong(msg);
    }

    private void sendFragmentValue(String key, Serializable value) {
        // Outside RegularvistsActivity the value is dropped and is not even stored in the bundle.
        if (getActivity() != null && getActivity() instanceof RegularvistsActivity) {
            bundle.putSerializable(key, value);
            ((RegularvistsActivity) getActivity()).callFragment(bundle, VisitListFragment.class.getName());
        }
    }

}
