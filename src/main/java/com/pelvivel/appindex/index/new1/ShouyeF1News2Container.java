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

/**
 * Unlike the News1 container, this one shows no empty or loading view. The container stays blank
 * for 1.5 s, then ShouyeF1News2 is added.
 */
public class ShouyeF1News2Container extends SlbBaseLazyFragmentNew {
    private FrameLayout flContainer;

    /**
     * A main-looper handler keeps the delayed fragment transaction on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Will create a new instance and store the received parameter if required
     *
     * @param args The arguments received through bundle
     * @return The new instance of this fragment
     */
    public static ShouyeF1News2Container getInstance(@Nullable Bundle args) {
        ShouyeF1News2Container fragment = new ShouyeF1News2Container();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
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

    private void doNetWork() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // This requires arguments holding "feileiBean"; with none, this throws.
                BjyyBeanYewu3 feileiBean = (BjyyBeanYewu3) getArguments().getSerializable("feileiBean");
                setFragment(feileiBean);
            }
        }, 1500);

    }

    private void initView(View rootView) {
        flContainer = rootView.findViewById(R.id.fl_demo2_container);
    }

    private void setFragment(BjyyBeanYewu3 feileiBean) {
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(ShouyeF1News2.class.getName()) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle b = new Bundle();
        b.putSerializable("feileiBean", feileiBean);
        Fragment mFragment = ShouyeF1News2.getInstance(b);
        String fragmentTag = ShouyeF1News2.class.getName();
        // The tag is the class name; an instance already added under it is kept.
        transaction.add(R.id.fl_demo2_container, mFragment, fragmentTag);
        transaction.show(mFragment);
        // This commit still goes through if state was saved during the delay, at the cost of
        // possibly losing the add on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * This layout will be inflated
     *
     * @return The layout res id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo1_fragment2_conatiner1;
    }
}
