/*
 * Feeds a pager from a list of label categories. It creates a new PopulationCardFragment for each
 * position from that label's id and category, with page titles taken from a parallel array.
 */
package com.pelvivel.appindex.populationCard.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvivel.appindex.populationCard.fragments.PopulationCardFragment;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;

import java.util.List;

/**
 * 人口卡片分类: one PopulationCardFragment page per label, titled with the label name.
 */
public class PopulationCardCategoryAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private String[] mTitles;
    private List<LabelCategoryListBean.LabelCategoryBean> mList;

    /**
     * @param behavior FragmentStatePagerAdapter behavior (1 = only the current page is resumed)
     */
    public PopulationCardCategoryAdapter(FragmentManager fm, Context context, String[] titles, List<LabelCategoryListBean.LabelCategoryBean> list, int behavior) {
        super(fm, behavior);
        mContext = context;
        mTitles = titles;
        mList = list;
    }

    /**
     * This only swaps the references. The caller must then call notifyDataSetChanged, and the
     * titles array needs at least as many entries as the list.
     */
    public void setdata(String[] titles, List<LabelCategoryListBean.LabelCategoryBean> list) {
        mTitles = titles;
        mList = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LabelCategoryListBean.LabelCategoryBean bean = mList.get(position);
        // A fresh fragment is made on each call; pages that leave the pager keep only their saved
        // state.
        return PopulationCardFragment.getInstance(bean.getId(), bean.getLabelCategory());
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // New data after setdata: rebuild the pages on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
