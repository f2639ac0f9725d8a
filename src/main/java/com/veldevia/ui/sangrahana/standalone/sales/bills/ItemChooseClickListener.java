package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Opens the item chooser for the bill. Setting 12552 picks the short-code screen over the
 * commodity list.
 */
final class ItemChooseClickListener implements View.OnClickListener {
    final BillItems items;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    ItemChooseClickListener(final BillItems parent) {
        super();
        this.items = parent;
    }

    ItemChooseClickListener(final BillItems parent, final byte unused) {
        this(parent);
    }

    /**
     * Handles click events for this listener.
     *
     * @param view the view being clicked
     */

    @Override
    public final void onClick(final View view) {

        if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.items, 12552))) {
            // Both chooser screens report back under the same request code, 5.
            this.items.startActivityForResult(new Intent(this.items, BillItemChooseOnShortCodeScreen.class), 5);
        } else {
            this.items.startActivityForResult(new Intent(this.items, ChooseCommoditiesScreen.class), 5);
        }
    }
}
