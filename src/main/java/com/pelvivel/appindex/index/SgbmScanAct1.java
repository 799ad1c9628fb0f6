/*
 * Scans a tube code and returns it to the page that listens for the local broadcast
 * "CountByTubeCoderefreshAction", then closes.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;
import com.pelvivel.libutils.app.LocalBroadcastManagers;
import com.pelvivel.zxinglibs3.Saoma3CommonScanActivity2;

/**
 * 扫描试管编码（快速核酸页的扫码）：把扫到的编码以 "CountByTubeCoderefreshAction"（tubeCode）
 * 交回快速核酸页，由它保存并查询该试管。
 */
public class SgbmScanAct1 extends Saoma3CommonScanActivity2 {

    @Override
    protected void setup() {
    }

    /**
     * The scanned text is sent unchanged; no format check is made.
     */
    @Override
    protected void setOnScanResult(Result rawResult, Bundle bundle) {
        Intent intent = new Intent("CountByTubeCoderefreshAction");
        intent.putExtra("tubeCode", rawResult.getText());
        // Only receivers registered through LocalBroadcastManagers in this app receive it.
        LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
