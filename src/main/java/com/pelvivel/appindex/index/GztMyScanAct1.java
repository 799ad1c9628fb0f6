/*
 * Handles a scanned person code: parses the scanned text as JSON into ScanCardBeans, opens
 * ComparisonActivity with it when a card number is present, shows a toast otherwise, and closes
 * itself in every case.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.pelvivel.appindex.bean.ScanCardBeans;
import com.pelvivel.zxinglibs3.Saoma3CommonScanActivity2;

/**
 * 扫描二维码（快速核酸页）：读出人员二维码中的身份证号与手机号（JSON，键同 ScanCardBeans：
 * cardNumber、phone），以 "scanBean" 交给 ComparisonActivity 比对并登记到当前试管。
 */
public class GztMyScanAct1 extends Saoma3CommonScanActivity2 {

    /**
     * The base scan activity needs no extra setup here.
     */
    @Override
    protected void setup() {
    }

    @Override
    protected void setOnScanResult(Result rawResult, Bundle bundle) {
        ScanCardBeans scanBean;
        try {
            // Text that is not valid JSON, or JSON that does not fit the bean, throws and is
            // treated as unreadable.
            scanBean = JSON.parseObject(rawResult.getText(), ScanCardBeans.class);
        } catch (RuntimeException e) {
            scanBean = null;
        }
        // A card number is required; the phone may be missing.
        if (scanBean == null || scanBean.getCardNumber() == null) {
            ToastUtils.showLong("无法识别的二维码");
        } else {
            Intent intent = new Intent(this, ComparisonActivity.class);
            intent.putExtra("scanBean", scanBean);
            startActivity(intent);
        }
        // Runs for both outcomes, so each scan closes the scanner.
        finish();
    }
}
