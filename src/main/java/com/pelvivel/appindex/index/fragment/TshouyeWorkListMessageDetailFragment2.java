/*
 * Shows an event message: event number, title, grid name, and one label-plus-value line whose
 * wording depends on the message's type. setup binds the views, then reads two Serializable
 * arguments, "eventDetailBean" and "eventListBean". It renders only when both are present and
 * shows a toast otherwise. If there is no bundle at all, it does neither. The watermark and the
 * back button work as in the notice detail page, but the host check is for MsgDetailAct3.
 */
package com.pelvivel.appindex.index.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.activity.MsgDetailAct3;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.data.MmkvUtils;

/**
 * 事件消息详情Fragment
 */
public class TshouyeWorkListMessageDetailFragment2 extends SlbBaseLazyFragmentNew {

    private TextView bg_tv, ivBack, tvAppBarTitle;
    private TextView tvContent, tvNum, tvTitle, tvGirdName, tvOrgName, tvLabel;
    private NotifyBean.ListBean bean;
    private FgrxxBean3 fgrxxBean;
    /**
     * Deserialized from "eventDetailBean"; supplies the content, grid name, number, title and
     * submitter name.
     */
    private EventMsgDetailBean eventMsgDetailBean;
    /**
     * Made visible only for "oversee" messages; otherwise it keeps the visibility set in the
     * layout.
     */
    private LinearLayout ll1;
    /**
     * Deserialized from "eventListBean"; supplies messageType and the sending organisation's name.
     */
    private NotifyBean.ListBean listBean;

    /**
     * Will create a new instance and store the received parameter if required
     *
     * @param args The arguments received through bundle
     * @return The new instance of this fragment
     */
    public static final TshouyeWorkListMessageDetailFragment2 getInstance(@Nullable Bundle args) {
        // Arguments are attached only when non-null; without them setup reads nothing and renders
        // nothing.
        TshouyeWorkListMessageDetailFragment2 fragment = new TshouyeWorkListMessageDetailFragment2();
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
        // Views are bound before the arguments are read, so loadData can fill them straight away.
        initView(view);
        Bundle args = getArguments();
        if (args != null) {
            eventMsgDetailBean = (EventMsgDetailBean) args.getSerializable("eventDetailBean");
            listBean = (NotifyBean.ListBean) args.getSerializable("eventListBean");
            // loadData dereferences both beans, so it runs only when both were deserialized.
            if (eventMsgDetailBean != null && listBean != null) {
                loadData();
            } else {
                ToastUtils.showShort("获取数据失败,请重试");
            }
        }
    }

    //messageType 消息分类，如 submit：上报事件, oversee：督办事件
    private void loadData() {
        // "oversee" must match exactly and is checked first. "submit" only needs to be contained,
        // so any type string containing "submit" takes that branch.
        String messageType = listBean.getMessageType();
        if (!TextUtils.isEmpty(messageType)) {
            if (messageType.equals("oversee")) {
                // Only "oversee" messages reveal ll1 and the event content.
                ll1.setVisibility(View.VISIBLE);
                tvContent.setText(eventMsgDetailBean.getEventContent());
                tvLabel.setText("督办单位:");
                tvOrgName.setText(listBean.getSendOrgName());
            } else if (messageType.contains("submit")) {
                // &#12288; is a full-width space. It pads this three-character label to the width
                // of the four-character "督办单位:".
                tvLabel.setText(Html.fromHtml("&#12288;上报人:"));
                tvOrgName.setText(eventMsgDetailBean.getSubmitterName());
            } else {
                tvOrgName.setText(listBean.getSendOrgName());
            }
        }
        // These three fields are filled whatever the message type.
        tvGirdName.setText(eventMsgDetailBean.getGridFullName());
        tvNum.setText(eventMsgDetailBean.getEventNumber());
        tvTitle.setText(eventMsgDetailBean.getEventTitle());
    }

    private void initView(View rootView) {
        bg_tv = rootView.findViewById(R.id.bg_tv);
        ivBack = rootView.findViewById(R.id.tv_left);
        tvAppBarTitle = rootView.findViewById(R.id.tv_center);
        tvAppBarTitle.setText("消息详情");

        //用户姓名水印背景
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean != null) {
            bg_tv.setBackgroundDrawable(new WaterMarkBg(getActivity(), fgrxxBean.getName() + "", -25, 16));
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof MsgDetailAct3) {
                    requireActivity().finish();
                }
            }
        });
        // The content views can be looked up after the listener is set. They only need to exist
        // before loadData runs in setup.
        tvContent = rootView.findViewById(R.id.tv_content);
        tvNum = rootView.findViewById(R.id.tv_num);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvGirdName = rootView.findViewById(R.id.tv_gird_name);
        tvOrgName = rootView.findViewById(R.id.tv_org_name);
        ll1 = rootView.findViewById(R.id.ll1);
        // tv5 is the label in front of tvOrgName; loadData rewrites it per message type.
        tvLabel = rootView.findViewById(R.id.tv5);
    }

    /**
     * This layout will be inflated
     *
     * @return The layout res id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_list_message_detail3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
