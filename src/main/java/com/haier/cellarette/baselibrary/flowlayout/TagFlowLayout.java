/*
 * Tag layout whose contents are built from a TagAdapter. setAdapter and every adapter change clear
 * the current selection, remove all views and recreate one checkable TagView wrapper per item,
 * re-checking the positions the adapter marks as preselected. Clicks toggle the wrapper's checked
 * state, update mSelectedView and pass a copy of it to the select listener. Because a rebuild
 * resets the selection to the adapter's preset, selections made by tapping are lost on
 * notifyDataChanged unless they are also passed back through setSelectedList.
 */
package com.haier.cellarette.baselibrary.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局（可多选）。点击标签切换选中状态（选中的标签处于 checked/selected 状态，供背景 selector 使用），
 * 然后回调 OnSelectListener（当前全部选中位置）和 OnTagClickListener。布局不可用（setEnabled(false)）时点击不响应。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    /**
     * Positions currently checked. getSelectedList and onSelected only hand out copies, so callers
     * cannot change this set.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering as the listener means later setSelectedList or notifyDataChanged calls on
        // the adapter rebuild this layout.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old wrappers are removed first, so views and click listeners from a previous adapter do
        // not remain.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preCheckedList = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The adapter's view takes its pressed, selected and checked state from the wrapper,
            // so its background selector follows the wrapper's checked state.
            tagView.setDuplicateParentStateEnabled(true);
            // The item's own layout params, margins included, are moved to the wrapper, because
            // the wrapper is what FlowLayout measures and places; the inner view then fills it.
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            if (tagLp instanceof MarginLayoutParams) {
                tagViewContainer.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagLp));
            } else if (tagLp != null) {
                // Other params are converted by FlowLayout into MarginLayoutParams with zero
                // margins.
                tagViewContainer.setLayoutParams(generateLayoutParams(tagLp));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preCheckedList.contains(i)) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            // Captured per item, so each click reports the position its wrapper was created for.
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled layout ignores clicks entirely: nothing is toggled and no
                    // callbacks run.
                    if (!isEnabled()) {
                        return;
                    }
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * Toggles one wrapper. For example, with {1, 3} checked, tapping position 3 leaves {1}, while
     * tapping 0 gives {0, 1}; the select listener then receives a copy.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        // Manual selections are discarded here; changeAdapter restores only the adapter's preset.
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * 标签外层容器，带 checked 状态。
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so that mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // An unchanged value skips the refresh. Selected is set along with checked, so
            // selectors keyed on either state react.
            if (isChecked != checked) {
                isChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
