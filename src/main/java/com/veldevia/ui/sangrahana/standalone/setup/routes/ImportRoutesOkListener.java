/*
 * Handles the OK button of the Import Routes confirmation by opening OrgCodeAskScreen from the
 * route setup screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ImportRoutesOkListener implements android.content.DialogInterface.OnClickListener {

    final RouteSetupImportDialogListener owner;

    public final void onClick(DialogInterface dialog, int button) {
        // Request code 6 identifies this request when the result returns to the setup screen's
        // onActivityResult.
        owner.screen.startActivityForResult(new Intent(owner.screen, OrgCodeAskScreen.class), 6);
    }

    ImportRoutesOkListener(RouteSetupImportDialogListener listener) {
        super();
        owner = listener;
    }
}
