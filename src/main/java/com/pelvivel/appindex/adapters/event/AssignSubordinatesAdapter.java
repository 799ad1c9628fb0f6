/*
 * A plain RecyclerView adapter over AssignNetworkBean rows in the item_assign_network layout,
 * where enable decides whether iv_enable shows. A tap does not change any flag here. It hands the
 * position and the whole list to the OnItemClickListener set through setOnItemClickListener, which
 * decides the selection. The list has to be supplied through notifyAdapter or getRadioList before
 * the view asks for the item count.
 */
package com.pelvivel.appindex.adapters.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;

import java.util.ArrayList;
import java.util.List;

public class AssignSubordinatesAdapter extends RecyclerView.Adapter<AssignSubordinatesAdapter.ViewHolder> {
    /**
     * Null until notifyAdapter or getRadioList sets it. After notifyAdapter(list, false) it is the
     * caller's own list object.
     */
    private List<AssignNetworkBean> mRadioList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    //构造函数
    public AssignSubordinatesAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isRefresh false the passed list replaces the current one by reference. With true its
     * items are appended to the existing list, for example a next page.
     */
    public void notifyAdapter(List<AssignNetworkBean> mRadioList, boolean isRefresh) {
        if (!isRefresh) {
            this.mRadioList = mRadioList;
        } else {
            this.mRadioList.addAll(mRadioList);
        }
        notifyDataSetChanged();
    }
    /**
     * Clears and refills the current list in place, so a reference obtained from getRadioList
     * keeps matching what is shown.
     */
    public void notifyAdapter1(List<AssignNetworkBean> mRadioList) {
        this.mRadioList.clear();
        this.mRadioList.addAll(mRadioList);
        notifyDataSetChanged();
    }

    /**
     * Returns the first enabled bean in list order, or null when none is enabled.
     */
    public AssignNetworkBean getSel() {
        for (AssignNetworkBean bean : mRadioList) {
            if (bean.enable) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Creates an empty list on first use, so callers can fill it before any notifyAdapter call.
     */
    public List<AssignNetworkBean> getRadioList() {
        if (mRadioList == null) {
            mRadioList = new ArrayList<>();
        }
        return mRadioList;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_network, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mRadioList.size();
    }

    //数据的绑定显示
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AssignNetworkBean myLive = mRadioList.get(holder.getAdapterPosition());
        holder.tv_name.setText(myLive.gridName);
        if (myLive.enable) {
            holder.iv_enable.setVisibility(View.VISIBLE);
        } else {
            holder.iv_enable.setVisibility(View.GONE);
        }
        // Only rows that both have a worker and canChoose get the dark text color; the same two
        // checks gate the tap below.
        if (myLive.hasWorker && myLive.canChoose) {
            holder.tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorFF333333));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBDBDBD));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!myLive.hasWorker || !myLive.canChoose) {
                    return;
                }
                // The adapter position is read at tap time rather than captured at bind, so a
                // moved row reports its present index.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mRadioList);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_enable;
        View line_top;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_enable = (ImageView) itemView.findViewById(R.id.iv_enable);
            line_top = itemView.findViewById(R.id.line_top);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //声明接口
    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<AssignNetworkBean> radioList);
    }
}
