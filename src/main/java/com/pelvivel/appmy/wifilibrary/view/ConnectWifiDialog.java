/*
 * Builds a password dialog entirely in code: a vertical layout with the SSID text, a password
 * field, a show-password check box and a row of two buttons. Subclasses supply connect(password),
 * and setSsid returns the dialog so it can be chained before show(). Cancel only dismisses, while
 * Connect passes the typed text to connect and then dismisses.
 */
package com.pelvivel.appmy.wifilibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入 Wi-Fi 密码的对话框：标题为 SSID，"连接"把密码交给 connect(password) 后关闭。
 */
public abstract class ConnectWifiDialog extends Dialog {

    private TextView tvSsid;
    private EditText etPassword;

    public ConnectWifiDialog(Context context) {
        super(context);
        // Converts 16 dp to pixels for the current display. At density 2.0 this gives 32 px of
        // padding on every side.
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        tvSsid = new TextView(context);
        tvSsid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(tvSsid);

        etPassword = new EditText(context);
        etPassword.setHint("请输入密码");
        // The text class combined with the password variation masks the characters as they are
        // typed.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(etPassword, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CheckBox cbShow = new CheckBox(context);
        cbShow.setText("显示密码");
        cbShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the variation flag changes and the text class bit stays. Checked shows the
                // characters, and unchecked masks them again.
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Puts the cursor after the last character once the input type has changed, so
                // typing continues at the end.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        root.addView(cbShow);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button btnConnect = new Button(context);
        btnConnect.setText("连接");
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // connect runs before dismiss and receives the text exactly as typed, which may be
                // empty because nothing is checked first.
                connect(etPassword.getText().toString());
                dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row's width evenly between Cancel and
        // Connect.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnConnect, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public ConnectWifiDialog setSsid(String ssid) {
        tvSsid.setText(ssid);
        return this;
    }

    public abstract void connect(String password);

    private static int dp(Context context, int dp) {
        // applyDimension returns a float and the cast truncates it, so 3 dp at density 1.5 gives
        // 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
