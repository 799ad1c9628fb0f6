package com.pelvivel.appcommon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * appcommon 两个分页列表基类（Activity 的 BaseActivityYewuList、Fragment 的
 * SlbBaseFragmentViewPageYewuList1）共用的分页规则：第一页替换列表，之后的页追加；
 * 不满 pageSize 条即没有更多。
 */
final class YewuListPaging {

    private YewuListPaging() {
    }

    /**
     * 一页非空数据到达（第一页为空时基类走 OnOrderNodata）。返回下一次请求的页码。
     */
    static int onPage(List list, int page, int pageSize, BaseQuickAdapter adapter, SmartRefreshLayout refresh, EmptyViewNewNew empty) {
        if (page == 1) {
            adapter.setNewData(list);
            refresh.finishRefresh();
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        empty.success();
        if (list.size() < pageSize) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
        return page + 1;
    }

    /**
     * 没有数据：第一页时清空列表、显示缺省页；之后的页表示没有更多。
     */
    static void onNodata(int page, BaseQuickAdapter adapter, SmartRefreshLayout refresh, EmptyViewNewNew empty) {
        if (page == 1) {
            if (adapter != null) {
                adapter.setNewData(new ArrayList());
            }
            empty.nodata();
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 请求失败：第一页时显示网络错误页（可重试）；之后的页结束本次加载更多，可再上拉重试。
     */
    static void onFail(int page, SmartRefreshLayout refresh, EmptyViewNewNew empty) {
        if (page == 1) {
            empty.errorNet();
            refresh.finishRefresh(false);
        } else {
            refresh.finishLoadMore(false);
        }
    }
}
