/*
 * Bottom sheet that lists network beans for single selection and hands the chosen one back through
 * a callback. The constructor only stores the context, list and callback; views and the adapter
 * are built in onCreate. Each row click rebuilds the adapter's data as fresh copies in which at
 * most the clicked row is enabled. The OK button then passes the adapter's selection to the
 * callback and closes the sheet.
 */
package com.pelvivel.appindex.event;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.AssignSubordinatesAdapter;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.libbase.widgets.XRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AssignNetworkPop extends BottomPopupView implements View.OnClickListener {
    private TextView btn_ok;
    private XRecyclerView recyclerView;
    private SumbitClick sumbitClick;
    private Context context;
    private AssignSubordinatesAdapter mAdapter;
    private List<AssignNetworkBean> data;
    /**
     * Rebuilt from scratch on every row click and handed to the adapter; it holds copies, so the
     * toggling never writes to the beans it copies from.
     */
    List<AssignNetworkBean> resultRadioList;

    public AssignNetworkPop(Context context, List<AssignNetworkBean> data, SumbitClick click) {
        super(context);
        this.context = context;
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
        mAdapter = new AssignSubordinatesAdapter(context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(data, false);
        mAdapter.setOnItemClickListener(new AssignSubordinatesAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AssignNetworkBean> list) {
                resultRadioList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Only the fields set below are copied, so a field added to the bean comes
                    // back at its default unless it is copied here too.
                    AssignNetworkBean resultListBean = new AssignNetworkBean();
                    resultListBean.gridId = list.get(i).gridId;
                    resultListBean.gridCode = list.get(i).gridCode;
                    resultListBean.gridName = list.get(i).gridName;
                    resultListBean.canChoose = list.get(i).canChoose;
                    resultListBean.hasWorker = list.get(i).hasWorker;
                    resultListBean.gridTypeCode = list.get(i).gridTypeCode;
                    resultListBean.leaf = list.get(i).leaf;
                    resultListBean.taskGridId = list.get(i).taskGridId;
                    resultListBean.taskGridName = list.get(i).taskGridName;
                    resultListBean.taskGridType = list.get(i).taskGridType;
                    // Reference comparison picks out the clicked row, which gets the inverse of
                    // its enable value while every other row gets false. With three rows and row 1
                    // unselected the result is false, true, false; clicking row 1 again gives
                    // false, false, false.
                    if (list.get(position) == list.get(i)) {
                        if (!list.get(position).enable) {
                            resultListBean.enable = true;
                        } else {
                            resultListBean.enable = false;
                        }
                    } else {
                        resultListBean.enable = false;
                    }
                    resultRadioList.add(resultListBean);
                }
                mAdapter.notifyAdapter1(resultRadioList);

            }
        });
    }

    private void click() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // The callback gets whatever the adapter reports as selected and runs before dismiss.
            AssignNetworkBean sel = mAdapter.getSel();
            sumbitClick.itemclick(sel);
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_assign_network;
    }

    public interface SumbitClick {
        void itemclick(AssignNetworkBean bean);
    }
}
