/*
 * Shows each task item as a row with its event name and assigning unit. The list type given to the
 * constructor decides the action button: "0" labels it as receive, "1" as handle, and any other
 * value hides the second button. Taps on the look and action buttons go to the listener set
 * through setOnItemTaskClickLitener, along with the row's layout position. The listener is read
 * when the click happens, not when the row is bound.
 */
package com.pelvivel.appindex.taskhandle.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.TaskListItemBean;
import com.pelvivel.libshadowlayout.widgets.ShadowLayouts;

import java.util.List;

public class TaskHandleListAdapter extends BaseQuickAdapter<TaskListItemBean, BaseViewHolder> {

    private OnItemTaskClickLitener onItemTaskClickLitener;
    /**
     * List mode fixed for the adapter's lifetime; convert compares it with "0" and "1" on every
     * row.
     */
    private String type;
    public TaskHandleListAdapter(List<TaskListItemBean> dataline,String type) {
        super(R.layout.item_task_handle, dataline);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListItemBean item) {
        TextView tv_title=helper.itemView.findViewById(R.id.tv_title);
        tv_title.setText(item.eventName);

        TextView tv_time=helper.itemView.findViewById(R.id.tv_time);
        tv_time.setText("指派单位："+item.taskAssignGridName);


        ShadowLayouts sd_look=helper.itemView.findViewById(R.id.sd_look);
        ShadowLayouts sd_other=helper.itemView.findViewById(R.id.sd_other);
        TextView tv_handle=helper.itemView.findViewById(R.id.tv_handle);
        // Example: type "0" gives the label 接收 and a visible action button. Type "2" gives 办理 but
        // hides sd_other, so only the look button can be tapped.
        if("0".equals(type)){
            tv_handle.setText("接收");
            sd_other.setVisibility(View.VISIBLE);
        }else if("1".equals(type)){
            tv_handle.setText("办理");
            sd_other.setVisibility(View.VISIBLE);
        }else{
            tv_handle.setText("办理");
            sd_other.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind because row views are recycled. getLayoutPosition
        // is read at click time, so it reports the row's current position rather than the one it
        // had when bound.
        sd_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemTaskClickLitener.onItemLookClick(helper.getLayoutPosition());
            }
        });
        sd_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemTaskClickLitener.onItemOtherClick(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemTaskClickLitener(OnItemTaskClickLitener onItemTaskClickLitener) {
        this.onItemTaskClickLitener = onItemTaskClickLitener;
    }

    /**
     * The implementer receives the adapter position and looks the item up in the adapter's data.
     */
    public interface OnItemTaskClickLitener {
        void onItemLookClick(int pos);
        void onItemOtherClick(int pos);
    }
}
