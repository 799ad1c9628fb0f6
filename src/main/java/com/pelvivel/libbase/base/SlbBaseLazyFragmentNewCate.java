/*
 * Category-page fragment base that listens for a local broadcast with action TAG and passes each
 * matching intent to onReceiveMsg. The receiver is registered in onCreate and unregistered in
 * onDestroy, so broadcasts arrive even while the view is destroyed or the fragment is not resumed.
 * initData runs once per instance on the first onResume; the flag is a plain field, so a recreated
 * fragment runs it again. Data pushed by the host through call goes straight to
 * updateArgumentsData, which can happen before initData has run.
 */
package com.pelvivel.libbase.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvivel.libutils.app.LocalBroadcastManagers;

/**
 * 分类页 Fragment 基类：
 * 1. 监听本地广播 TAG，收到后交给 onReceiveMsg；
 * 2. 宿主 call 来的数据先交给 updateArgumentsData；
 * 3. 第一次显示（第一次 onResume）时调用 initData。
 */
public abstract class SlbBaseLazyFragmentNewCate extends SlbBaseFragment {

    /**
     * The broadcast action; senders must use this exact string to reach onReceiveMsg.
     */
    public static final String TAG = "SlbBaseLazyFragmentNewCate";

    private MessageReceiverCate mMessageReceiverCate;
    private boolean isDataInited;

    protected abstract void updateArgumentsData(Object data);

    protected abstract void onReceiveMsg(Intent intent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageReceiverCate = new MessageReceiverCate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TAG);
        LocalBroadcastManagers.getInstance(requireContext()).registerReceiver(mMessageReceiverCate, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before initData is called, so later onResume calls, such as returning
        // from another activity, skip it.
        if (!isDataInited) {
            isDataInited = true;
            initData();
        }
    }

    /**
     * 第一次显示时调用一次。
     */
    protected void initData() {
    }

    public void call(Object data) {
        updateArgumentsData(data);
    }

    public void getCate(String value, boolean flag) {
    }

    public void give_id(String tablayoutId) {
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while requireContext still has a host; clearing the
        // field stops a second unregister.
        if (mMessageReceiverCate != null) {
            LocalBroadcastManagers.getInstance(requireContext()).unregisterReceiver(mMessageReceiverCate);
            mMessageReceiverCate = null;
        }
        super.onDestroy();
    }

    private class MessageReceiverCate extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to TAG; this check repeats that limit inside the
            // receiver.
            if (TAG.equals(intent.getAction())) {
                onReceiveMsg(intent);
            }
        }
    }
}
