/*
 * Dismisses a dialog on the clients report screen by cancelling it for whichever button is
 * pressed; the screen reference is stored but not used in the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ClientsReportDialogListener implements DialogInterface.OnClickListener {

    final ClientsReportScreen screen;

    ClientsReportDialogListener(ClientsReportScreen clientsReportScreen) {
        this.screen = clientsReportScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.cancel();
    }
}
