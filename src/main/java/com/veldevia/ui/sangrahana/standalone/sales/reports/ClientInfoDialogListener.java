/*
 * Closes the credit info dialog that ClientActionsListener shows by cancelling it when OK is
 * pressed; the owner reference is stored but not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ClientInfoDialogListener implements DialogInterface.OnClickListener {

    final ClientActionsListener owner;

    ClientInfoDialogListener(ClientActionsListener parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int postition) {
        dialogInterface.cancel();
    }
}
