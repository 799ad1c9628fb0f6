/*
 * A drop-down popup that lists cards grouped by type and hands the ones the user picked back
 * through ScreenClick. onCreate looks up the views and then attaches the listeners. The popup
 * listens to its own select-all toggle and confirm button, and the adapter also reports item-child
 * taps back to it. The allCheck field keeps the select-all control in step with the items:
 * toggling select-all pushes the flag down to every item, and tapping one item recomputes the flag
 * from the adapter.
 */
package com.pelvivel.appindex.regularvisits.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.regularvisits.adapter.VisitPoCardParentAdapter;
import com.pelvivel.biz1.bean.regularvisits.PoCardBean;
import com.pelvivel.biz1.bean.regularvisits.PoCardTypeBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class VisitPoCardPop extends PartShadowPopupView implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private List<PoCardTypeBean> beans;
    private ShadowLayouts sdAll;
    private TextView tv_all;
    /**
     * Mirrors the selected state of both sdAll and tv_all. It is flipped by taps on sdAll and
     * recomputed by isAllCheck after any single item changes.
     */
    private boolean allCheck;//全选的标志
    private TextView btn_ok;
    private ScreenClick click;
    private VisitPoCardParentAdapter adapter;
    private RecyclerView recyclerView;

    public VisitPoCardPop(Context context, ScreenClick click, List<PoCardTypeBean> beans) {
        super(context);
        this.click = click;
        this.beans = beans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // findView must run first, because setclick uses sdAll and btn_ok, which are only assigned
        // there.
        findView();
        setclick();
    }

    private void findView(){
        sdAll = (ShadowLayouts) findViewById(R.id.sd_all);
        tv_all = (TextView) findViewById(R.id.tv_all);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Passing this popup to the adapter is how item-child taps reach onItemChildClick below.
        adapter = new VisitPoCardParentAdapter(beans,this);
        recyclerView.setAdapter(adapter);
    }

    private void setclick(){
        sdAll.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.sd_all){
            // Flip the flag, give the shadow frame and the label the same selected state so they
            // draw alike, then apply the new state to every item through the adapter.
            this.allCheck = !this.allCheck;
            sdAll.setSelected(allCheck);
            tv_all.setSelected(allCheck);
            allCheck();
        }else if(view.getId() == R.id.btn_ok){
            // Which beans count as checked is decided by the adapter. The popup does not dismiss
            // itself here.
            List<PoCardBean> checks = adapter.getChecks();
            click.itemclick(checks);
        }
    }

    private void allCheck(){
        adapter.allCheck(this.allCheck);
    }

    /**
     * Reads the aggregate state back from the adapter. Unchecking any one item turns the
     * select-all control off, and checking the last unchecked item turns it on.
     */
    private void isAllCheck(){
        if(adapter.isAllCheck()){
            this.allCheck = true;
        }else{
            this.allCheck = false;
        }
        sdAll.setSelected(allCheck);
        tv_all.setSelected(allCheck);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_visit_population_card;
    }

    public interface ScreenClick{
        void itemclick(List<PoCardBean> beans);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter hides the adapter field, so any adapter whose rows fire this listener must
        // hold PoCardBean items or the cast fails. The tap flips that item's enable flag, redraws
        // only that row, then resyncs the select-all control.
        PoCardBean item = (PoCardBean) adapter.getItem(position);
        item.enable = !item.enable;
        adapter.notifyItemChanged(position);
        isAllCheck();
    }
}
