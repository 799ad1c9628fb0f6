/*
 * Stand-in for the chat library's (TUIKit contact) "add more" screen, which MySaomaAct opens by
 * action com.tencent.qcloud.tuikit.tuicontact.addmoreactivity after every scan. The chat service
 * is not rebuilt: this plain screen only shows its title, so that the scan ends on a screen.
 */
package com.tencent.qcloud.tuikit.tuicontact;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AddMoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("添加好友");
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
