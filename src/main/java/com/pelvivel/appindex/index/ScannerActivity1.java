package com.pelvivel.appindex.index;

import android.content.Intent;

import com.pelvivel.appcommon.bean.CardIDBeans;

/**
 * 快速核酸登记 - 身份证识别: the card read goes straight on to the comparison (ComparisonActivity,
 * extra "cardIDBean"); the caller does not wait for a result.
 */
public class ScannerActivity1 extends ScannerActivity {

    @Override
    protected void onCardRead(CardIDBeans cardIDBeans) {
        Intent intent = new Intent(this, ComparisonActivity.class);
        intent.putExtra("cardIDBean", cardIDBeans);
        startActivity(intent);
        finish();
    }
}
