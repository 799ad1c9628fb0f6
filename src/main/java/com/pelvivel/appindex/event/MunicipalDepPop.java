/*
 * Bottom sheet with a caller-supplied title that lists department beans and returns the adapter's
 * selected beans and selection text on OK. The title and list are kept from the constructor and
 * applied in onCreate, where the views, adapter and OK listener are wired up. It uses its own
 * layout, but the submit flow matches the network popups.
 */
package com.pelvivel.appindex.event;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.MuicipalDepAdapter;
import com.pelvivel.biz1.bean.event.MuniicipalDepBean;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class MunicipalDepPop extends BottomPopupView implements View.OnClickListener {
    private TextView btn_ok,tv_title;
    private XRecyclerView recyclerView;
    private SumbitClick sumbitClick;
    private MuicipalDepAdapter mAdapter;
    private List<MuniicipalDepBean> data;
    private String title;

    public MunicipalDepPop(Context context,String title, List<MuniicipalDepBean> data, SumbitClick click) {
        super(context);
        this.sumbitClick = click;
        this.data = data;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findView();
        click();
    }

    private void findView() {
        btn_ok = findViewById(R.id.btn_ok);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new MuicipalDepAdapter(data);
        recyclerView.setAdapter(mAdapter);
        // The title is applied only here, once, so changing the field after creation does not
        // update the header.
        tv_title.setText(title);
    }

    private void click() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            List<MuniicipalDepBean> sel = mAdapter.getSel();
            // The callback runs before dismiss and receives whatever list and text the adapter
            // holds at that moment.
            sumbitClick.itemclick(sel,mAdapter.getSelText());
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_municipal_dep;
    }

    public interface SumbitClick {
        void itemclick(List<MuniicipalDepBean> list, String text);
    }
}
