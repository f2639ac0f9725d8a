/*
 * Shows or hides the shipment fields on the add-client screen to match the shipping check box.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.LinearLayout;

final class ExtraFieldsVisibilityListener implements View.OnClickListener {

    final AddClientScreen screen;
    private final LinearLayout shipmentLayout;

    ExtraFieldsVisibilityListener(AddClientScreen screen, LinearLayout shipmentLayout) {
        this.screen = screen;
        this.shipmentLayout = shipmentLayout;
    }

    @Override
    public final void onClick(View v) {
        // Reads the box state at click time, so a checked box shows the layout and an unchecked
        // box removes it from layout with GONE.
        if (screen.shippingCheckBox.isChecked()) {
            shipmentLayout.setVisibility(View.VISIBLE);
        } else {
            shipmentLayout.setVisibility(View.GONE);
        }
    }
}
