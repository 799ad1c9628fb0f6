/*
 * Bottom popup that shows one phone number. Tapping the number passes a "tel:" URI for it, with
 * the hosting activity, to HiosHelperNew.resolveAd and then closes the popup; cancel only closes
 * it.
 */
package com.pelvivel.appcommon.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.common.R;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class MakeAcallPop extends BottomPopupView {
    private String phone;
    public MakeAcallPop(Context context,String phone) {
        super(context);
        this.phone = phone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_makeacall;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvPhone.setText("呼叫  "+phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here "this" is the anonymous click listener, not the popup. The activity is
                // derived from the popup through context2Activity.
                HiosHelperNew.resolveAd(XPopupUtils.context2Activity(MakeAcallPop.this),this,"tel:" + phone);
                MakeAcallPop.this.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MakeAcallPop.this.dismiss();
            }
        });
    }


}
