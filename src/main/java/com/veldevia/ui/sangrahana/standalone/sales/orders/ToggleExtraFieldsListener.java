/*
 * Shows or hides the remarks input on the add-order-item screen, with the save button's "+" or "-"
 * label serving as the toggle state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ToggleExtraFieldsListener implements View.OnClickListener {
    final AddOrderItemScreen screen;

    ToggleExtraFieldsListener(AddOrderItemScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        // Any label other than "+" counts as expanded, so the next tap hides the input.
        if (screen.saveButton.getText().equals("+")) {
            screen.remarksInput.setVisibility(View.VISIBLE);
            screen.remarksInput.requestFocus();
            screen.saveButton.setText("-");
        } else {
            screen.remarksInput.setVisibility(View.GONE);
            screen.saveButton.setText("+");
        }
    }
}
