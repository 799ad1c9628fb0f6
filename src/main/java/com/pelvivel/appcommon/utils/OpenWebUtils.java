/*
 * Parses HTML into styled text and swaps each link span for a ClickableSpan that opens H5WebAct
 * with the link target.
 */
package com.pelvivel.appcommon.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.pelvivel.appcommon.web.activity.H5WebAct;

/**
 * 把 HTML 转成可点击的文字：其中的链接点击后在应用内网页（H5WebAct）打开。
 */
public class OpenWebUtils {

    public static CharSequence getClickableHtml(final Context context, String html) {
        // A null input is treated as empty text, which gives an empty result.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The old span is removed and the new one is set over the same start, end and flags,
            // so the clickable area covers exactly the original link text.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, H5WebAct.class);
                    // The span's URL travels in the "url" extra, which H5WebAct reads first.
                    intent.putExtra("url", span.getURL());
                    context.startActivity(intent);
                }
            }, start, end, flags);
        }
        // A TextView reacts to these ClickableSpans only when its movement method is
        // LinkMovementMethod.
        return builder;
    }
}
