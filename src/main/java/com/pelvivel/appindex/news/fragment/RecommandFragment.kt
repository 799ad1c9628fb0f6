/*
 * Lists paged items loaded through ClassificationByPagePresenter with the code "1003", and opens a
 * tapped item's url in a web page activity. findviewAdd sets up the presenter, with this fragment
 * as its view, plus the one-column layout and the adapter; the other hooks reach them through safe
 * calls, so they do nothing until it has run. retryDataAdd sends the request, and the presenter
 * replies via the onClassficationData callbacks, each handing off to OnOrderSuccess, OnOrderNodata
 * or OnOrderFail in the base class.
 */
package com.pelvivel.appindex.news.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvivel.appindex.R
import com.pelvivel.appindex.news.adapter.ZXAdapter
import com.pelvivel.appindex.news.model.ZXConvertData
import com.pelvivel.biz1.bean.BjyyBeanYewu3
import com.pelvivel.biz1.bean.home.ClassificationListByPageBean
import com.pelvivel.biz1.presenter.home.ClassificationByPagePresenter
import com.pelvivel.biz1.view.home.ClassificationByPageView
import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList

class RecommandFragment: SlbBaseFragmentViewPageYewuList(),ClassificationByPageView {

    private var mAdapter: ZXAdapter? = null
    private var mPresenter: ClassificationByPagePresenter? = null

    override fun getLayoutId() = R.layout.fragmentyewulist1_common2

    override fun donetworkAdd() {
        emptyview1.loading()
        init_adapter(mAdapter as BaseQuickAdapter<*, *>?)
    }

    override fun retryDataAdd() {
        refreshData()
    }

    override fun onclickAdd() {
        mAdapter?.setOnItemClickListener{ _, _, position ->
            handleItemClick(position)
        }
        mAdapter?.setOnItemChildClickListener{ _, _, position ->
            handleItemClick(position)
        }
    }

    /**
     * Shared by item and child clicks; nothing happens unless the item has type 3 and a url other
     * than empty or the literal "null".
     */
    fun handleItemClick(position: Int){
        val itemBean = mAdapter?.data?.get(position)
        val item = if(itemBean != null && itemBean.type == 3) itemBean else null
        if(item != null){
            val url = mAdapter?.data?.get(position)?.data?.url?: ""
            Log.e("aaaaaa", url)
            if("" != url && "null" != url){
                // The target activity is found by an action name formed from the package name, and
                // url_key carries the link.
                val intent = Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.WeChatH5JsWebActivity")
                intent.putExtra("url_key", url)
                startActivity(intent)
            }
        }

    }


    override fun findviewAdd() {
        mPresenter  = ClassificationByPagePresenter()
        mPresenter?.onCreate(this)

        recyclerView1.layoutManager = GridLayoutManager(activity, 1 ,GridLayoutManager.VERTICAL, false)
        mAdapter = ZXAdapter(ArrayList(), true)

        recyclerView1.adapter = mAdapter

        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "")
    }

    override fun emptyviewAdd() {
        emptyview1.loading()
        init_adapter(mAdapter as BaseQuickAdapter<*, *>?)
    }

    override fun refreshLayoutAdd() {
        init_adapter(mAdapter as BaseQuickAdapter<*, *>?)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestory()
    }

    private fun refreshData(){
        // Requests page mNextRequestPage, PAGE_SIZE items long, with the fixed codes "1003" and
        // "1".
        mPresenter?.getClassificationDataByPage(mNextRequestPage, PAGE_SIZE, "1003", "1")
    }


    companion object{
        fun getInstance(bean: BjyyBeanYewu3): RecommandFragment {
            val fragment = RecommandFragment()
            val bundle = Bundle()
            // Stores the bean under feileiBean in the fragment arguments.
            bundle.putSerializable("feileiBean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClassficationDataSuccess(classificationListByPageBean: ClassificationListByPageBean?) {
        val mData = arrayListOf<ZXConvertData>()
        // If the bean or its data is null, an empty list is still reported as a success.
        classificationListByPageBean?.data?.run {
            mData.addAll(
                this.map {
                    ZXConvertData(data = it, type = 3)
                }
            )
        }
        // Unchecked generic cast: type erasure lets it pass, and the elements stay ZXConvertData.
        OnOrderSuccess(mData as MutableList<Any>?)
    }

    override fun onClassficationDataNoData(msg: String?) {
        OnOrderNodata()
    }

    override fun onClassficationDataFail(msg: String?)  {
        OnOrderFail()
    }
}
