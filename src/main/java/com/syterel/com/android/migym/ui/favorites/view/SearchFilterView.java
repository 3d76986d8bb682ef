/*
 * Turns an existing EditText and a cancel TextView into a search box. The constructor sets the
 * hint. setupSearchFilter shows the layout, applies the theme colours and installs the editor and
 * click handlers. Both handlers skip the listener while none is set, so
 * setSearchFilterViewListener may be called before or after setup.
 */
package com.syterel.com.android.migym.ui.favorites.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import com.syterel.com.android.migym.ui.favorites.interfaces.SearchFilterListener;
import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.app.keyboard.KeyboardHelper;

/**
 * A search box with a cancel text: the keyboard's search action hands the typed text to the
 * listener, cancel clears the box and tells the listener.
 */
public class SearchFilterView {

    private final EditText searchInput;
    private final TextView cancelText;
    private final Activity activity;
    /**
     * Not final and may be null; both handlers check it before calling it.
     */
    private SearchFilterListener searchFilterListener;

    /**
     * The action bar, view and flags in the middle are not used by the search itself.
     */
    public SearchFilterView(EditText searchInput, TextView cancelText, Activity activity, ActionBar actionBar,
                            View view, boolean flag, boolean otherFlag, String hint) {
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.activity = activity;
        searchInput.setHint(hint);
    }

    public void setupSearchFilter(ViewBinding layoutBinding, LinearLayout mainLayout) {
        layoutBinding.getRoot().setVisibility(View.VISIBLE);
        mainLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
        searchInput.setTextColor(MiGymColorUtil.getTextColor());
        cancelText.setTextColor(MiGymColorUtil.getTextColor());
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Single line, so Enter adds no newline and the keyboard offers the search action.
        searchInput.setSingleLine(true);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware keyboard sends Enter as a key event without the search action id. Only
            // the key-down counts, so one press does not search twice.
            boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !isEnter) {
                return false;
            }
            String query = searchInput.getText().toString().trim();
            // The text is trimmed first, so a query of only spaces is ignored; the action is still
            // consumed.
            if (!query.isEmpty() && searchFilterListener != null) {
                KeyboardHelper.hideKeyboard(activity, searchInput);
                searchFilterListener.onSearchButtonClicked(query);
            }
            // True marks the action as handled, so the keyboard does not run its default action as
            // well.
            return true;
        });
        cancelText.setOnClickListener(v -> {
            // The box is emptied and the keyboard hidden before the listener is told.
            clearSearchField();
            KeyboardHelper.hideKeyboard(activity, searchInput);
            if (searchFilterListener != null) {
                searchFilterListener.onCancelSearchClicked();
            }
        });
    }

    public void setSearchFilterViewListener(SearchFilterListener searchFilterListener) {
        this.searchFilterListener = searchFilterListener;
    }

    public void clearSearchField() {
        searchInput.setText("");
    }
}
