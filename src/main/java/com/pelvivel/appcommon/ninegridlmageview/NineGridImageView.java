package com.pelvivel.appcommon.ninegridlmageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 9 张，按 3 列排成宫格（正好 4 张时排成 2×2），格间留 gap。
 * 每格的 ImageView 由适配器生成并显示；点击交给 ItemImageClickListener（未设时交给适配器），
 * 长按交给 ItemImageLongClickListener（未设时交给适配器）。
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_SIZE = 9;

    private int gap;
    private int columnCount;
    private int rowCount;
    private int gridSize;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private ItemImageLongClickListener<T> mItemImageLongClickListener;
    private final List<ImageView> mImageViewList = new ArrayList<>();
    private List<T> mImgDataList;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (mImgDataList != null && !mImgDataList.isEmpty()) {
            gridSize = (totalWidth - gap * 2) / 3;
            height = gridSize * rowCount + gap * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) {
            return;
        }
        int childCount = Math.min(mImgDataList.size(), getChildCount());
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridSize + gap) * column + getPaddingLeft();
            int top = (gridSize + gap) * row + getPaddingTop();
            child.layout(left, top, left + gridSize, top + gridSize);
        }
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    public void setItemImageLongClickListener(ItemImageLongClickListener<T> listener) {
        mItemImageLongClickListener = listener;
    }

    /**
     * 设置图片数据（超过 9 张只显示前 9 张），为空时隐藏
     */
    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            mImgDataList = null;
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        int size = lists.size();
        columnCount = size == 4 ? 2 : Math.min(size, 3);
        rowCount = (size + columnCount - 1) / columnCount;
        mImgDataList = lists;
        removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = getImageView(i);
            addView(iv, generateDefaultLayoutParams());
            if (mAdapter != null) {
                mAdapter.onDisplayImage(getContext(), iv, lists.get(i));
            }
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        final ImageView imageView = mAdapter != null ? mAdapter.generateImageView(getContext()) : new GridImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemImageClickListener != null) {
                    mItemImageClickListener.onItemImageClick(getContext(), imageView, position, mImgDataList);
                } else if (mAdapter != null) {
                    mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList);
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemImageLongClickListener != null) {
                    return mItemImageLongClickListener.onItemImageLongClick(getContext(), imageView, position, mImgDataList);
                }
                return mAdapter != null && mAdapter.onItemImageLongClick(getContext(), imageView, position, mImgDataList);
            }
        });
        mImageViewList.add(imageView);
        return imageView;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 把 logo 画在 base 正中，返回新图（用于给视频缩略图加播放标记）
     */
    public static Bitmap addLogo(Bitmap base, Bitmap logo) {
        if (base == null) {
            return null;
        }
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        if (logo == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        float left = (result.getWidth() - logo.getWidth()) / 2f;
        float top = (result.getHeight() - logo.getHeight()) / 2f;
        canvas.drawBitmap(logo, left, top, null);
        return result;
    }
}
