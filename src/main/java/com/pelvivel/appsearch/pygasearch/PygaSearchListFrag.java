/*
 * Search screen that switches between two panes: a tag cloud of earlier queries (ll1) and a paged
 * result list (ll_refresh1) inherited from the base list fragment. Pressing Enter or tapping a tag
 * saves the query at the front of the "search_history" list kept by SearchCommManager, then
 * switches to the result pane and starts a refresh. refreshData sends the current query, page
 * number and page size to FsSearchPresenter. Its OnSarchData* callbacks lead to the base class's
 * OnOrder* handlers. Tapping a result opens a web activity with the item's url.
 */
package com.pelvivel.appsearch.pygasearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.appcommon.BaseFragmentViewPageYewuList;
import com.pelvivel.appsearch.R;
import com.pelvivel.appsearch.part1.SearchBean;
import com.pelvivel.appsearch.part1.searchhuancun.SearchCommManager;
import com.pelvivel.biz1.bean.FsSearchBean;
import com.pelvivel.biz1.presenter.FsSearchPresenter;
import com.pelvivel.biz1.view.FsSearchView;
import com.haier.cellarette.baselibrary.flowlayout.FlowLayout;
import com.haier.cellarette.baselibrary.flowlayout.TagAdapter;
import com.haier.cellarette.baselibrary.flowlayout.TagFlowLayout;
import com.haier.cellarette.baselibrary.marqueelibrary.SimpleMarqueeView;
import com.haier.cellarette.baselibrary.qcode.ExpandViewRect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*
 * 描述：搜索页面
 */
public class PygaSearchListFrag extends BaseFragmentViewPageYewuList implements View.OnClickListener, FsSearchView {
    private EditText edit_query1;
    private LinearLayout llbg3, ll1, rlSearch1;
    private SimpleMarqueeView marqueeView3;
    private TagFlowLayout mFlowLayout;
    private TextView tvLeft2, tvSearch1, tvSearch2, tv_canel2, tv_del2;
    private PygaSearchListAdapter mAdapter4;
    private FsSearchPresenter fsSearchPresenter;


    /**
     * The arguments are attached only when a non-null bundle is given; with null the fragment has
     * no arguments.
     */
    public static PygaSearchListFrag getInstance(Bundle bundle) {
        PygaSearchListFrag fragment = new PygaSearchListFrag();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pyga_search_list;
    }

    /**
     * Holds the last non-empty query. refreshData overwrites it only when the box has text, so a
     * search made with an empty box sends whatever value it held before.
     */
    private String search_key;

    @Override
    protected void setup(View rootView, Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        llbg3 = (LinearLayout) rootView.findViewById(R.id.llbg3);

        tvLeft2 = (TextView) rootView.findViewById(R.id.tv_left2);
        tv_canel2 = (TextView) rootView.findViewById(R.id.tv_canel2);

        rlSearch1 = (LinearLayout) rootView.findViewById(R.id.rl_search1);
        tvSearch1 = (TextView) rootView.findViewById(R.id.tv_search1);
        marqueeView3 = (SimpleMarqueeView) rootView.findViewById(R.id.marqueeView3);
        edit_query1 = (EditText) rootView.findViewById(R.id.edit_query1);
        tvSearch2 = (TextView) rootView.findViewById(R.id.tv_search2);

        ll1 = (LinearLayout) rootView.findViewById(R.id.ll1);
        tv_del2 = (TextView) rootView.findViewById(R.id.tv_del2);
        mFlowLayout = rootView.findViewById(R.id.id_flowlayout);

        tvLeft2.setVisibility(View.GONE);
        marqueeView3.setVisibility(View.GONE);
        tvSearch2.setVisibility(View.GONE);
        tv_canel2.setVisibility(View.VISIBLE);
        ExpandViewRect.expandViewTouchDelegate(tv_canel2, 10, 10, 10, 10);
        edit_query1.setVisibility(View.VISIBLE);
        // The hint shows an earlier query. The Enter handler reads it back as a fallback search
        // term.
        if (!TextUtils.isEmpty(search_key))
            edit_query1.setHint(search_key);
        // onclick uses mAdapter4, which findviewAdd creates, so findviewAdd must have run before
        // this point.
        onclick();
        get_flowlayout();
    }

    private void onclick() {
        tvSearch2.setOnClickListener(this);
        tv_del2.setOnClickListener(this);
        tv_canel2.setOnClickListener(this);
        edit_query1.addTextChangedListener(mTextWatcher);
        edit_query1.setOnKeyListener(new View.OnKeyListener() {
            // Returns false in every case, so the key event is never consumed and the EditText
            // still gets its normal Enter handling.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key down of the Enter key is handled.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    String s1 = edit_query1.getText().toString().trim();
                    String s2 = edit_query1.getHint().toString().trim();

                    // With an empty box, a non-empty hint becomes the query. With an empty box and
                    // no hint, nothing is searched and nothing is saved to history.
                    if (TextUtils.isEmpty(s1)) {
                        if (!TextUtils.isEmpty(s2)) {
                            s1 = s2;
                            set_ll_vis(4);
                            refreshLayout1.autoRefresh();
                        } else {
                            s1 = "";
                        }
                    } else {
                        set_ll_vis(4);
                        refreshLayout1.autoRefresh();
                    }
                    // Only non-empty queries are saved. Repeating a search adds another entry at
                    // the front, since add_history does not remove duplicates.
                    SearchBean s = new SearchBean(s1, s1, false);
                    if (!TextUtils.isEmpty(s1)) {
                        add_history(s);
                    }
                }
                return false;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // The last position in the selection set is the one used; an empty set leaves s empty and
        // returns early. For example, the set {3} gives "3", and tag 3's text is filled into the
        // box and searched again.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("--mFlowLayout---", selectPosSet.toString().toString());
                KeyboardUtils.hideSoftInput(getActivity());
                String s = "";
                for (Integer ii : selectPosSet) {
                    s = ii.toString().trim();
                }
                if (TextUtils.isEmpty(s)) return;
                SearchBean m = (SearchBean) mFlowLayout.getAdapter().getItem(Integer.valueOf(s));
                // Setting the text also fires mTextWatcher, which shows tvSearch2 because the text
                // is non-empty.
                edit_query1.setText(m.getText_content());
                SearchBean s1 = new SearchBean(m.getText_content(), m.getText_content(), false);
                add_history(s1);
                tvSearch2.setVisibility(View.VISIBLE);
                edit_query1.clearFocus();
                set_ll_vis(4);
                refreshLayout1.autoRefresh();
            }
        });
        // The target activity is reached through an implicit Intent whose action is the app's
        // package name plus a fixed suffix. Items without an id are ignored, and a failing
        // startActivity, such as when no activity matches, ends up as a toast.
        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FsSearchBean.DataBean dataBean = (FsSearchBean.DataBean) adapter.getItem(position);

                if (dataBean == null || dataBean == null) return;

                try {
                    if (!TextUtils.isEmpty(dataBean.getId())) {
                        Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                        intent.putExtra("url_key", dataBean.getUrl());
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    ToastUtils.showLong("地址错误，请配置正确地址");
                }

            }
        });
        // Taps on child views of a row open the same web activity as a tap on the whole row.
        mAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FsSearchBean.DataBean dataBean = (FsSearchBean.DataBean) adapter.getItem(position);
                if (dataBean == null) return;

                try {
                    if (!TextUtils.isEmpty(dataBean.getId())) {
                        Intent intent = new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity");
                        intent.putExtra("url_key", dataBean.getUrl());
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    ToastUtils.showLong("地址错误，请配置正确地址");
                }


            }
        });
    }

    // 1: show search history, 4: show result list
    private void set_ll_vis(int type) {
        ll1.setVisibility(View.GONE);
        ll_refresh1.setVisibility(View.GONE);
        if (type == 1) {
            ll1.setVisibility(View.VISIBLE);
            get_flowlayout();
        }
        if (type == 4) {
            ll_refresh1.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<SearchBean> flowBean;

    /**
     * Inserts the entry at index 0 so the list stays newest first, writes the whole list back, and
     * returns a fresh read of the stored list.
     */
    private List<SearchBean> add_history(SearchBean searchBean) {

        flowBean = SearchCommManager.getInstance().get("search_history");
        flowBean.add(0, searchBean);

        SearchCommManager.getInstance().Add("search_history", flowBean);
        return SearchCommManager.getInstance().get("search_history");
    }

    /**
     * Returns the stored list only when it exists and has entries; otherwise it returns a new
     * empty list, so callers can call size() without a null check.
     */
    private List<SearchBean> get_history() {
        flowBean = new ArrayList<>();
        if (SearchCommManager.getInstance().get("search_history") != null) {
            if (SearchCommManager.getInstance().get("search_history").size() > 0) {
                flowBean = SearchCommManager.getInstance().get("search_history");
            }
        }


        return flowBean;
    }

    /**
     * Deletion happens only when stored history exists and is non-empty.
     */
    private void del_history() {
        if (SearchCommManager.getInstance().get("search_history") != null) {
            if (SearchCommManager.getInstance().get("search_history").size() > 0) {
                SearchCommManager.getInstance().del("search_history");
            }
        }
    }

    // Keeps only the 20 newest history entries, in their order
    private List<SearchBean> get_history20() {
        // Trace for 25 entries held newest first at indexes 0 to 24: the loop collects 19, 18,
        // down to 0. After deletion, re-adding each one at the front leaves 0 to 19 in their old
        // order, and entries 20 to 24 are dropped. With exactly 20 entries the list is rewritten
        // unchanged.
        ArrayList<SearchBean> ff = new ArrayList<>();
        if (get_history().size() >= 20) {
            for (int p = 19; p >= 0; p--) {
                ff.add(get_history().get(p));
            }

            del_history();
            for (SearchBean ss : ff) {
                add_history(ss);
            }
        }

        return get_history();
    }

    private void get_flowlayout() {
        flowBean = new ArrayList<>();
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Each time, the tag cloud is rebuilt from the trimmed history, with one
        // activity_search_tv TextView per entry.
        mFlowLayout.setAdapter(new TagAdapter<SearchBean>(get_history20()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_search_tv,
                        mFlowLayout, false);
                tv.setText(s.getText_content());

                return tv;
            }
        });
    }

    @Override
    protected void findviewAdd() {
        // The presenter is created and attached to this view only once, even if findviewAdd runs
        // again.
        if (fsSearchPresenter == null) {
            fsSearchPresenter = new FsSearchPresenter();
            fsSearchPresenter.onCreate(this);
        }
        // A grid with one span in vertical orientation lays the results out as a single column.
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list; results are added later through the base class's
        // success handling.
        mAdapter4 = new PygaSearchListAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter4);

        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
    }

    @Override
    protected void emptyviewAdd() {
        emptyview1.loading();

        init_adapter(mAdapter4);
    }

    @Override
    protected void refreshLayoutAdd() {
        init_adapter(mAdapter4);
    }

    @Override
    protected void donetworkAdd() {
        emptyview1.loading();
        init_adapter(mAdapter4);
    }

    @Override
    protected void retryDataAdd() {
        refreshData();
    }

    private void refreshData() {
        if (fsSearchPresenter != null) {
            // Paging comes from the inherited mNextRequestPage and PAGE_SIZE. Both are sent as
            // strings, with an empty first argument.
            String page = String.valueOf(mNextRequestPage);
            String length = String.valueOf(PAGE_SIZE);
            if (!TextUtils.isEmpty(edit_query1.getText().toString().trim()))
                search_key = edit_query1.getText().toString().trim();

            fsSearchPresenter.getSearchData("", page, length, search_key);
        }
    }


    @Override
    protected void onclickAdd() {

    }

    private int focus = 0;
    private int editEnd;//Where the cursor is
    private int editStart;//Where the cursor is
    private CharSequence temp;//Input content
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String s1 = edit_query1.getText().toString().trim();
            String s2 = edit_query1.getHint().toString().trim();
            // When the text becomes empty, the clear button (tvSearch2) is hidden and the history
            // pane comes back. Any non-empty text shows the clear button but does not switch
            // panes.
            if (TextUtils.isEmpty(s1)) {
                tvSearch2.setVisibility(View.GONE);
                set_ll_vis(1);
            } else {
                tvSearch2.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = edit_query1.getSelectionStart();
            editEnd = edit_query1.getSelectionEnd();

            // Moves the cursor to the end of the text. The text length is always a valid index,
            // so the index stays in range.
            edit_query1.setSelection(edit_query1.getText().length());
        }
    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_canel2 leaves through the activity's back handling. tv_search2 clears the box, which
        // shows history through both the watcher and set_ll_vis. tv_del2 wipes the stored history
        // and rebuilds the now empty tag cloud.
        if (id == R.id.tv_canel2) {
            getActivity().onBackPressed();
        } else if (id == R.id.tv_search2) {
            edit_query1.getText().clear();
            set_ll_vis(1);
        } else if (id == R.id.tv_del2) {
            del_history();
            get_flowlayout();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here so it does not call back into a destroyed fragment.
        if (fsSearchPresenter != null) {
            fsSearchPresenter.onDestory();
        }

    }

    @Override
    public void donetwork() {

    }


    @Override
    public void OnSarchDataSuccess(FsSearchBean bean) {
        // Null data is shown as the no-data state. Otherwise the data goes to the base class's
        // success handler, which fills the list.
        if (bean.getData() == null || "".equals(bean.getData())) {
            OnOrderNodata();
        } else {
            OnOrderSuccess(bean.getData());
        }

    }

    @Override
    public void OnSarchDataNodata(String s) {
        ToastUtils.showLong(s);
        OnOrderNodata();
    }

    @Override
    public void OnSarchDataFail(String s) {
        ToastUtils.showLong(s);
        OnOrderFail();
    }

    @Override
    public String getIdentifier() {
        return null;
    }
}
