/*
 * Shows a fixed success screen with the name and card number taken from the "cardIDBean" extra.
 * The layout is always set to the success state with the save button hidden. The click handler
 * either opens PopulationCardCollectAct with the card, a type of "2" and the label id, or closes
 * the screen.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.activity.PopulationCardCollectAct;

public class ManualInputIDCardResultActivity extends SlbBase implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv1;
    private Bundle bundle;
    private String resulttype = "";
    private String resultmsg = "";
    private TextView tv_count;
    private TextView tv_describe;
    private RelativeLayout rl_save;
    private LinearLayout ll_success;
    private TextView tv_Cardname;
    private TextView tv_CardNumber;
    private ImageView iv_type;
    private CardIDBeans cardIDBean;
    private String nucleicacidLableId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        bundle = getIntent().getExtras();
        resulttype = getIntent().getStringExtra("result");
        resultmsg = getIntent().getStringExtra("resultmsg");
        // Read without a null check; getName and getCardNumber below need this extra to be
        // present.
        cardIDBean = (CardIDBeans) getIntent().getSerializableExtra("cardIDBean");

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv1 = (TextView) findViewById(R.id.tv1);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        ll_success = (LinearLayout) findViewById(R.id.ll_success);
        tv_Cardname = (TextView) findViewById(R.id.tv_Cardname);
        tv_CardNumber = (TextView) findViewById(R.id.tv_CardNumber);

        tv1.setText("核酸登记");

        rl_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        tv_count.setText("核酸登记成功");
        tv_describe.setVisibility(View.GONE);
        iv_type.setBackgroundResource(R.drawable.nucleicacid_success);
        ll_success.setVisibility(View.VISIBLE);
        // Hidden here, so this screen offers only back navigation, even though onClick still
        // handles rl_save.
        rl_save.setVisibility(View.GONE);
        tv_Cardname.setText(cardIDBean.getName());
        // The prefix label is followed directly by the card number.
        tv_CardNumber.setText("身份证号：" + cardIDBean.getCardNumber());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Forwards the same card bean and closes this screen, so Back does not return here.
        if (v.getId() == R.id.rl_save) {
            Intent intent = new Intent(this, PopulationCardCollectAct.class);
            intent.putExtra("cardIDBean", cardIDBean);
            intent.putExtra("type", "2");
            intent.putExtra("nucleicacidLableId", nucleicacidLableId);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
