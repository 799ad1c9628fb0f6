package com.pelvivel.appindex.index;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appcommon.event.EventActionInfo;
import com.pelvivel.appindex.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份证识别: reads an ID card and hands it to the screen that opened it, as the EventBus event
 * EventActionInfo("idcar") carrying the CardIDBeans, then closes.
 * The camera/card reader is a device; here the card number is read from the input field.
 */
public class ScannerActivity extends SlbBase {

    private EditText edt3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_input_idcard;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        TextView tvTitle = findViewById(R.id.baserecycleview_tv_center_content1);
        tvTitle.setText("身份证识别");
        edt3 = findViewById(R.id.edt3);
        findViewById(R.id.rl_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardRead(readCard());
            }
        });
    }

    /**
     * The device part: the card the reader saw.
     */
    private CardIDBeans readCard() {
        CardIDBeans cardIDBeans = new CardIDBeans();
        cardIDBeans.setCardNumber(edt3.getText().toString());
        return cardIDBeans;
    }

    /**
     * A card was read: the caller fills its form from the "idcar" event.
     */
    protected void onCardRead(CardIDBeans cardIDBeans) {
        EventActionInfo eventActionInfo = new EventActionInfo("idcar");
        eventActionInfo.setCardIDBean(cardIDBeans);
        EventBus.getDefault().post(eventActionInfo);
        finish();
    }
}
