/*
 * Shows a searchable, paged list of tube codes and opens the users for a tapped code. setup builds
 * the presenter, a one-column list and the search box, and the base class hooks (donetworkAdd,
 * emptyviewAdd, refreshLayoutAdd, retryDataAdd) drive loading. refreshData asks the presenter for
 * a page filtered by searchContext. The TubeNumListView callbacks then either feed rows to
 * OnOrderSuccess or switch emptyview1 to its no-data or network-error notice. searchContext is the
 * shared state: the text watcher and the Enter key write it, and each request reads it.
 */
package com.pelvivel.appindex.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.adapters.SearchTubeNumberListItemAdapter;
import com.pelvivel.biz1.bean.populationCard.TubeNumListBean;
import com.pelvivel.biz1.presenter.home.TubeNumListPresenter;
import com.pelvivel.biz1.view.populationCard.TubeNumListView;
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;

import java.util.ArrayList;

public class TubeNumListFragment extends SlbBaseFragmentViewPageYewuList implements TubeNumListView, View.OnClickListener {
    private SearchTubeNumberListItemAdapter mAdapter;
    private TubeNumListPresenter tubeNumListPresenter;
    private TextView tv_canel2, tv_search2, baserecycleview_tv_center_content1;
    private EditText edit_query1;
    /**
     * Starts empty, so the first load asks for tube codes with no search filter; refreshData sends
     * whatever this holds at the moment of the request.
     */
    private String searchContext = "";

    /**
     * Keeps searchContext in step with the box on every edit. It also shows tv_search2 only while
     * the trimmed text is non-empty, so typing three spaces leaves the button hidden.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            searchContext = edit_query1.getText().toString().trim();
            String t = edit_query1.getHint().toString().trim();
            if (TextUtils.isEmpty(searchContext)) {
                tv_search2.setVisibility(View.INVISIBLE);
            } else {
                tv_search2.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = edit_query1.getSelectionStart();
            editEnd = edit_query1.getSelectionEnd();
            // 设置光标位置
            edit_query1.setSelection(editStart, editEnd);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentyewulist1_common7;
    }
    @Override
    protected void findviewAdd() {
    }

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        tubeNumListPresenter = new TubeNumListPresenter();
        tubeNumListPresenter.onCreate(this);
        // A GridLayoutManager with a span count of 1 lays the codes out as a single vertical
        // column.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        // Starts with no rows; each row is a plain code string, which the item click handler in
        // onclickAdd reads back by position.
        mAdapter = new SearchTubeNumberListItemAdapter(new ArrayList<String>());
        recyclerView1.setAdapter(mAdapter);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        edit_query1 = (EditText) rootView.findViewById(R.id.edit_query1);
        edit_query1.addTextChangedListener(mTextWatcher);
        // 回车键搜索
        edit_query1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_DOWN makes one Enter press start one search, instead of one
                // for the down event and another for the up event. Returning false leaves the key
                // event to the EditText's default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideInput();
                    // Re-reads the trimmed text just before refreshing, so the search uses what is
                    // in the box at the moment Enter is pressed.
                    searchContext = edit_query1.getText().toString().trim();
                    String t = edit_query1.getHint().toString().trim();
                    refreshLayout1.autoRefresh();
                }
                return false;
            }
        });
        tv_canel2 = (TextView) rootView.findViewById(R.id.tv_canel2);
        tv_canel2.setOnClickListener(this);
        tv_canel2.setVisibility(View.GONE);
        baserecycleview_tv_center_content1 = (TextView) rootView.findViewById(R.id.baserecycleview_tv_center_content1);
        baserecycleview_tv_center_content1.setText("试管编码");
        tv_search2 = (TextView) rootView.findViewById(R.id.tv_search2);
        tv_search2.setOnClickListener(this);
    }

    private void hideInput() {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // does nothing.
        View v = getActivity().getCurrentFocus();
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    @Override
    protected void onclickAdd() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The code is passed under the "code" extra, which is the key TubeNumUserListAct
                // reads, so both sides must change together.
                String code = mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TubeNumUserListAct.class);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
    }

    private void refreshData() {
        if (tubeNumListPresenter != null) {
            // Sends an empty first argument, the current page and page size held by the base
            // class, and the search text. The result comes back through the view callbacks below.
            tubeNumListPresenter.getTubeNumList("", mNextRequestPage, PAGE_SIZE, searchContext);
        }
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();
        init_adapter(mAdapter);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter);
    }

    @Override
    public void onTubeNumDataSuccess(TubeNumListBean bean) {
        // A null bean or a null data list shows the no-data notice. A non-null list, even an empty
        // one, goes to OnOrderSuccess.
        if (bean != null && bean.getData() != null) {
            OnOrderSuccess(bean.getData());
        } else {
            if (emptyview1 != null) {
                emptyview1.nodata();
            }
        }
    }

    @Override
    public void onTubeNumDataNoData(String msg) {
        if (emptyview1 != null) {
            emptyview1.nodata();
        }
    }

    @Override
    public void onTubeNumDataFail(String message) {
        // A failure shows the "网络出了点问题" notice set in setup, while a no-data reply shows "暂无数据".
        if (emptyview1 != null) {
            emptyview1.errorNet();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.tv_canel2){
            getActivity().finish();
        }else if(v.getId()== R.id.tv_search2) {
            // Clearing the text fires mTextWatcher, which resets searchContext to empty and hides
            // this button. The refresh that follows therefore asks for the unfiltered list.
            edit_query1.getText().clear();
            // 将旋转的刷新那个Ico刷新掉
            emptyview1.success();
            refreshLayout1.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Tells the presenter this view is going away before the fragment's own teardown runs in
        // super.onDestroy().
        if (tubeNumListPresenter != null) {
            tubeNumListPresenter.onDestory();
        }
        super.onDestroy();
    }

}
