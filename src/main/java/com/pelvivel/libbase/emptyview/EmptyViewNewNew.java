/*
 * State overlay for a content view: loading shows a spinner and text, no-data and error show text
 * plus an optional extra line, and success hides the overlay and shows the bound content. Every
 * public state method goes through show, which records mState so notices and bind can redraw the
 * current state after texts or content change. mState stays 0 until the first state call, and
 * until then neither notices nor bind draws anything. Taps on the overlay reach the retry listener
 * only in the no-data or error state.
 */
package com.pelvivel.libbase.emptyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表/页面的状态层：加载中、暂无数据、网络错误、成功（隐藏自己）。
 * bind(content) 绑定内容视图，非成功状态时隐藏内容；暂无数据和网络错误状态下点击本视图触发 RetryListener。
 */
public class EmptyViewNewNew extends FrameLayout {

    public interface RetryListener {
        void retry();
    }

    /**
     * Values start at 1 so that 0 means no state has been shown yet.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_NODATA = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_SUCCESS = 4;

    private ProgressBar mProgressBar;
    private TextView mTvMessage;
    private TextView mTvExtra;
    /**
     * Shown and hidden opposite to this view; may stay null, and then only this view changes.
     */
    private View mContent;
    private RetryListener mRetryListener;
    private int mState;

    private String mNoDataText = "暂无数据";
    private String mErrorText = "网络出了点问题";
    private String mLoadingText = "正在加载…";
    private String mExtraText = "";

    public EmptyViewNewNew(Context context) {
        this(context, null);
    }

    public EmptyViewNewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the layout in code: a centered vertical box holding the spinner, message and extra
     * text, top to bottom.
     */
    public EmptyViewNewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        box.addView(mProgressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextColor(Color.parseColor("#999999"));
        box.addView(mTvMessage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvExtra = new TextView(context);
        mTvExtra.setGravity(Gravity.CENTER);
        mTvExtra.setTextColor(Color.parseColor("#999999"));
        box.addView(mTvExtra, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during loading or success do nothing, so repeated taps while a request runs
                // do not call retry.
                if ((mState == STATE_NODATA || mState == STATE_ERROR) && mRetryListener != null) {
                    mRetryListener.retry();
                }
            }
        });
    }

    /**
     * 各状态的文字：暂无数据、网络错误、加载中，以及附加说明（空串不显示）。
     */
    public void notices(String noData, String error, String loading, String extra) {
        mNoDataText = noData;
        mErrorText = error;
        mLoadingText = loading;
        mExtraText = extra;
        // Redraws only when a state is already showing; otherwise the new texts apply on the next
        // state call.
        if (mState != 0) {
            show(mState);
        }
    }

    public EmptyViewNewNew bind(View content) {
        mContent = content;
        // Applying the current state at once makes a late bind hide or show the new content to
        // match.
        if (mState != 0) {
            show(mState);
        }
        // Returns this so setRetryListener can be chained onto bind.
        return this;
    }

    public void setRetryListener(RetryListener retryListener) {
        mRetryListener = retryListener;
    }

    public void loading() {
        show(STATE_LOADING);
    }

    public void nodata() {
        show(STATE_NODATA);
    }

    public void errorNet() {
        show(STATE_ERROR);
    }

    public void success() {
        show(STATE_SUCCESS);
    }

    private void show(int state) {
        mState = state;
        // Success returns before the text updates, so the texts from the previous state stay set
        // while hidden.
        if (state == STATE_SUCCESS) {
            setVisibility(GONE);
            if (mContent != null) {
                mContent.setVisibility(VISIBLE);
            }
            return;
        }
        setVisibility(VISIBLE);
        if (mContent != null) {
            mContent.setVisibility(GONE);
        }
        mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // Example: errorNet hides the spinner and shows mErrorText.
        String text = state == STATE_LOADING ? mLoadingText : (state == STATE_NODATA ? mNoDataText : mErrorText);
        mTvMessage.setText(text);
        // The extra line appears only in no-data or error state and only when non-empty;
        // TextUtils.isEmpty treats null as empty.
        if (state != STATE_LOADING && !TextUtils.isEmpty(mExtraText)) {
            mTvExtra.setText(mExtraText);
            mTvExtra.setVisibility(VISIBLE);
        } else {
            mTvExtra.setVisibility(GONE);
        }
    }
}
