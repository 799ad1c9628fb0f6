/*
 * Bottom sheet that shows network beans through an adapter that handles selection itself. On OK it
 * passes the adapter's selected beans and its selection text to the callback, then closes. Views
 * and the adapter are created in onCreate from the list given to the constructor, so the list is
 * first read when the popup is built.
 */
package com.pelvivel.appindex.event;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.AssignNetworkAdapter;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class AssignPop extends BottomPopupView implements View.OnClickListener {
    private TextView btn_ok;
    private XRecyclerView recyclerView;
    private SumbitClick sumbitClick;
    private AssignNetworkAdapter mAdapter;
    private List<AssignNetworkBean> data;

    public AssignPop(Context context, List<AssignNetworkBean> data, SumbitClick click) {
        super(context);
        this.sumbitClick = click;
        this.data = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findView();
        click();
    }

    private void findView() {
        btn_ok = findViewById(R.id.btn_ok);
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new AssignNetworkAdapter(data);
        recyclerView.setAdapter(mAdapter);
    }

    private void click() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // Both values are read from the adapter at the moment of the click, and the callback
            // runs before dismiss.
            List<AssignNetworkBean> sel = mAdapter.getSel();
            sumbitClick.itemclick(sel, mAdapter.getSelText());
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_assign_network;
    }

    public interface SumbitClick {
        void itemclick(List<AssignNetworkBean> list, String str);
    }
}
