/*
 * Binds each ZXConvertData row of the news list into one item layout, reading image, title and
 * time from its nullable FCate4Bean2.
 */
package com.pelvivel.appindex.news.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvivel.appindex.R
import com.pelvivel.appindex.news.model.ZXConvertData

/**
 * 资讯列表: one row per article (image, title, time); the whole row reports child clicks.
 * showImage = false leaves the images out.
 */
class ZXAdapter(data: MutableList<ZXConvertData>, private val showImage: Boolean) :
    BaseQuickAdapter<ZXConvertData, BaseViewHolder>(R.layout.fragment_change_login_log_item, data) {

    override fun convert(helper: BaseViewHolder, item: ZXConvertData) {
        val bean = item.data
        val iv1 = helper.getView<ImageView>(R.id.iv1)
        // The image shows only when showImage is true and the item has an image address. Otherwise
        // it is gone, freeing its space. A null item bean counts as having no image.
        if (showImage && !TextUtils.isEmpty(bean?.img)) {
            iv1.visibility = View.VISIBLE
            Glide.with(mContext).load(bean?.img).placeholder(R.drawable.default_pygn_list_image).into(iv1)
        } else {
            iv1.visibility = View.GONE
        }
        helper.setText(R.id.tv1, bean?.title)
        helper.setText(R.id.tv2, bean?.time)
        // Taps anywhere on rl1 reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.rl1)
    }
}
