/*
 * Shows a drop-down panel with the signed-in user's name, phone and organisation, read from the
 * JSON cached in MmkvUtils under "userInfo", plus the grid name from the cached "roleInfo". When
 * no user is stored, it shows "未登录" instead, and the grid line appears only when a role is stored.
 * The lines go into the layout's recyclerView as one row each, and tv_close dismisses the panel.
 */
package com.pelvivel.appcommon.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.common.R;
import com.pelvivel.libutils.data.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点头像弹出的个人信息气泡：登录用户的姓名、电话、单位和当前角色所在网格。
 */
public class PersonalBubbleAttachPopup extends PartShadowPopupView {

    public PersonalBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must provide the recyclerView and tv_close ids that onCreate looks up.
        return R.layout.view_sjsx_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        List<String> lines = new ArrayList<>();
        FgrxxBean3 user = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (user != null) {
            lines.add("姓名：" + nonNull(user.getName()));
            lines.add("电话：" + nonNull(user.getTelephone()));
            lines.add("单位：" + nonNull(user.getOrgName()));
        } else {
            lines.add("未登录");
        }
        FgrxxBean3.RoleListBean role = MmkvUtils.getInstance().get_common_json("roleInfo", FgrxxBean3.RoleListBean.class);
        if (role != null) {
            lines.add("网格：" + nonNull(role.getGridName()));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LineAdapter(lines));
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static String nonNull(String s) {
        // Turns a null or empty field into "", so a row shows its label with nothing after it
        // instead of "null".
        return TextUtils.isEmpty(s) ? "" : s;
    }

    private static class LineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        LineAdapter(List<String> data) {
            super(R.layout.item_view_sjsx, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            // The divider is hidden only under the last line.
            helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != mData.size() - 1);
        }
    }
}
