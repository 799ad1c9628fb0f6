/*
 * Builds a three-tab filter bar for event lists: status, type and source. Setup requests the
 * status and source dictionaries and the full type tree. Each successful response builds a
 * drop-down popup anchored to its tab, and may preselect a status. Picking an entry sets the tab
 * text and writes the chosen code into one shared Bundle under "eventStatus", "typeCode" or
 * "sourceCode". The whole bundle then goes to the host activity's callFragment, so the list always
 * receives every filter chosen so far. A popup is built but not shown when data arrives, so the
 * first tap on an unloaded tab only re-requests its data.
 */
package com.pelvivel.appindex.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvivel.appcommon.treelist.Node;
import com.pelvivel.appindex.event.ScreenPop;
import com.pelvivel.appindex.event.activity.EventListActivity;
import com.pelvivel.appindex.regularvisits.pop.VisitRegionPop;
import com.pelvivel.appindex.supervise.activity.SuperviseListActivity;
import com.pelvivel.appindex.supervise.fragment.SupEventListFragment;
import com.pelvivel.biz1.bean.CommonTreeTypeBean;
import com.pelvivel.biz1.bean.event.DictionariesBean;
import com.pelvivel.biz1.presenter.event.DictionariesPresenter;
import com.pelvivel.biz1.presenter.event.EventTypePresenter;
import com.pelvivel.biz1.view.event.DictionariesView;
import com.pelvivel.biz1.view.event.EventTypeView;
import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class ComScreenFragment extends SlbBaseLazyFragmentNewCate implements View.OnClickListener, DictionariesView, EventTypeView {
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    /**
     * Both stay null until their dictionary response arrives; onClick treats null as "not loaded
     * yet" and re-requests instead of showing.
     */
    private ScreenPop popupView1;
    private ScreenPop popupView3;
    /**
     * Null until the type tree has loaded, with the same role as the two popups above for the type
     * tab.
     */
    private VisitRegionPop visitRegionPop;
    private DictionariesPresenter mPresenter;
    private EventTypePresenter mEventTypePresenter;
    /**
     * Flat node list for the type popup, in the depth-first order produced by getItem; it is
     * rebuilt on each type response.
     */
    private List<Node> allVis;
    /**
     * One bundle for the fragment's whole life: each selection adds or overwrites a single key, so
     * the status, type and source keys accumulate and travel together.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_screen;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        mPresenter = new DictionariesPresenter();
        mPresenter.onCreate(this);

        mEventTypePresenter = new EventTypePresenter();
        mEventTypePresenter.onCreate(this);
        // Views are found before donetwork so that the response callbacks, which write to the
        // tabs, have their TextViews.
        findView(view);
        click();
        donetwork();
    }

    private void findView(View view) {
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
    }

    private void click() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }

    private void donetwork() {
        mPresenter.getDictionaries("/eventManager/api/mobile/dict/v1.0/list/by/dict-code", "event_status");
        mPresenter.getDictionaries("/eventManager/api/mobile/dict/v1.0/list/by/dict-code", "event_source");
        mEventTypePresenter.getDictionaries("/eventManager/api/mobile/type/v1.0/listAllEventType");
    }

    @Override
    protected void onReceiveMsg(Intent intent) {

    }

    @Override
    protected void updateArgumentsData(Object object) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv1) {
            // No popup means the status list has not arrived or failed; asking again builds the
            // popup in the success callback, and the next tap shows it.
            if (popupView1 == null) {
                mPresenter.getDictionaries("/eventManager/api/mobile/dict/v1.0/list/by/dict-code", "event_status");
            } else {
                popupView1.show();
            }
        } else if (v.getId() == R.id.tv2) {
            if (visitRegionPop == null) {
                mEventTypePresenter.getDictionaries("/eventManager/api/mobile/type/v1.0/listAllEventType");
            } else {
                visitRegionPop.show();
            }

        } else if (v.getId() == R.id.tv3) {
            if (popupView3 == null) {
                mPresenter.getDictionaries("/eventManager/api/mobile/dict/v1.0/list/by/dict-code", "event_source");
            } else {
                popupView3.show();
            }
        }
    }

    /**
     * Stores the key in the shared bundle, then forwards the full bundle to the list fragment of
     * whichever host is present; any other host gets the value stored but nothing sent.
     */
    private void sendFragmentValue(String key, String value) {
        //部件事件
        if (null != getActivity() && getActivity() instanceof EventListActivity) {

            bundle.putString(key, value);
            ((EventListActivity) getActivity()).callFragment(bundle, EventListFragment2.class.getName());
            // The two host types are exclusive, so the return only skips a check that cannot
            // match.
            return;
        }
        //部件事件督办
        if (null != getActivity() && getActivity() instanceof SuperviseListActivity) {
            bundle.putString(key, value);
            ((SuperviseListActivity) getActivity()).callFragment(bundle, SupEventListFragment.class.getName());
        }
    }

    @Override
    public void onDictionariesNoData() {

    }

    @Override
    public void onDictionariesNoData(String code, String status) {

    }

    @Override
    public void onDictionariesFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDictionariesSuccess(List<CommonTreeTypeBean> mList) {
        // A synthetic root whose code is the empty string, the same value the list sends for
        // typeCode when no type was chosen, so picking it clears the type filter.
        CommonTreeTypeBean commonTreeTypeBean = new CommonTreeTypeBean();
        commonTreeTypeBean.id = "XXXX";
        commonTreeTypeBean.typeName = "全部类型";
        commonTreeTypeBean.enable = true;
        commonTreeTypeBean.code = "";

        ArrayList<CommonTreeTypeBean> commonTreeTypeBeans = new ArrayList<>();
        // Each top-level type is re-parented to the root so the flattened nodes form one tree
        // under it.
        for (CommonTreeTypeBean item : mList) {
            item.setParentId(commonTreeTypeBean.getId());
        }
        commonTreeTypeBean.setChildren(mList);
        commonTreeTypeBeans.add(commonTreeTypeBean);
        allVis = new ArrayList<>();
        // Example: root with children A (child A1) and B flattens to root, A, A1, B.
        getItem(commonTreeTypeBeans, allVis);
        // Each type response replaces the popup and its node list; the popup is only shown by a
        // later tap on the tab.
        visitRegionPop = (VisitRegionPop) new XPopup.Builder(getContext())
                .atView(tv2)// 依附于所点击的View，内部会自动判断在上方或者下方显示
                .isViewMode(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        tv2.setSelected(true);
                        tv2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorE31320));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        tv2.setSelected(false);
                        tv2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color333333));
                    }
                })
                .asCustom(new VisitRegionPop(getContext(), allVis, new VisitRegionPop.OnSelitemClick() {
                    @Override
                    public void onselItemClic(Node selectedNode) {
                        // The node carries its source bean, so the tab shows the type name and the
                        // bean's code becomes the typeCode filter.
                        CommonTreeTypeBean bean = (CommonTreeTypeBean) selectedNode.bean;
                        tv2.setText(bean.typeName);
                        sendFragmentValue("typeCode", bean.code);

                    }
                }));

    }

    /**
     * 递归实现前端的扁平化渲染
     */
    private void getItem(List<CommonTreeTypeBean> mList, List<Node> allVis) {
        // Appends to the caller's list in pre-order, each node before its descendants; recursion
        // stops at a null or empty children list.
        for (CommonTreeTypeBean item : mList) {
            Node n = new Node(item.getId(), item.getParentId(), item.getTypeName(), item);
            allVis.add(n);
            if (item.children != null && item.children.size() > 0) {
                getItem(item.children, allVis);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are released here so late responses do not reach the destroyed fragment's
        // views.
        mPresenter.onDestory();
        mEventTypePresenter.onDestory();
    }

    @Override
    public void onDictionariesFail(String label, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDictionariesSuccess(String label, List<DictionariesBean> mList) {
        // The label is the dictionary code passed to getDictionaries, which tells the two status
        // and source responses apart.
        switch (label) {
            case "event_status":
                String eventStatus = getArguments().getString("event_status");
                // With no "event_status" argument the first entry is preselected and sent; with
                // one, only the entry whose labelCode matches is. Example: argument "2", codes "1"
                // and "2": the second entry is marked, shown and sent. No match, or an empty list,
                // leaves the tab and filter untouched.
                if (mList.size() > 0 && TextUtils.isEmpty(eventStatus)) {
                    DictionariesBean dictionariesBean = mList.get(0);
                    // The enable flag is set on the chosen entry before the list is handed to
                    // ScreenPop.
                    dictionariesBean.enable = true;
                    tv1.setText(dictionariesBean.labelName);
                    sendFragmentValue("eventStatus", dictionariesBean.labelCode);
                } else {
                    for (DictionariesBean item : mList) {
                        if (item.labelCode.equals(eventStatus)) {
                            item.enable = true;
                            tv1.setText(item.labelName);
                            sendFragmentValue("eventStatus", item.labelCode);
                            break;
                        }
                    }

                }
                // The popup gets the same list whose entry was just marked enabled.
                popupView1 = (ScreenPop) new XPopup.Builder(getContext())
                        .atView(tv1)// 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isViewMode(false)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                tv1.setSelected(true);
                                tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorE31320));
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                tv1.setSelected(false);
                                tv1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color333333));
                            }
                        }).asCustom(new ScreenPop(getContext(), mList, new ScreenPop.ScreenClick() {
                            @Override
                            public void itemclick(Object bean) {
                                DictionariesBean dictionariesBean = (DictionariesBean) bean;
                                tv1.setText(dictionariesBean.labelName);
                                sendFragmentValue("eventStatus", dictionariesBean.labelCode);
                            }
                        }));
                break;
            case "event_source":
                // A synthetic first entry with empty code and enable set; unlike status, nothing
                // is sent here, so sourceCode stays absent from the bundle until the user picks.
                DictionariesBean dictionariesBean = new DictionariesBean();
                dictionariesBean.id = null;
                dictionariesBean.labelCode = "";
                dictionariesBean.labelName = "全部来源";
                dictionariesBean.enable = true;
                // Inserted at the front of the response list itself, which is then the list shown
                // by the source popup.
                mList.add(0, dictionariesBean);
                popupView3 = (ScreenPop) new XPopup.Builder(getContext())
                        .atView(tv3)// 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isViewMode(false)
                        .autoOpenSoftInput(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {
                                tv3.setSelected(true);
                                tv3.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorE31320));
                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                tv3.setSelected(false);
                                tv3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color333333));
                            }
                        }).asCustom(new ScreenPop(getContext(), mList, new ScreenPop.ScreenClick() {
                            @Override
                            public void itemclick(Object bean) {
                                DictionariesBean dictionariesBean = (DictionariesBean) bean;
                                tv3.setText(dictionariesBean.labelName);
                                sendFragmentValue("sourceCode", dictionariesBean.labelCode);
                            }
                        }));
                break;
        }
    }
}
