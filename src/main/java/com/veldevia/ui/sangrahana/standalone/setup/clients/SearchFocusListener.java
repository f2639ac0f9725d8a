/*
 * Keeps one ExtraFieldTextWatcher on a search field of EditClientScreen, recreating it bound to
 * whichever view's focus changed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.EditText;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final EditClientScreen screen;
    private final EditText searchField;
    private ExtraFieldTextWatcher watcher;

    SearchFocusListener(EditClientScreen screen, EditText searchField) {
        super();
        this.screen = screen;
        this.searchField = searchField;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // Every focus change, gained or lost, replaces the previously attached watcher.
        if (this.watcher != null) {
            // Removing the old watcher first keeps watchers from piling up on the field across
            // focus changes.
            this.searchField.removeTextChangedListener(this.watcher);
        }
        this.watcher = new ExtraFieldTextWatcher(this, view);
        this.searchField.addTextChangedListener(this.watcher);
    }
}
