/*
 * View click handler that builds the app's options list dialog. The items come from a string-array
 * resource and the title from a string resource; item taps go to OptionsMenuItemListener and
 * Cancel goes to DismissOptionsListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class OptionsMenuClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    private OptionsMenuClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    OptionsMenuClickListener(SalesOptionsScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        String[] listItems = screen.getResources().getStringArray(2131230755);
        builder.setTitle(screen.getString(2131099649));
        builder.setItems(listItems, new OptionsMenuItemListener(this));
        builder.setNegativeButton("Cancel", new DismissOptionsListener(this));
        builder.show();
    }
}
