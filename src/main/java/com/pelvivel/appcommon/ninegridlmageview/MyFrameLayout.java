/*
 * Hosts a single GridImageView, inflated from a layout, and loads an image URL into it with Glide.
 * Each constructor stores the context and then runs init, so both are set before setData is
 * called.
 */
package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelvivel.common.R;

public class MyFrameLayout extends FrameLayout {
    /**
     * Set by every constructor so that setData can pass it to Glide.
     */
    private Context context;
    public MyFrameLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context);
    }

    private GridImageView gridImageView;

    /**
     * View.inflate attaches the layout to this frame and returns this frame, so the iv1 lookup
     * searches the new children; the cast fails if iv1 is not a GridImageView.
     */
    private void init(Context contexts) {
        View inflate = View.inflate(contexts, R.layout.fl11, this);
        gridImageView = (GridImageView) inflate.findViewById(R.id.iv1);

    }

    public void setData(String url) {
        // The placeholder drawable stays visible until Glide finishes loading the URL.
        Glide.with(context).load(url).placeholder(R.drawable.default_pygn_list_image).into(gridImageView);
    }
}
