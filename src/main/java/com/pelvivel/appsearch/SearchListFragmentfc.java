/*
 * Runs a search over visit records with a text box, a tag cloud of past searches and a paged
 * result list, showing only one of the two lower panels at a time. A search comes from the text
 * passed in the arguments, the Enter key (using the hint when the box is empty) or a tapped
 * history tag. Each of these calls setData3, which stores the text in search_content and triggers
 * a refresh, and pushes the text to the front of the stored history. refreshData sends
 * search_content and the grid fields of the saved role to the presenter, whose callbacks hand the
 * results to the base class.
 */
package com.pelvivel.appsearch;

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
import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appsearch.part1.SearchBean;
import com.pelvivel.appsearch.part1.searchhuancun.SearchCommManager;
import com.pelvivel.appsearch.part4.SearchListItemAdapter;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.SNewListBean1;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListItemBean;
import com.pelvivel.biz1.presenter.regularvisits.RegularVisitAndReportListPresenter;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportListView;
import com.pelvivel.libutils.data.MmkvUtils;
import com.haier.cellarette.baselibrary.flowlayout.FlowLayout;
import com.haier.cellarette.baselibrary.flowlayout.TagAdapter;
import com.haier.cellarette.baselibrary.flowlayout.TagFlowLayout;
import com.haier.cellarette.baselibrary.marqueelibrary.SimpleMarqueeView;
import com.haier.cellarette.baselibrary.qcode.ExpandViewRect;
import com.just.agentweb.geek.hois3.HiosHelperNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchListFragmentfc extends SlbBaseFragmentViewPageYewuList1
        implements View.OnClickListener, RegularVisitAndReportListView {
    private TextView tv_del2;
    private TextView tvLeft2;
    private TextView tv_canel2;
    private LinearLayout rlSearch1;
    private TextView tvSearch1;
    private SimpleMarqueeView marqueeView3;
    private EditText edit_query1;
    private TextView tvSearch2;
    private LinearLayout ll1;
    private TagFlowLayout mFlowLayout;
    /**
     * Scratch copy of the history list that get_history, add_history and get_flowlayout each
     * reassign; the stored list in SearchCommManager is what counts.
     */
    private ArrayList<SearchBean> flowBean;

    private SearchListItemAdapter mAdapter4;
    private List<SNewListBean1> mList;

    /**
     * Created and bound to this fragment in findview and released in onDestroy; its results arrive
     * through the two callback methods at the end.
     */
    private RegularVisitAndReportListPresenter mPresneter;
    //查询参数
    private String gridCode = "";//网格编码
    private String gridId = "";  //网格id
    private String gridName = "";//网格名
    /**
     * Nothing here fills this list, so refreshData always sends it empty.
     */
    private List<String> populationCard = new ArrayList<>(); //人口身份证号
    /**
     * interviewType and interviewStatus stay empty strings and are sent that way by refreshData.
     */
    private String interviewType = "";//走访类型
    private String interviewStatus = "";//走访状态
    private String reportPerson = "";//创建人

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list_fc;
    }

    /**
     * Read from the arguments before findview runs, so findview can apply search_key as the hint;
     * each setData3 call later overwrites search_content.
     */
    private String search_key;
    private String search_content;

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // search_key becomes the hint; search_content, the text typed on the previous screen, is
        // searched at once and recorded in the history, as a search typed here is.
        if (getArguments() != null) {
            search_key = getArguments().getString("search_key");
            search_content = getArguments().getString("search_content");
        }
        // findview must run before onclick and before the search below, because it looks up the
        // views, builds the adapter and creates the presenter that they use.
        findview(view);
        onclick();
        // setText fires the text watcher, which only shows the clear button for non-empty text;
        // set_ll_vis(4) then swaps the history panel for the results.
        if (!TextUtils.isEmpty(search_content)) {
            edit_query1.setText(search_content);
            edit_query1.setSelection(edit_query1.getText().length());
            set_ll_vis(4);
            setData3(search_content);
            add_history(new SearchBean(search_content, search_content, false));//添加搜索记录
        }
    }

    @Override
    protected void findviewAdd() {

    }

    @Override
    protected void donetworkAdd() {

    }

    @Override
    public void donetwork() {
        // Shows the loading state before the base class's init_adapter runs with this fragment's
        // adapter.
        emptyview1.loading();
        init_adapter(mAdapter4);
    }

    @Override
    protected void retryDataAdd() {
        // A retry repeats the request with the current page number and search_content.
        refreshData();
    }

    @Override
    protected void onclickAdd() {
        // 子项点击监听
        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegularVisitAndReportListItemBean mBean = (RegularVisitAndReportListItemBean) adapter.getItem(position);
                if (mBean != null) {
                    try {
                        // 走访id
                        if (!TextUtils.isEmpty(mBean.getId())) {
                            HiosHelperNew.resolveAd(getActivity(), getActivity(), "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.VisitDetailActivity{act}?id={s}" + mBean.getId());
                        }
                    } catch (Exception e) {
                        ToastUtils.showLong("地址错误，请配置正确地址");
                    }
                }
            }
        });
        // A tap on a child view inside a row does the same as a tap on the row itself.
        mAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RegularVisitAndReportListItemBean mBean = (RegularVisitAndReportListItemBean) adapter.getItem(position);
                if (mBean != null) {
                    try {
                        // 走访id
                        if (!TextUtils.isEmpty(mBean.getId())) {
                            HiosHelperNew.resolveAd(getActivity(), getActivity(), "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.VisitDetailActivity{act}?id={s}" + mBean.getId());
                        }
                    } catch (Exception e) {
                        ToastUtils.showLong("地址错误，请配置正确地址");
                    }
                }
            }
        });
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

    private void refreshData() {
        // Page size and page number go as strings. search_content is the text passed in, or the
        // one from the latest setData3.
        mPresneter.getList("" + PAGE_SIZE, "" + mNextRequestPage, gridCode, gridId, gridName, interviewType, populationCard, interviewStatus, search_content);
    }

    @Override
    public void onClick(View mView) {
        int id = mView.getId();
        if (id == R.id.tv_canel2) {//取消
            getActivity().finish();
        } else if (id == R.id.tv_search2) {//清空搜索框
            edit_query1.getText().clear();
            set_ll_vis(1);
        } else if (id == R.id.tv_del2) {//清除记录
            // The tags are rebuilt right away so the cleared history disappears from the screen.
            del_history();
            get_flowlayout();
        }
    }

    /**
     * 点击
     */
    private void onclick() {
        //清空搜索框
        tvSearch2.setOnClickListener(this);
        //清除记录
        tv_del2.setOnClickListener(this);
        //取消
        tv_canel2.setOnClickListener(this);
        //输入框内容监听
        edit_query1.addTextChangedListener(mTextWatcher);

        //auto键盘收起 隐藏搜索记录
        edit_query1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View onKeyv, int keyCode, KeyEvent event) {
                if (event != null) {
                    // Only the key-down of Enter starts a search, so one press searches once
                    // instead of on both down and up.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        String content = edit_query1.getText().toString().trim();
                        String search_key = edit_query1.getHint().toString().trim();
                        // When the box is empty the hint is searched instead. For example, an
                        // empty box with hint "abc" searches "abc" and records it. If both are
                        // empty, only the keyboard is hidden.
                        if (TextUtils.isEmpty(content)) {//如果输入框为空
                            if (!TextUtils.isEmpty(search_key)) {//如果占位符不为空，切换搜索内容为占位符
                                set_ll_vis(4);
                                content = search_key;
                                setData3(content);
                            }
                        } else {//输入框不为空
                            set_ll_vis(4);
                            setData3(content);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            add_history(new SearchBean(content, content, false));//添加搜索记录
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the view's own handling of
                // Enter still runs.
                return false;
            }
        });
        //flowlayout 标签点击
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Consumes the click and does nothing else; the search for a tapped tag is run by
                // the select listener below.
                return true;
            }
        });
        //flowlayout selected 选中记录
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("--mFlowLayout---", selectPosSet.toString());
                KeyboardUtils.hideSoftInput(getActivity());
                String latlist = "";
                // Keeps only the last position in the set as a string, e.g. {3} gives "3"; an
                // empty set leaves it empty, and the method returns without searching.
                for (Integer x : selectPosSet) {
                    latlist = x.toString().trim();
                }
                if (TextUtils.isEmpty(latlist)) {
                    return;
                }
                SearchBean item = (SearchBean) mFlowLayout.getAdapter().getItem(Integer.valueOf(latlist));
                edit_query1.setText(item.getText_content());
                edit_query1.setSelection(edit_query1.getText().length());
                // The chosen text is pushed to the front of the history again, so repeating a
                // search stores it twice.
                SearchBean searchBean = new SearchBean(item.getText_content(), item.getText_content(), false);
                add_history(searchBean);
                set_ll_vis(4);
                setData3(item.getText_content());
            }
        });
    }

    /**
     * 查找
     */
    private void findview(View view) {
        tv_del2 = view.findViewById(R.id.tv_del2);
        tvLeft2 = view.findViewById(R.id.tv_left2);
        tv_canel2 = view.findViewById(R.id.tv_canel2);
        rlSearch1 = view.findViewById(R.id.rl_search1);
        tvSearch1 = view.findViewById(R.id.tv_search1);
        marqueeView3 = view.findViewById(R.id.marqueeView3);
        edit_query1 = view.findViewById(R.id.edit_query1);
        tvSearch2 = view.findViewById(R.id.tv_search2);
        ll1 = view.findViewById(R.id.ll1);
        mFlowLayout = view.findViewById(R.id.id_flowlayout);
        //添加recylcerview viewhelper datahelper refresh
        recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        mAdapter4 = new SearchListItemAdapter(new ArrayList<>());
        recyclerView1.setAdapter(mAdapter4);
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");

        //获取当前角色
        FgrxxBean3.RoleListBean mBean = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (mBean != null) {
            gridId = mBean.getGridId();
            gridCode = mBean.getGridDiyCode();
            gridName = mBean.getGridName();
        }

        tvLeft2.setVisibility(View.GONE);
        marqueeView3.setVisibility(View.GONE);
        tvSearch2.setVisibility(View.GONE);
        tv_canel2.setVisibility(View.VISIBLE);
        ExpandViewRect.expandViewTouchDelegate(tv_canel2, 10, 10, 10, 10);
        edit_query1.setVisibility(View.VISIBLE);
        // Starts on the history panel. set_ll_vis(1) already builds the tags, and get_flowlayout
        // below builds them once more.
        set_ll_vis(1);
        // search_key is already set here because setup reads the arguments before calling
        // findview.
        if (!TextUtils.isEmpty(search_key)) {
            edit_query1.setHint(search_key);
        }
        get_flowlayout();


        mList = new ArrayList<>();
        //        将当前类作为网络回调
        mPresneter = new RegularVisitAndReportListPresenter();
        // Binds this fragment as the presenter's view, so list results come back to the success or
        // fail callback below.
        mPresneter.onCreate(this);
    }

    /**
     * Hides both panels, then shows one of them: 1 shows the history and rebuilds its tags from
     * storage, and 4 shows the results. Any other value leaves both hidden.
     */
    private void set_ll_vis(int state) {
        ll1.setVisibility(View.GONE);
        ll_refresh1.setVisibility(View.GONE);
        if (state == 1) {
            ll1.setVisibility(View.VISIBLE);
            get_flowlayout();
        }
        if (state == 4) {
            ll_refresh1.setVisibility(View.VISIBLE);
        }
    }

    //////////////////////////////////历史记录持久化//////////////////////////////////////////////////////

    //添加搜索历史
    private List<SearchBean> add_history(SearchBean searchBean) {
        // Reads the stored list, inserts the entry at index 0 so the newest comes first, and
        // writes it back. Equal entries are not merged. Returns the list read back from storage.
        flowBean = SearchCommManager.getInstance().get("search_history");
        flowBean.add(0, searchBean);
        SearchCommManager.getInstance().Add("search_history", flowBean);
        return SearchCommManager.getInstance().get("search_history");
    }

    //获取搜索历史
    private List<SearchBean> get_history() {
        // Falls back to a new empty list when nothing, or an empty list, is stored, so callers can
        // use size() and index without a null check.
        flowBean = new ArrayList<>();
        if (SearchCommManager.getInstance().get("search_history") != null && SearchCommManager.getInstance().get("search_history").size() > 0) {
            flowBean = SearchCommManager.getInstance().get("search_history");
        }
        return flowBean;
    }

    //清空搜索历史
    private void del_history() {
        // Deletes the key only when it holds entries; with an empty history this does nothing.
        if (SearchCommManager.getInstance().get("search_history") != null && SearchCommManager.getInstance().get("search_history").size() > 0) {
            SearchCommManager.getInstance().del("search_history");
        }
    }

    //最多取20个历史记录
    private List<SearchBean> get_history20() {
        ArrayList<SearchBean> mlist = new ArrayList<>();
        // With 20 or more entries, this copies the first 20 in reverse (index 19 down to 0),
        // clears the store, and re-adds them one by one at the front, which restores their order
        // and drops the rest. For example, 25 entries h0..h24 give mlist h19..h0, and re-adding
        // yields h0..h19. With fewer than 20 entries the history is returned untouched.
        if (get_history().size() >= 20) {
            for (int i = 19; i >= 0; i--) {
                SearchBean searchBean = get_history().get(i);
                mlist.add(searchBean);
            }
            del_history();
            for (SearchBean mlist_item : mlist) {
                add_history(mlist_item);
            }
        }
        return get_history();
    }


    //////////////////////////////////////////////////////////////////////////////////////////////

    private void get_flowlayout() {
        flowBean = new ArrayList<>();
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Each tag is a TextView inflated from activity_search_tv that shows the entry's text. The
        // adapter is replaced on every call, so the tags follow the trimmed store.
        mFlowLayout.setAdapter(new TagAdapter<SearchBean>(get_history20()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.activity_search_tv,
                        mFlowLayout, false);
                tv.setText(o.getText_content());
                return tv;
            }
        });

    }
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class's own teardown.
        if (mPresneter != null) {
            mPresneter.onDestory();
        }
        super.onDestroy();
    }

    private void setData3(String content) {
        // search_content is set before autoRefresh so that a request made afterwards by
        // refreshData carries the new text; the adapter also receives the same keyword.
        KeyboardUtils.hideSoftInput(getActivity());
        mAdapter4.setKeyword(content);
        search_content = content;
        refreshLayout1.autoRefresh();
    }

    //--------------------------------------------------------------search_list----------------------------------------------------

    /*对上面的edittext控件内容监控*/
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text after trimming hides the clear button and switches back to the history
            // panel. Any other text only shows the clear button and leaves the visible panel as it
            // is.
            String content = edit_query1.getText().toString().trim();
            String search_key = edit_query1.getHint().toString().trim();
            if (TextUtils.isEmpty(content)) {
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
            // Keeps the caret where the edit left it.
            edit_query1.setSelection(editStart, editEnd);
        }
    };


    @Override
    public void OnRegularVisitAndReportListSuccess(RegularVisitAndReportListBean working) {
        // A null result is handled as no data.
        if (working != null) {
            OnOrderSuccess(working.getList());
        } else {
            OnOrderNodata();
        }
    }

    @Override
    public void OnRegularVisitAndReportListFail(String msg) {
        // The failure message is not shown; only the base class's OnOrderFail is called.
        OnOrderFail();
    }
}
