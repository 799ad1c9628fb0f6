/*
 * Shows a plain success screen with a name and card number passed as the string extras "CardName"
 * and "CardNumber". Unlike ResultActivity, it reads no result code, and its click handler only
 * closes the screen.
 */
package com.pelvivel.appindex.index;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;

public class ResultActivity1 extends SlbBase implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv1;
    private Bundle bundle;
    private TextView tv_count;
    private LinearLayout ll_success;
    private TextView tv_Cardname;
    private TextView tv_CardNumber;
    private String CardName = "";
    private String CardNumber = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result1;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Both values are read from getExtras without a null check, so the launching intent must
        // carry extras.
        bundle = getIntent().getExtras();
        CardName = bundle.getString("CardName");
        CardNumber = bundle.getString("CardNumber");

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv1 = (TextView) findViewById(R.id.tv1);
        ll_success = (LinearLayout) findViewById(R.id.ll_success);
        tv_Cardname = (TextView) findViewById(R.id.tv_Cardname);
        tv_CardNumber = (TextView) findViewById(R.id.tv_CardNumber);

        tv1.setText("核酸登记");
        tv_count.setText("核酸登记成功");
        tv_Cardname.setText(CardName);
        // A missing CardNumber extra would make this line show the prefix followed by the text
        // null, since string concatenation renders a null reference that way.
        tv_CardNumber.setText("身份证号：" + CardNumber);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back is the only action the click handler handles on this screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
