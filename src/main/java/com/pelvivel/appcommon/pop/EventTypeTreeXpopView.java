/*
 * Bottom popup that loads a two-level event type tree through a presenter and lets the user pick a
 * parent in the left list and then a child in the right list. Tapping a parent fills the right
 * list with its children. Tapping a child records it as the selection. The confirm button passes
 * that selection to the listener and closes the popup. Presenter callbacks drive empty1 and the
 * left adapter, and onDestroy releases the presenter.
 */
package com.pelvivel.appcommon.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.pop.adapter.EventTypeTreeAdapter;
import com.pelvivel.biz1.bean.event.EventTypeListBean;
import com.pelvivel.biz1.bean.event.EventTypeListItemBean;
import com.pelvivel.biz1.presenter.event.EventHandleTypeTreePresenter;
import com.pelvivel.biz1.view.event.EventHandleTypeOtherView;
import com.pelvivel.common.R;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件类型两级选择弹窗
 */
public class EventTypeTreeXpopView extends BottomPopupView implements EventHandleTypeOtherView {
    private XRecyclerView rv1;
    private XRecyclerView rv2;
    private EventTypeTreeAdapter eventTypeTreeAdapter;
    private EventTypeTreeAdapter eventTypeTreeAdapterChild;
    private EmptyViewNewNew empty1;
    private EmptyViewNewNew empty2;
    private EventHandleTypeTreePresenter eventHandleTypeTreePresenter;
    /**
     * Child item last tapped in the right list and the value the confirm button returns. It is
     * null until a child is tapped, or after a parent that does not own it is tapped.
     */
    private EventTypeListItemBean selectItemBean;
    private LinearLayout llContainer;
    private LinearLayout llContainer2;
    private TextView tvSure;
    private EventTypeResultListener listener;
    public interface EventTypeResultListener{
        void onResult(EventTypeListItemBean itemBean);
    }
    public EventTypeTreeXpopView(Context context, EventTypeResultListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_house_cz;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must exist before doNetWork, which calls empty1.loading() and whose callbacks
        // write into the adapters.
        initView();
        doNetWork();
    }

    private void doNetWork() {
        // The presenter is created and attached only once, so a repeated call reuses it instead of
        // attaching another.
        if(eventHandleTypeTreePresenter==null) {
            eventHandleTypeTreePresenter = new EventHandleTypeTreePresenter();
            eventHandleTypeTreePresenter.onCreate(this);
        }
        empty1.loading();
        eventHandleTypeTreePresenter.getEventTypeTree("");
    }


    private void initView() {
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // If no child was tapped, selectItemBean is null and the listener receives
                    // null.
                    listener.onResult(selectItemBean);
                }
                EventTypeTreeXpopView.this.dismiss();
            }
        });
        initView1();
    }

    private void initView1() {
        rv1 = findViewById(R.id.rv1);
        eventTypeTreeAdapter = new EventTypeTreeAdapter(new ArrayList<>(),0);
        eventTypeTreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<EventTypeListItemBean> data = eventTypeTreeAdapter.getData();
                EventTypeListItemBean itemBean = data.get(i);
                // All rows are unchecked first so that only the tapped parent stays marked.
                for(int i2=0;i2<data.size();i2++){
                    data.get(i2).setCheck(false);
                }
                itemBean.setCheck(true);
                eventTypeTreeAdapter.notifyDataSetChanged();
                // The right side is reset to its normal state before it is switched to no-data or
                // given the new children.
                empty2.success();
                // Example: a child of parent A is selected and the user taps parent B, whose
                // children do not contain it. The child's check is cleared and the selection
                // becomes null. Tapping A again keeps the selection, because A's children contain
                // it.
                if(selectItemBean!=null && (itemBean.getChildren()==null || !itemBean.getChildren().contains(selectItemBean))){
                    selectItemBean.setCheck(false);
                    selectItemBean = null;
                }
                if(itemBean.getChildren()==null || itemBean.getChildren().size()==0){
                    empty2.nodata();
                }else{
                    eventTypeTreeAdapterChild.setNewData(itemBean.getChildren());
                }
            }
        });
        rv1.setAdapter(eventTypeTreeAdapter);

        rv2 = findViewById(R.id.rv2);
        eventTypeTreeAdapterChild = new EventTypeTreeAdapter(new ArrayList<>(),1);
        eventTypeTreeAdapterChild.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<EventTypeListItemBean> data = eventTypeTreeAdapterChild.getData();
                EventTypeListItemBean itemBean = data.get(i);
                for(int i2=0;i2<data.size();i2++){
                    data.get(i2).setCheck(false);
                }
                itemBean.setCheck(true);
                eventTypeTreeAdapterChild.notifyDataSetChanged();
                // Only a child row can become the confirmed result; a parent tap fills the
                // right list and drops a chosen child of another parent.
                selectItemBean = itemBean;
            }
        });
        rv2.setAdapter(eventTypeTreeAdapterChild);

        llContainer = findViewById(R.id.ll_container);
        llContainer2 = findViewById(R.id.ll_container2);

        empty1 = findViewById(R.id.empty1);
        // empty1 is bound to the container holding the lists, while empty2 is bound only to the
        // right list, so each shows its loading, no-data or error state over a different area.
        empty1.bind(llContainer);
        empty1.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                // Retry repeats the same request as doNetWork but does not switch empty1 back to
                // loading first.
                if(eventHandleTypeTreePresenter!=null){
                    eventHandleTypeTreePresenter.getEventTypeTree("");
                }
            }
        });
        empty2 = findViewById(R.id.empty2);
        empty2.bind(rv2);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(eventHandleTypeTreePresenter!=null){
            eventHandleTypeTreePresenter.onDestory();
        }
    }

    @Override
    public void onEventHandleTypeSuccess(EventTypeListBean data) {
        // The loading state is cleared first; a null or empty list then turns it into the no-data
        // state.
        empty1.success();
        if(data == null || data.getList()==null || data.getList().size()==0){
            empty1.nodata();
            return;
        }else{
            eventTypeTreeAdapter.setNewData(data.getList());
        }
    }

    @Override
    public void onEventHandleTypeNoData(String notifyString) {
        empty1.nodata();
    }

    @Override
    public void onEventHandleTypeFail(String errorMsg) {
        empty1.errorNet();
    }

    @Override
    public String getIdentifier() {
        return null;
    }
}
