/*
 * Toggles the summary panel on each click. The clear button's "+" or "-" label is the only record
 * of whether the panel is open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Shows or hides the summary panel and updates the totals.
 */
final class AddBillToggleClickListener implements
		View.OnClickListener {
    final AddBillItemScreen screen;

    AddBillToggleClickListener(AddBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen.clearButton.getText().equals("+")) {
            screen.clearButton.setText("-");
            screen.summaryLayout.setVisibility(View.VISIBLE);
        } else {
            screen.clearButton.setText("+");
            screen.summaryLayout.setVisibility(View.GONE);
        }
        // Totals are recomputed on both branches, after the panel state has changed.
        screen.updateTotals();
    }
}
