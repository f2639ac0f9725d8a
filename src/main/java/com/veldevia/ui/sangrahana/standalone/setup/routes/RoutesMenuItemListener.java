/*
 * Carries out the option picked from the routes menu built by RoutesMenuClickListener, where which
 * indexes its list: 0 Add New, 1 Import XLS, 2 Export XLS, 3 Mail XLS, 4 View XLS, 5 Delete All.
 * Add opens AddRouteScreen directly; the other options go through OrgCodeAskScreen, either at once
 * or after a confirmation dialog, and the request code tells Routes which action to continue.
 * Delete All also overwrites routeList and items on the Routes screen, which other classes here
 * read.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * On menu item click of menu on routes activity
 */
final class RoutesMenuItemListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the Routes screen through menu.routes, used as Context, as the activity that
     * receives results and as the holder of shared lists.
     */
    final RoutesMenuClickListener menu;

    RoutesMenuItemListener(final RoutesMenuClickListener listener) {
        this.menu = listener;
    }

    public final void onClick(final DialogInterface dialog, final int which) {

        // which is the index into the menu options
        switch (which) {
            // Request code 1 returns to the Routes screen, and the intent carries the extra "WHICH
            // SCREEN" with value 271.
            case 0: {
                this.menu.routes
                        .startActivityForResult(
                                new Intent(this.menu.routes,
                                        AddRouteScreen.class)
                                        .putExtra(
                                                "WHICH SCREEN",
                                                271),
                                1);
                break;
            }

            // Import needs a confirmation first: OK goes to ImportConfirmListener (request code
            // 3), Cancel to ImportCancelListener.
            case 1: {
                final AlertDialog.Builder alertBox = new AlertDialog.Builder(
                        this.menu.routes);
                if (ReceiptPrinter.getInstance().isFlagThreeSet(
                        this.menu.routes)) {
                    alertBox.setTitle("Blocks");
                } else {
                    alertBox.setTitle("Routes");
                }
                alertBox.setMessage(this.menu.routes
                        .getString(2131099922));
                alertBox.setPositiveButton("OK",
                        new ImportConfirmListener(this)).setNegativeButton(
                        "Cancel", new ImportCancelListener(this));
                alertBox.show();
                break;
            }

            // 1024, 1025 and 1026 match the action codes ExportRoutesTask switches on: plain
            // export, export for mail and export for viewing.
            case 2: {
                this.menu.routes.startActivityForResult(new Intent(
                        this.menu.routes, OrgCodeAskScreen.class),
                        1024);
                break;
            }

            case 3: {
                this.menu.routes.startActivityForResult(new Intent(
                        this.menu.routes, OrgCodeAskScreen.class),
                        1025);
                break;
            }

            case 4: {
                this.menu.routes.startActivityForResult(new Intent(
                        this.menu.routes, OrgCodeAskScreen.class),
                        1026);
                break;
            }

            // Reloads routeList sorted by ROUTE_NAME before deciding; if that query throws,
            // routeList keeps its previous value and the empty check below uses it.
            case 5: {
                // check if any data exist
                try {
                    this.menu.routes.routeList = DataManager.getInstance()
                            .getDatabase().queryRecords(this.menu.routes,
                                    50, null, null, null,
                                    "ROUTE_NAME");
                } catch (DbException e) {
                    e.printStackTrace();
                }

                // check if any clients exist under the route

                if (this.menu.routes.routeList == null
                        || this.menu.routes.routeList.size() == 0) {
                    // A null or empty list ends here with a toast, and no dialog is shown.
                    if (ReceiptPrinter.getInstance().isFlagThreeSet(
                            this.menu.routes)) {
                        ReceiptPrinter.getInstance().showShortToast(
                                this.menu.routes, "No blocks to delete.");
                    } else {
                        ReceiptPrinter.getInstance().showShortToast(
                                this.menu.routes, "No routes to delete.");
                    }
                } else {

                    try {
                        // The lookup is keyed on selectedRouteId, not on each route in routeList,
                        // and keeps only rows with a non-null ROUTE_NAME, sorted by it.
                        this.menu.routes.items = DataManager.getInstance()
                                .getDatabase().queryRecords(
                                        this.menu.routes,
                                        3,
                                        null,
                                        "ROUTE_ID_STRING = "
                                                + ReceiptPrinter
                                                .getInstance()
                                                .quote(
                                                        this.menu.routes.selectedRouteId)
                                                + " AND ROUTE_NAME Is NOT NULL", null,
                                        "ROUTE_NAME");
                    } catch (DbException db) {
                        db.printStackTrace();
                        break;
                    }

                    // Deletion is offered only when that lookup finds nothing. A failed lookup
                    // offers nothing. OK continues through OrgCodeAskScreen with
                    // request code 2.
                    if (this.menu.routes.items == null
                            || this.menu.routes.items.size() == 0) {
                        final AlertDialog.Builder alertBox = new AlertDialog.Builder(
                                this.menu.routes);
                        if (ReceiptPrinter.getInstance().isFlagThreeSet(
                                this.menu.routes)) {
                            alertBox.setTitle("Blocks");
                        } else {
                            alertBox.setTitle("Routes");
                        }
                        alertBox.setMessage(this.menu.routes
                                .getString(2131099925));
                        alertBox.setPositiveButton("OK",
                                new DeleteConfirmListener(this))
                                .setNegativeButton("Cancel",
                                        new DeleteCancelListener(this));
                        alertBox.show();
                    } else {
                        // Any matching row blocks deletion; the notice's only button closes it
                        // through DeleteBlockedNoticeListener.
                        final AlertDialog.Builder alertBox = new AlertDialog.Builder(
                                this.menu.routes);
                        if (ReceiptPrinter.getInstance().isFlagThreeSet(
                                this.menu.routes)) {
                            alertBox.setTitle("Blocks");
                            alertBox
                                    .setMessage("Can not delete block until flats exist under it.");
                        } else {
                            alertBox.setTitle("Routes");
                            alertBox
                                    .setMessage("Can not delete route until clients exist under it.");
                        }
                        alertBox.setNeutralButton("OK",
                                new DeleteBlockedNoticeListener(this));
                        alertBox.show();
                    }
                }
                break;
            }
        }
    }

}
