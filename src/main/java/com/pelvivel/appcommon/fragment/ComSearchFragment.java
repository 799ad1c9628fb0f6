/*
 * Shows a search field whose hint comes from the fragment arguments, and sends the typed text as a
 * local broadcast when the keyboard's search key is pressed. The broadcast carries the action
 * "commonsearchaction" and the extra "searchText", so any receiver registered for that action gets
 * the query.
 */
package com.pelvivel.appcommon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

public class ComSearchFragment extends SlbBaseLazyFragmentNewCate {
    private EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_search;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        // findView must run before setClick, because the listener reads the editText field it
        // assigns.
        findView(view);
        setClick();
    }

    private void findView(View view) {
        editText = view.findViewById(R.id.edt_search);
        // getArguments() must not be null here; when the "search_hint" key is absent the default
        // hint is used.
        String searchStr = getArguments().getString("search_hint", "搜索");
        editText.setHint(searchStr);
    }

    private void setClick() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions, such as done or next, send nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.setAction("commonsearchaction");
                    intent.putExtra("searchText", editText.getText().toString());
                    LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
                }
                // Returning false leaves the action unconsumed, so the platform's default
                // editor-action handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void updateArgumentsData(Object obj) {
    }

    @Override
    protected void onReceiveMsg(Intent data) {

    }
}
