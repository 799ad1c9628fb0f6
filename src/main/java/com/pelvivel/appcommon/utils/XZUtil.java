/*
 * Sets the text on a TextView with every non-overlapping occurrence of the keyword colored red.
 */
package com.pelvivel.appcommon.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 把 text 里出现的每一处关键字标红后设到 TextView；关键字为空时原样显示。
 */
public class XZUtil {

    public static void stringInterceptionChangeRed(TextView textView, String keyword, String text) {
        if (text == null) {
            text = "";
        }
        // An empty keyword has to return here, because indexOf with an empty string would never
        // advance the index and the loop would not end.
        if (TextUtils.isEmpty(keyword)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int index = text.indexOf(keyword);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap. For
            // example, keyword "aa" in "aaa" colors only the first two characters.
            index = text.indexOf(keyword, index + keyword.length());
        }
        textView.setText(spannable);
    }
}
