/*
 * Shows each tube number string in a list row, with the row's divider hidden on the first row
 * only.
 */
package com.pelvivel.appindex.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.appindex.R;

import java.util.List;

/**
 * @描述 管号列表adapter
 **/
public class SearchTubeNumberListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchTubeNumberListItemAdapter(List<String> tubeNumbers) {
        super(R.layout.item_tubenumber, tubeNumbers);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tube_num = helper.getView(R.id.tv_tube_num);
        tv_tube_num.setText(item);
        View view_divide = helper.getView(R.id.view_divide);
        // INVISIBLE, not GONE, keeps the divider's space, so the first row stays the same height
        // as the rest.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            view_divide.setVisibility(View.INVISIBLE);
        } else {
            view_divide.setVisibility(View.VISIBLE);
        }
    }
}
