/*
 * Callback through which a popup list hands back the row the user picked.
 */
package com.pelvivel.appcommon.pop;

import com.pelvivel.biz1.bean.common.BaseShowBean;

public interface CommonXpopListener{
    void onItemSelect(BaseShowBean bean);
}
