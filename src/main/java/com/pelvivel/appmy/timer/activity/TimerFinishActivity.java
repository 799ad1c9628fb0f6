/*
 * Shown when the countdown reaches zero. It builds a title and a button in code, then plays the
 * ringtone chosen in the timer preferences. PopSelectRing.getRingUri turns the stored sound number
 * into a Uri. onDestroy stops the ringtone, so pressing the button, which finishes the activity,
 * also ends the sound.
 */
package com.pelvivel.appmy.timer.activity;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivel.appmy.timer.popwindows.PopSelectRing;
import com.pelvivel.appmy.timer.util.SpUtils;

/**
 * 计时结束页：响选中的闹铃（"current_alarm_sound"），点"知道了"或离开页面即停。
 */
public class TimerFinishActivity extends AppCompatActivity {

    private Ringtone mRingtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("计时结束");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        Button btnOk = new Button(this);
        btnOk.setText("知道了");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(btnOk);
        setContentView(root);

        // The Integer default makes SpUtils read with getInt and return an Integer, so the cast
        // holds; with nothing stored, sound 1 is used.
        int sound = (int) SpUtils.getInstance(this).get("current_alarm_sound", 1);
        mRingtone = RingtoneManager.getRingtone(this, PopSelectRing.getRingUri(sound));
        // getRingtone returns null when no ringtone can be made for the Uri, and then nothing
        // sounds.
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ring when the activity is destroyed, whether by the button or the back key.
        if (mRingtone != null) {
            mRingtone.stop();
        }
    }
}
