/*
 * Shows the Import Routes confirmation on RouteSetupOptionScreen, with its message taken from a
 * string resource. OK goes to ImportRoutesOkListener, which opens OrgCodeAskScreen with request
 * code 6. Cancel goes to ImportRoutesCancelListener, which cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.view.View;

final class RouteSetupImportDialogListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle("Import Routes");
        builder.setMessage(screen.getString(0x7f060111)).setPositiveButton("OK", new ImportRoutesOkListener(this)).setNegativeButton("Cancel", new ImportRoutesCancelListener(this));
        builder.show();
    }

    RouteSetupImportDialogListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
