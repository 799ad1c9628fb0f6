package com.pelvivel.appindex.news.model

import com.pelvivel.biz1.bean.FCate4Bean2

/**
 * One row of the news list: the content item and its row type (3 = article).
 */
data class ZXConvertData(val data: FCate4Bean2? = null, val type: Int = 0)
