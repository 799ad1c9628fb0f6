/*
 * Rounded-corner ImageView that loads a network image with Glide, reading cornerRadius when
 * loadImage runs. Set the radius before loading; a radius of 0 or less loads without any
 * transform, and the same placeholder drawable covers both loading and error.
 */
package com.pelvivel.libglide47.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;

/**
 * 圆角图片：setCornerRadius 设圆角（dp），loadImage 用 Glide 加载网络图（占位图为 0 时不设占位）。
 */
public class GlideRoundImageView extends AppCompatImageView {

    private int cornerRadius;

    public GlideRoundImageView(Context context) {
        super(context);
    }

    public GlideRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void loadImage(String url, @DrawableRes int placeholder) {
        RequestBuilder<Drawable> builder = Glide.with(this).load(url);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        if (cornerRadius > 0) {
            // Example: 10 dp at density 2.75 gives 27.5, truncated to 27 px.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics());
            // CenterCrop first so the corners are cut on the cropped image that fills the view.
            builder = builder.transform(new CenterCrop(), new RoundedCorners(px));
        }
        // Glide cancels any earlier request into this view, so repeated loads do not overwrite
        // each other out of order.
        builder.into(this);
    }
}
