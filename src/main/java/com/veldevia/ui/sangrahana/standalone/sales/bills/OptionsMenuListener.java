/*
 * Builds a list dialog titled with the bill screen's title and filled from the bill_options array.
 * Item clicks go to OptionsItemListener and Cancel goes to DialogDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the bill options menu
 */
final class OptionsMenuListener implements View.OnClickListener
{

    final BillScreen screen;

    OptionsMenuListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // The order of entries in bill_options must match the index cases in OptionsItemListener.
        final String[] items = screen.getResources().getStringArray(R.array.bill_options);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(items, new OptionsItemListener(this));
        builder.setNegativeButton("Cancel", new DialogDismissListener(this));
        builder.show();
    }

}
