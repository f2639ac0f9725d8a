/*
 * Opens the receipts list's option menu as an AlertDialog. The dialog is titled with the
 * activity's title and lists a string array resource, with a Cancel button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.view.View;

final class ReceiptsMenuClickListener implements View.OnClickListener {
    final ReceiptsList list;

    ReceiptsMenuClickListener(ReceiptsList list) {
        this.list = list;
    }

    /**
     * Forwards to the one-argument constructor; the byte is unused.
     */
    ReceiptsMenuClickListener(ReceiptsList list, byte ignored) {
        this(list);
    }

    @Override
    public final void onClick(View view) {
        // The positions of this array are what ReceiptsMenuItemClickListener switches on, so
        // reordering it changes which action each entry runs.
        final String[] items = this.list.getResources().getStringArray(2131230764);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.list);
        builder.setTitle(this.list.getTitle().toString());
        builder.setItems(items, new ReceiptsMenuItemClickListener(this));
        builder.setNegativeButton("Cancel", new ReceiptsMenuCancelListener(this));
        builder.show();
    }
}
