package com.pelvivel.appindex.supervise.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.pelvivel.common.R;
import com.just.agentweb.geek.hois3.HiosHelperNew;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class SuperviseBottomPop extends BottomPopupView {

    public SuperviseBottomPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must hold views with ids tv_supervises, tv_recored and tv_cancel, otherwise
        // the lookups in onCreate return null and setting their listeners fails.
        return R.layout.pop_supervise_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_supervises = findViewById(R.id.tv_supervises);
        TextView tv_recored = findViewById(R.id.tv_recored);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        tv_supervises.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // context2Activity recovers the hosting Activity from the popup's context;
                // building the route from getAppPackageName keeps it pointing at whatever package
                // this build is installed under.
                HiosHelperNew.resolveAd(XPopupUtils.context2Activity(SuperviseBottomPop.this),this,
                        "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.SuperviseAllHandleActivity{act}");
                // The screen is requested before dismiss, so the popup is still attached while the
                // Activity is resolved.
                dismiss();
            }
        });
        tv_recored.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HiosHelperNew.resolveAd(XPopupUtils.context2Activity(SuperviseBottomPop.this),this,
                        "dataability://" + AppUtils.getAppPackageName() + ".hs.act.slbapp.SuperviseRecordActivity{act}");
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
