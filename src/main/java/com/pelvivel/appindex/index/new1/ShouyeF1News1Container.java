package com.pelvivel.appindex.index.new1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.BjyyBeanYewu3;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;

/**
 * Shows a loading state for a fixed 1.5 s, then adds ShouyeF1News1 as a child fragment, passing on
 * the same "feileiBean" argument.
 */
public class ShouyeF1News1Container extends SlbBaseLazyFragmentNew {
    private FrameLayout flContainer;
    private EmptyViewNewNew emptyView;

    /**
     * Posting on the main looper keeps the delayed view and fragment work on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Will create a new instance and store the received parameter if required
     *
     * @param args The arguments received through bundle
     * @return The new instance of this fragment
     */
    public static ShouyeF1News1Container getInstance(@Nullable Bundle args) {
        ShouyeF1News1Container fragment = new ShouyeF1News1Container();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Override for custom setup
     *
     * @param view       The fragment view
     * @param savedState The saved state
     */
    @Override
    protected void setup(@NonNull View view, @Nullable Bundle savedState) {
        super.setup(view, savedState);
        initView(view);
        doNetWork();
    }

    private void initView(View rootView) {
        emptyView = rootView.findViewById(R.id.emptyView);
        flContainer = rootView.findViewById(R.id.fl_demo2_container);
        emptyView.bind(flContainer);
        //设置各状态提示文字
        emptyView.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        //重新加载事件
        emptyView.setRetryListener(new EmptyViewNewNew.RetryListener() {
            @Override
            public void retry() {
                // Every retry schedules another add, which keeps a child already under the tag.
                doNetWork();
            }
        });
    }

    private void doNetWork() {
        //设置为加载中
        emptyView.loading();
        // The 1500 ms delay is the whole loading phase, since no request is made here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                emptyView.success();
                // This requires arguments holding "feileiBean". A fragment made with
                // getInstance(null) has no arguments, and this call throws.
                BjyyBeanYewu3 feileiBean = (BjyyBeanYewu3) getArguments().getSerializable("feileiBean");
                setFragment(feileiBean);
            }
        }, 1500);

    }

    private void setFragment(BjyyBeanYewu3 feileiBean) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(ShouyeF1News1.class.getName()) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle b = new Bundle();
        b.putSerializable("feileiBean", feileiBean);
        Fragment mFragment = ShouyeF1News1.getInstance(b);
        String fragmentTag = ShouyeF1News1.class.getName();
        transaction.add(R.id.fl_demo2_container, mFragment, fragmentTag);
        transaction.show(mFragment);
        // Allows the add even if state was saved during the delay, but then the child may not be
        // restored later.
        transaction.commitAllowingStateLoss();
    }

    /**
     * This layout will be inflated
     *
     * @return The layout res id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo1_fragment2_conatiner;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
