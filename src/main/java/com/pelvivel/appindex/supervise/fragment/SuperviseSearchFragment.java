/*
 * Shows a search box whose hint comes from the fragment arguments, and announces each search to
 * the rest of the app instead of running it here. When the keyboard's search action fires, the
 * current text goes out as a local broadcast with action "supervisesearchaction" and extra
 * "searchText", for whichever receiver is registered for that action. The fragment reacts to no
 * incoming messages or argument updates.
 */
package com.pelvivel.appindex.supervise.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvivel.common.R;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

public class SuperviseSearchFragment extends SlbBaseLazyFragmentNewCate {
    private EditText editText;


    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        findView(v);
        setClick();
    }

    private void findView(View v) {
        editText = v.findViewById(R.id.edt_search);

        // The default hint is used only when the "search_hint" key is absent; the fragment must be
        // created with arguments, since getArguments() is dereferenced directly.
        String hintText = getArguments().getString("search_hint","搜索");
        editText.setHint(hintText);
    }

    private void setClick() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action broadcasts; other editor actions such as done or next do
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.setAction("supervisesearchaction");
                    intent.putExtra("searchText", editText.getText().toString());
                    LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the broadcast.
                return false;
            }
        });
    }

    @Override
    protected void onReceiveMsg(Intent mIntent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_search;

    }

    @Override
    protected void updateArgumentsData(Object newArguments) {

    }
}
