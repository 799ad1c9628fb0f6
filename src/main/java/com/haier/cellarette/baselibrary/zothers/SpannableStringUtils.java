/*
 * Builds styled text piece by piece: each piece waits as pending text with an optional click span
 * and is appended to the result only when the next piece starts or create is called. The outer
 * class is a lazily created singleton that hands out a fresh Builder per call and keeps no state
 * of its own.
 */
package com.haier.cellarette.baselibrary.zothers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * 拼接带样式文字：getBuilder(第一段).append(下一段).setClickSpan(...)...create()。
 * setClickSpan 作用于最近一次 getBuilder/append 的那一段。
 */
public class SpannableStringUtils {
    private static volatile SpannableStringUtils sInstance;

    /**
     * The context is accepted but not stored.
     */
    private SpannableStringUtils(Context context) {
    }

    public static SpannableStringUtils getInstance(Context context) {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (sInstance == null) {
            synchronized (SpannableStringUtils.class) {
                if (sInstance == null) {
                    sInstance = new SpannableStringUtils(context);
                }
            }
        }
        return sInstance;
    }

    public Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        private ClickableSpan mClickSpan;

        private Builder(CharSequence text) {
            mText = text;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            mClickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            // Commits the pending piece with its span before the new text replaces it.
            applyLast();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Commits the last piece; a second create returns the same builder unchanged, since
            // the pending text was cleared.
            applyLast();
            return mBuilder;
        }

        /**
         * 把当前这一段连同它的样式加到结果里。
         */
        private void applyLast() {
            if (mText == null) {
                return;
            }
            // The span covers exactly the appended range, e.g. after "Hi " (3 chars) appending
            // "link" spans 3 to 7; EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of
            // it.
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Clearing both keeps a span from carrying over to the next piece.
            mText = null;
            mClickSpan = null;
        }
    }
}
