/*
 * Handles a tap on the chooser screen's filter control by opening a dialog, titled with the
 * screen's title, that offers eight filter choices; a picked row goes to FilterOptionListener and
 * Cancel to DismissDialogClickListener, each given this listener so it can reach the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

final class FilterButtonListener implements View.OnClickListener {
    final ChooseCommoditiesScreen screen;

    private FilterButtonListener(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    FilterButtonListener(ChooseCommoditiesScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // Each label's position is the index that FilterOptionListener switches on, so reordering
        // or inserting labels changes which filter runs.
        String[] aString = {"Items - All", "Items - In Stock", "Items - No Stock", "Items - Low Stock", "Items - Sales",
                "Items - No Sales", "Clear All", "Help"};
        builder.setTitle(screen.getTitle());
        builder.setItems(aString, new FilterOptionListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogClickListener(this));
        builder.show();
    }
}
