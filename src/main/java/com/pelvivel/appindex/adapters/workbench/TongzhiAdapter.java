package com.pelvivel.appindex.adapters.workbench;

import com.pelvivel.appindex.adapters.notice.NoticeAdapter;

/**
 * 工作台最新通知: the same notice rows as the notice list.
 */
public class TongzhiAdapter extends NoticeAdapter {
}
