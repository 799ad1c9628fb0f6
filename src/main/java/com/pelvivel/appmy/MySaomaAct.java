/*
 * Scan screen on Saoma3CommonScanActivity2. Any scan result, without its decoded content being
 * read, starts an activity by a fixed action and closes this screen.
 */
package com.pelvivel.appmy;

import android.content.Intent;
import android.os.Bundle;

import com.pelvivel.zxinglibs3.Saoma3CommonScanActivity2;
import com.google.zxing.Result;

public class MySaomaAct extends Saoma3CommonScanActivity2 {

    @Override
    protected void setup() {

    }

    @Override
    protected void setOnScanResult(Result rawResult, Bundle bundle) {

        Intent mIntent = new Intent();
        // The target is found by action alone; nothing from rawResult or bundle is put into the
        // intent.
        mIntent.setAction("com.tencent.qcloud.tuikit.tuicontact.addmoreactivity");
        startActivity(mIntent);
        finish();
    }
}
