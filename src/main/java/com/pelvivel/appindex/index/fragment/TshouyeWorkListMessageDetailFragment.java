/*
 * Shows one notice's title, creation time and HTML content, with tappable links, over a watermark
 * of the stored user's name. The notice does not come from the bundle; it arrives through setBean.
 * setup binds the views, reads the "indentity" argument and calls loadData. So setBean must run
 * before setup for the first render, or the page stays blank until it is unhidden with a bean set.
 * onHiddenChanged draws again each time the fragment is shown.
 */
package com.pelvivel.appindex.index.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvivel.appcommon.utils.OpenWebUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.activity.MsgDetailAct2;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 通知公告详情Fragment
 */
public class TshouyeWorkListMessageDetailFragment extends SlbBaseLazyFragmentNew {

    /**
     * bg_tv only carries the watermark background; ivBack is the app-bar left view that acts as
     * back.
     */
    private TextView bg_tv, ivBack, tvTitle, tvTime, tvContent, tvAppBarTitle;
    /**
     * Copied from the "indentity" bundle argument in setup.
     */
    private String indentity;
    /**
     * Set by setBean; while it is null, loadData draws nothing.
     */
    private NotifyBean.ListBean bean;
    private FgrxxBean3 fgrxxBean;

    /**
     * Will create a new instance and store the received parameter if required
     *
     * @param args The arguments received through bundle
     * @return The new instance of this fragment
     */
    public static final TshouyeWorkListMessageDetailFragment getInstance(@Nullable Bundle args) {
        // Arguments are attached only when non-null; otherwise getArguments() stays null and setup
        // skips reading "indentity".
        TshouyeWorkListMessageDetailFragment fragment = new TshouyeWorkListMessageDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Override for custom setup
     *
     * @param view           The fragment view
     * @param savedViewState The saved state
     */
    @Override
    protected void setup(@NonNull View view, @Nullable Bundle savedViewState) {
        super.setup(view, savedViewState);
        // initView must run before loadData, because loadData writes into the TextViews it looks
        // up.
        initView(view);
        Bundle args = getArguments();
        if (args != null) {
            indentity = args.getString("indentity");
        }
        loadData();
    }

    private void initView(View rootView) {
        bg_tv = rootView.findViewById(R.id.bg_tv);

        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvContent = rootView.findViewById(R.id.tv_content);

        ivBack = rootView.findViewById(R.id.tv_left);
        tvAppBarTitle = rootView.findViewById(R.id.tv_center);
        // The "userInfo" JSON kept in MMKV is parsed as FgrxxBean3; if it is missing, no watermark
        // is drawn.
        tvAppBarTitle.setText("消息详情");


        //用户姓名水印背景
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            // Appending "" yields a String even when getName() returns null.
            bg_tv.setBackgroundDrawable(new WaterMarkBg(getActivity(), fgrxxBean.getName() + "", -25, 16));
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is finished only when the top activity is MsgDetailAct2; under any
                // other host the click does nothing.
                if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof MsgDetailAct2) {
                    requireActivity().finish();
                }
            }
        });
    }

    /**
     * This layout will be inflated
     *
     * @return The layout res id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_list_message_detail2;
    }

    /**
     * Call this before setup for the first render, or while hidden so the next unhide shows the
     * new notice.
     */
    public void setBean(NotifyBean.ListBean bean) {
        this.bean = bean;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-renders each time the fragment becomes visible, which picks up a bean swapped in
        // through setBean while it was hidden.
        if (!hidden) {
            if (bean != null) {
                loadData();
            }
        }
    }

    private void loadData() {
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getCreateTime());
            // LinkMovementMethod lets the clickable spans built from the HTML receive taps;
            // without it links would show but not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(OpenWebUtils.getClickableHtml(getActivity(), bean.getContent()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
