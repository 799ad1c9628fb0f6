/*
 * Lazily set-up fragment that shows the search layout and finishes its host activity when the view
 * with id parent is clicked.
 */
package com.pelvivel.appindex.index.apps.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelvivel.appindex.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;

public class SerachAppFragment extends SlbBaseLazyFragmentNew {

    private View parentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apps_search_fragment;
    }

    @Override
    protected void setup(View parentView, Bundle ss) {
        super.setup(parentView, ss);
        // Tapping the background closes the search screen
        parentView.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this relies on clicks arriving only while it is attached.
                requireActivity().finish();
            }
        });

    }
}
