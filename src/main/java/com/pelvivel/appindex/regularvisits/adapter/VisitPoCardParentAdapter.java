/*
 * Shows population-card tag groups, each row a label plus a nested, flex-wrapped list of chips
 * drawn by VisitPoCardAdapter. The child-click listener passed in is attached to every nested
 * adapter, so chip taps reach the caller. getChecks, allCheck and isAllCheck walk every group's
 * childData, reading or writing the enable flags that the chips render.
 */
package com.pelvivel.appindex.regularvisits.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.regularvisits.PoCardBean;
import com.pelvivel.biz1.bean.regularvisits.PoCardTypeBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class VisitPoCardParentAdapter extends BaseQuickAdapter<PoCardTypeBean, BaseViewHolder> {
    private OnItemChildClickListener childClickListener;
    public VisitPoCardParentAdapter(List<PoCardTypeBean> data, OnItemChildClickListener clickListener) {
        super(R.layout.item_vis_pocard, data);
        childClickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoCardTypeBean item) {
        helper.addOnClickListener(R.id.sd_screen);
        helper.setText(R.id.tv_name, item.itemValue + ": ");
        //新增适配器
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter and flexbox layout manager are created on every bind, laying chips
        // left to right and wrapping onto new lines.
        VisitPoCardAdapter mAdapter = new VisitPoCardAdapter(item.childData);
        FlexboxLayoutManager mlayoutManager = new FlexboxLayoutManager(helper.itemView.getContext());
        mlayoutManager.setFlexDirection(FlexDirection.ROW);
        mlayoutManager.setFlexWrap(FlexWrap.WRAP);
        mlayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(mlayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(childClickListener);

    }

    /**
     * Collects enabled cards in group order, then child order; the list is empty when none are
     * enabled.
     */
    public List<PoCardBean> getChecks()
    {
        List<PoCardBean> selcards = new ArrayList<>();
        for (PoCardTypeBean poTag : mData) {
            for (PoCardBean child : poTag.childData) {
                if(child.enable){
                    selcards.add(child);
                }
            }
        }
        return selcards;
    }

    /**
     * Sets every card's flag, then notifyDataSetChanged rebinds each row so its chips show the new
     * state.
     */
    public void allCheck(boolean enable)
    {
        for (PoCardTypeBean tag : mData) {
            for (PoCardBean card : tag.childData) {
                card.enable = enable;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True only when every card is enabled; also true when there are no groups or every group is
     * empty.
     */
    public boolean isAllCheck(){
        for (PoCardTypeBean tag : mData) {
            for (PoCardBean card : tag.childData) {
                if(!(card.enable)){
                    return false;
                }
            }
        }
        return true;
    }
}
