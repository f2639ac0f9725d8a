package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.EditText;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final EditClientScreen screen;
    private final EditText searchField;

    SearchFocusListener(EditClientScreen screen, EditText searchField) {
        super();
        this.screen = screen;
        this.searchField = searchField;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // Every focus change, gained or lost, adds one more watcher, and earlier ones stay
        // attached.
        this.searchField.addTextChangedListener(new ExtraFieldTextWatcher(this, view));
    }
}
