/*
 * A horizontally scrolling tab bar tied to one ViewPager. setViewPager hooks a page listener onto
 * the pager and builds one TextView per page, at the same index as the page. A tab click calls
 * setCurrentItem. A page selection, by click or swipe, updates currentTab. updateTabSelection then
 * recolors the tabs, scrolls the selected tab toward the centre and asks onDraw to paint a short
 * bar beneath it.
 */
package com.pelvivel.tablib.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滑动的标签栏：setViewPager 按 ViewPager 适配器的页标题建标签，点标签切页，
 * 翻页时选中标签变色、下方画指示线并滚到可见处。适配器变化后再调一次 setViewPager 重建标签。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#2F7BF6");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    /**
     * The scroll view's only child. Child index i is the tab for page i.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the selected tab. It is shared by updateTabSelection and onDraw, and may point past
     * the last child when there are no tabs.
     */
    private int currentTab;

    /**
     * Only onPageSelected is overridden, so the indicator jumps when a page becomes selected and
     * does not follow scroll offsets in between.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to the bar's width when the tabs are narrower. The tabs themselves
        // stay wrap_content at the start.
        setFillViewport(true);
        // ViewGroups skip onDraw by default. The indicator is drawn there, so without this call it
        // never appears.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Full height lets each tab fill the bar, so the indicator drawn at getHeight() sits along
        // the tabs' bottom edge.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setViewPager(ViewPager vp) {
        // A pager without an adapter is rejected up front, because notifyDataSetChanged reads the
        // adapter straight away.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Detaching from the previous pager stops it from moving this bar's selection. Passing the
        // same pager again leaves exactly one listener.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Every tab is rebuilt from scratch, which drops the old click listeners and selection.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null title gives an empty tab that can still be clicked.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Clamps the selection to the last tab. With 3 pages and current item 5, it picks 2. With
        // no pages it gives 0, and since child 0 does not exist, nothing is selected or drawn.
        currentTab = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        View selectedTab = tabsContainer.getChildAt(currentTab);
        if (selectedTab != null) {
            // Centres the tab in the bar. With the tab's left edge at 600, tab width 100 and bar
            // width 400, it scrolls to 600 − 150 = 450. Early tabs clamp at 0, and the scroll view
            // clamps the far end itself.
            smoothScrollTo(Math.max(0, selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2), 0);
        }
        // Forces onDraw to move the indicator to the newly selected tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selectedTab = tabsContainer.getChildAt(currentTab);
        if (selectedTab == null) {
            return;
        }
        int indicatorWidth = dp(20);
        int indicatorHeight = dp(3);
        // Centres the indicator under the tab in content coordinates, so it scrolls along with the
        // tabs. For example, a tab at left 200 and width 80 with a 40 px indicator starts at 220.
        float left = selectedTab.getLeft() + (selectedTab.getWidth() - indicatorWidth) / 2f;
        float bottom = getHeight();
        canvas.drawRect(left, bottom - indicatorHeight, left + indicatorWidth, bottom, indicatorPaint);
    }

    private int dp(float v) {
        // Casting truncates. 3 dp at density 1.5 is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
