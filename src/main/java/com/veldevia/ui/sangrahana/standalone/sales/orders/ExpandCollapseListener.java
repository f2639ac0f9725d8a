/*
 * Toggles the item screen's detail panel, using the increase button's text as the open or closed
 * state and refreshing the tax details each time the panel opens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ExpandCollapseListener implements View.OnClickListener {
    final EditOrderItemScreen screen;

    ExpandCollapseListener(EditOrderItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Any text other than "+" counts as open, so the click then collapses the panel.
        if (screen.increaseButton.getText().equals("+")) {
            screen.increaseButton.setText("-");
            screen.detailsLayout.setVisibility(View.VISIBLE);
            EditOrderItemScreen.showTaxDetails(screen);
        } else {
            screen.increaseButton.setText("+");
            screen.detailsLayout.setVisibility(View.GONE);
        }
    }
}
