/*
 * Takes an ID number typed by the user and checks it on every edit, showing or clearing an error
 * on the input layout. A tap on the button reads that error state. If no error is set and the
 * field is not empty, the number is wrapped in a CardIDBeans and sent to
 * ManualInputIDCardResultActivity, and this screen closes.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appcommon.utils.RegularUtils;
import com.pelvivel.appindex.R;
import com.google.android.material.textfield.TextInputLayout;

public class ManualInputIDCardAct extends SlbBase implements View.OnClickListener {

    private RelativeLayout rl_btn;
    private EditText edt3;
    private TextInputLayout til_edt31;
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_input_idcard;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
    }

    private void initView() {
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        rl_btn.setOnClickListener(this);

        edt3 = (EditText) findViewById(R.id.edt3);
        tvTitle = findViewById(R.id.baserecycleview_tv_center_content1);

        til_edt31 = (TextInputLayout) findViewById(R.id.til_edt31);
        // The watcher keeps til_edt31's error in step with the text, and save depends on that.
        edt3.addTextChangedListener(textWatcher1);
        tvTitle.setText("快速核酸登记");
    }

    private TextWatcher textWatcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String beforetext = s.toString();
            // An empty field clears the error instead of flagging it, so save checks for emptiness
            // separately.
            if ("".equals(beforetext)) {
                til_edt31.setError(null);
                // The second child is shown or hidden together with the error, but only when the
                // layout has exactly two children.
                if (til_edt31.getChildCount() == 2) {
                    til_edt31.getChildAt(1).setVisibility(View.GONE);
                }
            } else {
                // Every change, including one partway through typing, is checked against
                // RegularUtils.isIdNO, so a half-typed number shows the error until it becomes
                // valid.
                boolean b = RegularUtils.isIdNO(s.toString());
                if (!b) {
                    til_edt31.setError("身份证格式不正确");
                    if (til_edt31.getChildCount() == 2) {
                        til_edt31.getChildAt(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    til_edt31.setError(null);
                    if (til_edt31.getChildCount() == 2) {
                        til_edt31.getChildAt(1).setVisibility(View.GONE);}
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_btn) {
            save();
        }
    }

    private void save() {
        // Uses the error the watcher set. An empty field has no error, so it is checked here.
        if (!TextUtils.isEmpty(til_edt31.getError())) {
            ToastUtils.showShort(til_edt31.getError());
        } else if (TextUtils.isEmpty(edt3.getText())) {
            // Shows the same text as the watcher's error, so an empty field looks just like a
            // badly formed one.
            ToastUtils.showShort("身份证格式不正确");
        } else {
            Intent intent = new Intent(this, ManualInputIDCardResultActivity.class);
            CardIDBeans cardIDBeans = new CardIDBeans();
            // Only the card number is set on the bean; the name and other fields are left unset.
            cardIDBeans.setCardNumber(edt3.getText().toString());
            intent.putExtra("cardIDBean", cardIDBeans);
            startActivity(intent);
            // Closing here means Back from the next screen skips the input form.
            finish();
        }
    }
}
