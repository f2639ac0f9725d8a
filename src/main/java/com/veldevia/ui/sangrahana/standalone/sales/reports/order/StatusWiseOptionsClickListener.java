/*
 * Shows, when clicked, a list dialog of the screen types from R.array.ScreenTypes for the
 * status-wise orders activity. Item choices go to StatusWiseOptionSelectListener, and Cancel goes
 * to DismissDialogListener2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.R;

final class StatusWiseOptionsClickListener implements View.OnClickListener {

    final StatusWiseOrders orders;

    private StatusWiseOptionsClickListener(StatusWiseOrders statusWiseOrders) {
        this.orders = statusWiseOrders;
    }

    StatusWiseOptionsClickListener(StatusWiseOrders statusWiseOrders, byte b) {
        this(statusWiseOrders);
    }

    public final void onClick(View view) {
        String[] stringArray = this.orders.getResources().getStringArray(R.array.ScreenTypes);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.orders);
        builder.setTitle(this.orders.getTitle().toString());
        // The option listener reaches the activity through this object's orders field, so the
        // field has to be set before the dialog is shown.
        builder.setItems(stringArray, new StatusWiseOptionSelectListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
        builder.show();
    }
}
