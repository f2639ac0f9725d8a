/*
 * Handles the Cancel button of the Import Routes confirmation by cancelling the dialog, so
 * OrgCodeAskScreen is not opened and the import goes no further.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class ImportRoutesCancelListener implements android.content.DialogInterface.OnClickListener {

    final RouteSetupImportDialogListener owner;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    ImportRoutesCancelListener(RouteSetupImportDialogListener listener) {
        super();
        owner = listener;
    }
}
