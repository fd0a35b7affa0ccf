/*
 * Watches the search field. When its text holds two or more full-width ideographic full stops (。),
 * it replaces the text with everything after the first one and moves the cursor to the end.
 */
package app.activity.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calvemex.android.activity.SearchActivity;

public class SearchInputWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchInputWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            String contents = s.toString();
            if (contents.contains("。")) {
                // For "a。b。c" the first index is 1 and the last is 3. They differ, so the text
                // becomes "b。c", which holds a single mark and passes the check afterwards.
                int idx_f = contents.indexOf("。");
                int idx_l = contents.lastIndexOf("。");
                // More than one "。": keep only the text after the first one
                if (idx_l != idx_f) {
                    // The watcher is detached while setText runs and attached again after, because
                    // otherwise setText would call afterTextChanged again from inside itself.
                    activity.enter_txt.removeTextChangedListener(SearchActivity.getSearchTextWatcher(activity));
                    activity.enter_txt.setText(contents.substring(contents.indexOf("。") + 1));
                    activity.enter_txt.setSelection(activity.enter_txt.length());
                    activity.enter_txt.addTextChangedListener(SearchActivity.getSearchTextWatcher(activity));
                }
            }
        }
    }
}
