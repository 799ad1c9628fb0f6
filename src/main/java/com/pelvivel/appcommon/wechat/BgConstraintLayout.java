/*
 * Builds a ConstraintLayout whose backdrop is a full-size ImageView filled with the colour string
 * from AppCommonUtils.get_bg(). It can also take every touch event away from its children. Each
 * constructor first reads the is_touch attribute and then builds the backdrop, and setTouch can
 * change the interception later.
 */
package com.pelvivel.appcommon.wechat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivel.appcommon.AppCommonUtils;
import com.pelvivel.common.R;

/**
 * 自定义layout
 */
public class BgConstraintLayout extends ConstraintLayout {

    private ImageView iv;
    private boolean itouch=false;

    public BgConstraintLayout(Context context){
        super(context);
        init(context,null,0);
        init2(context);
    }

    public BgConstraintLayout(Context context, AttributeSet attr){
        super(context,attr);
        init(context,attr,0);
        init2(context);
    }

    public BgConstraintLayout(Context context,AttributeSet attr,int defstyle){
        super(context,attr,defstyle);
        init(context,attr,defstyle);
        init2(context);
    }

    private void init(Context context,AttributeSet attr,int defstyle){
        // In the one-argument constructor attr is null, so is_touch falls back to false. The
        // TypedArray must be recycled after reading.
        TypedArray ta=context.obtainStyledAttributes(attr, R.styleable.LxLayout,defstyle,0);
        itouch=ta.getBoolean(R.styleable.LxLayout_is_touch,false);
        ta.recycle();
    }

    private void init2(Context context){
        // Because the constructor runs before any child is added, this ImageView becomes the first
        // child and draws beneath children added later.
        iv = new ImageView(context);
        //模式为 填充给父类充满为止
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片 或图色 设置模式
        setImageUrl(context, AppCommonUtils.get_bg());
        addView(iv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. A string such
     * as "#FF0000" fills the view red.
     */
    public void setImageUrl(Context context,String bg){
        //bg 为颜色字符串
        iv.setBackgroundColor(Color.parseColor(bg));
    }

    /**
     * Returning true routes each touch gesture to this layout's own onTouchEvent instead of its
     * children. Returning false keeps normal dispatch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        //是不是 触摸拦截功能
        return itouch;
    }

    //是不是 可触摸功能为 可触摸
    public void setTouch(boolean is){
        // Takes effect from the next touch event that reaches onInterceptTouchEvent.
        itouch=is;
    }
}
