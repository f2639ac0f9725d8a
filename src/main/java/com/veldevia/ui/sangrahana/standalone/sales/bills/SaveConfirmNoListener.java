/*
 * Answers No to saving the customer: it closes the dialog and enables the add-customer button so
 * it can be pressed again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Close the dialog and enable the button
 */
final class SaveConfirmNoListener implements DialogInterface.OnClickListener {

    final SaveCustomerClickListener parent;

    SaveConfirmNoListener(SaveCustomerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.screen.addTycoonButton.setEnabled(true);
    }
}
