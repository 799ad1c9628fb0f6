/*
 * ImageView that loads network URLs or drawable resources through Glide, applying the same
 * placeholder and shape options to both. Shape type and radius are read when a load starts, so
 * setShapeType and setRadius must be called before loadImage or loadLocalImage to affect it.
 * Glide.with(this) ties each request to the lifecycle of this view's host.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 用 Glide 加载图片的 ImageView：网络图 loadImage，本地资源 loadLocalImage；
 * 形状由 setShapeType 决定（0 矩形，1 圆角矩形，半径 setRadius 以 dp 计，2 圆形）。
 */
public class GlideImageView extends AppCompatImageView {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private int shapeType = SHAPE_RECTANGLE;
    /**
     * In dp; converted to pixels on each load.
     */
    private int radius;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void loadImage(String url, @DrawableRes int placeholder) {
        // into(this) replaces any earlier Glide request on this view.
        apply(Glide.with(this).load(url), placeholder).into(this);
    }

    public void loadLocalImage(@DrawableRes int res, @DrawableRes int placeholder) {
        apply(Glide.with(this).load(res), placeholder).into(this);
    }

    private <T> RequestBuilder<T> apply(RequestBuilder<T> builder, int placeholder) {
        // 0 means no placeholder; otherwise the same drawable serves for both loading and error.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        if (shapeType == SHAPE_CIRCLE) {
            builder = builder.transform(new CircleCrop());
        } else if (shapeType == SHAPE_ROUND_RECT && radius > 0) {
            // dp to px by display density: radius 8 at density 3.0 gives 24 px; the int cast drops
            // fractions.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
            // CenterCrop runs first so the image fills the view before its corners are rounded.
            builder = builder.transform(new CenterCrop(), new RoundedCorners(px));
        }
        return builder;
    }
}
