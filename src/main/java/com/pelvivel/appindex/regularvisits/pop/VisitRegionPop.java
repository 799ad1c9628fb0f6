/*
 * A drop-down popup that shows a list of Node objects through SimpleTreeRecyclerAdapter and
 * reports one checked node when the confirm button is pressed. The constructor stores the list and
 * the callback, and onCreate builds the adapter over that list and wires the button to clickShow.
 * clickShow walks the adapter's nodes. If at least one node is checked, it calls OnSelitemClick
 * and dismisses the popup; otherwise it shows a toast and stays open.
 */
package com.pelvivel.appindex.regularvisits.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.adapter.SimpleTreeRecyclerAdapter;
import com.pelvivel.appcommon.treelist.Node;
import com.pelvivel.appindex.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class VisitRegionPop extends PartShadowPopupView{
    private TextView btn_ok;
    private List<Node> mDatas;

    private OnSelitemClick onSelitemClick;
    private SimpleTreeRecyclerAdapter mAdapter;

    int num = 0;


    public VisitRegionPop(Context context, List<Node> list, OnSelitemClick onSelitemClick) {
        super(context);
        mDatas = list;
        this.onSelitemClick = onSelitemClick;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        btn_ok = (TextView) findViewById(R.id.btn_ok);
        RecyclerView mTree = (RecyclerView) findViewById(R.id.recyclerview);
        mTree.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built here, in onCreate, so mAdapter is null until the popup has been
        // created; clickShow and delete rely on it being set.
        mAdapter = new SimpleTreeRecyclerAdapter(mTree, getContext(), mDatas, 1, R.drawable.icon_ex, R.drawable.icon_co);
        mTree.setAdapter(mAdapter);

        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShow();
            }
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    public void clickShow() {

        StringBuilder stringBuilder = new StringBuilder();

        List<Node> allNodes = mAdapter.getAllNodes();
        Node pitchOnNode = null;

        // the last checked node wins
        for (int i = 0; i < allNodes.size(); i++) {
            if (allNodes.get(i).isChecked()) {
                // The builder collects a name and a trailing comma for each checked node. It is
                // only used below to test whether anything was checked.
                stringBuilder.append(allNodes.get(i).getName() + ",");
                pitchOnNode = allNodes.get(i);
            }
        }

        // The builder is non-empty exactly when at least one node is checked, which is also the
        // only case in which pitchOnNode is non-null. Example: if nodes A and C are checked, the
        // builder holds "A,C," and the callback receives C.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            this.onSelitemClick.onselItemClic(pitchOnNode);
            dismiss();
        } else {
            // Nothing was checked, so no callback fires and the popup stays open with a prompt
            // toast.
            ToastUtils.showLong("请选择所属网格");
        }
    }


    /**
     * Removes the last node in the adapter's list and does nothing when the list is empty.
     */
    public void delete(View view) {
        if (mAdapter.getAllNodes().size() > 0) {
            mAdapter.removeData((Node) mAdapter.getAllNodes().get(mAdapter.getAllNodes().size() - 1));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_visitregion;
    }

    public interface OnSelitemClick {
        void onselItemClic(Node node);
    }

}
