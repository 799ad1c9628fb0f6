package com.pelvivel.liblocations;

/**
 * 定位结果回调
 */
public interface LocListener {
    void success(LocationBean bean);

    /**
     * @param errCode LocUtil.ERROR_* 之一
     */
    void fail(int errCode);
}
