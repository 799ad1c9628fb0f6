/*
 * Hosts the search list screen: copies the search_key and search_content extras of the launching
 * intent into a Bundle and adds SearchListFragmentfc with it to the container layout, tagged with
 * that fragment's class name.
 */
package com.pelvivel.appsearch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.libutils.app.FragmentHelper;

public class SearchListActivityfc extends SlbBase {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        //  此处初始化搜索列表fragment，并传入搜索参数
        Bundle bundle = new Bundle();
        String search_key = getIntent().getStringExtra("search_key");
        String search_content = getIntent().getStringExtra("search_content");
        bundle.putString("search_key", search_key);
        bundle.putString("search_content", search_content);
        // If a fragment with this tag already exists, as when the activity is recreated and its
        // fragments are restored, nothing is added, so the screen never holds two copies.
        if (getSupportFragmentManager().findFragmentByTag(SearchListFragmentfc.class.getName()) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = FragmentHelper.newFragment(SearchListFragmentfc.class, bundle);
        transaction
                .add(R.id.container_framelayout,
                        fragment,
                        SearchListFragmentfc.class.getName())
                .show(fragment).commit();

    }
}
