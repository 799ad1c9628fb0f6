/*
 * Shows the same search layout as a tap target rather than a text input. Focus and the cursor are
 * turned off, so the field takes no typing and tapping it sends the local "commonsearchaction"
 * broadcast with the field's current text under "searchText". Unlike ComSearchFragment, no hint is
 * read from the arguments, so the layout's own hint stays. setup runs findView before setClick,
 * since both listeners read the editText field.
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
import com.pelvivel.libbase.base.SlbBaseFragment;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

public class ComSearchFragment1 extends SlbBaseLazyFragmentNewCate {
    private EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_co_search;
    }

    @Override
    protected void setup(View view, Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findView(view);
        setClick();
    }

    private void findView(View view) {
        editText = view.findViewById(R.id.edt_search);
        // With focus disabled in both modes, a tap does not open the keyboard and is handled by
        // the click listener instead.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
    }

    private void setClick() {
        // Because the field cannot be typed into, the sent text is whatever the layout or code
        // placed there, and may be empty.
        editText.setOnClickListener(new SlbBaseFragment.OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                intent.setAction("commonsearchaction");
                intent.putExtra("searchText", editText.getText().toString());
                LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
            }
        });
        // This duplicates ComSearchFragment's search-key handling; it sends only if an IME search
        // action reaches the unfocusable field.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.setAction("commonsearchaction");
                    intent.putExtra("searchText", editText.getText().toString());
                    LocalBroadcastManagers.getInstance(requireContext()).sendBroadcast(intent);
                }
                // False leaves the action unconsumed, so the default handling still runs.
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
