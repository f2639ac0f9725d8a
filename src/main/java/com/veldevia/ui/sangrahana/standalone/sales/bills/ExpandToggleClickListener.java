package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Shows or hides the price field, using the button's own "+" or "-" text as the state.
 */
final class ExpandToggleClickListener
        implements View.OnClickListener {

    final AddBillItemScreen screen;

    /**
     * Creates a new instance of the listener.
     *
     * @param parent the parent screen element
     */

    ExpandToggleClickListener(final AddBillItemScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles click event for the listener.
     *
     * @param view the view being clicked
     */

    @Override
    public final void onClick(final View view) {

        // Any text other than "+" counts as expanded, so the tap collapses the field.
        if (this.screen.chooseTaxButton.getText().equals("+")) {

            this.screen.priceEdit.setVisibility(View.VISIBLE);
            this.screen.priceEdit.requestFocus();
            this.screen.chooseTaxButton.setText("-");

        } else {

            this.screen.priceEdit.setVisibility(View.GONE);
            this.screen.chooseTaxButton.setText("+");
        }
    }
}
