/*
 * Center popup that collects one line of 督办 text. onCreate wires the submit button to close the
 * popup and hand the field's text to the ClickOk supplied in the constructor.
 */
package com.pelvivel.appindex.event;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelvivel.appindex.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 督办弹窗: the user types the 督办 remark and submits it; the text goes to ClickOk and the popup
 * closes.
 */
public class SupervisePop extends CenterPopupView {

    /**
     * May be null, in which case submitting only closes the popup.
     */
    private ClickOk clickOk;

    public SupervisePop(@NonNull Context context, ClickOk clickOk) {
        super(context);
        this.clickOk = clickOk;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_event_escalation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Declared final so the anonymous click listener can read it.
        final EditText edt_content = findViewById(R.id.edt_content);
        View btn_sumbit = findViewById(R.id.btn_sumbit);
        btn_sumbit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first; the field is still readable afterwards, since the view object
                // is only read, not rebuilt.
                dismiss();
                if (clickOk != null) {
                    // The text is passed as typed, including an empty string.
                    clickOk.clickOk(edt_content.getText().toString());
                }
            }
        });
    }

    /**
     * Receives the entered text on submit.
     */
    public interface ClickOk {
        void clickOk(String text);
    }
}
