/*
 * Filter dropdown with a partial shadow that lists beans of any subtype of the base screen bean
 * and closes as soon as one is picked. onCreate builds the adapter from the constructor's list. A
 * tap on a row, or on any child view of a row, marks that position in the adapter, sends the item
 * at that position to the callback and dismisses the popup.
 */
package com.pelvivel.appindex.event;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.event.ScreenAdapter;
import com.pelvivel.biz1.bean.event.BaseScreenBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ScreenPop<T extends BaseScreenBean> extends PartShadowPopupView {
    private RecyclerView xRecyclerView;
    private ScreenAdapter screenAdapter;
    private List<T> list;
    private ScreenClick click;

    public ScreenPop(Context context, List<T> data, ScreenClick click){
        super(context);
        this.list = data;
        this.click = click;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_event_screen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        xRecyclerView = findViewById(R.id.recycler_view);
        screenAdapter = new ScreenAdapter(list);
        xRecyclerView.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                screenAdapter.setEnable(position);
                click.itemclick(screenAdapter.getData().get(position));
                dismiss();
            }

        });
        // Child clicks repeat the row handling, so a tap that lands on a clickable child view
        // still selects the row and closes the popup.
        screenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                screenAdapter.setEnable(position);
                click.itemclick(screenAdapter.getData().get(position));
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface ScreenClick {
        /**
         * The item arrives as Object, so the receiver must cast it to the bean type this popup was
         * built with.
         */
        void itemclick(Object obj);
    }
}
