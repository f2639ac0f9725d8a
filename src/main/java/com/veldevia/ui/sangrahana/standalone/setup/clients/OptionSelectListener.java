/*
 * Acts on the item picked from the options list that ShowOptionsListener builds, using the item
 * index as the action. Index 0 opens AddClientScreen for the current route and 1 asks for import
 * confirmation. Indexes 2 to 4 open OrgCodeAskScreen with request codes 1024, 1025 and 1026, the
 * same kinds ExportTask handles. Index 5 asks to confirm deletion when the route has clients. The
 * follow-up dialogs hand off to ImportConfirmListener, CancelOptionListener, DeleteConfirmListener
 * and DeleteCancelListener, which reach the route screen through this listener's owner.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OptionSelectListener implements DialogInterface.OnClickListener {
    /**
     * Its route field is how this class and the listeners it creates reach the screen.
     */
    final ShowOptionsListener owner;

    OptionSelectListener(ShowOptionsListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = null;
        AlertDialog.Builder builder = null;
        // which is the zero-based index of the tapped item in the string array loaded by
        // ShowOptionsListener, so reordering that array changes which action runs.
        switch (which) {
            case 0:
                ReceiptPrinter.getInstance();
                ReceiptPrinter.isUnsupported(this.owner.route);
                intent = new Intent(this.owner.route, AddClientScreen.class);
                // The route id travels as the ROUTE_ID_STRING extra, and request code 1 identifies
                // the add screen's result.
                intent.putExtra("ROUTE_ID_STRING", this.owner.route.routeId);
                this.owner.route.startActivityForResult(intent, 1);
                break;
            case 1:
                ReceiptPrinter.getInstance();
                ReceiptPrinter.isUnsupported(this.owner.route);
                builder = new AlertDialog.Builder(this.owner.route);
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                    builder.setTitle("Flats");
                }
                else {
                    builder.setTitle("Clients");
                }

                builder.setMessage(String.valueOf(this.owner.route.getString(2131099923)));
                // OK goes on to ImportConfirmListener, which asks for the code with request code
                // 3; Cancel only cancels the dialog.
                builder.setPositiveButton("OK", new ImportConfirmListener(this)).setNegativeButton("Cancel", new CancelOptionListener(this));
                builder.show();
                break;
            case 2:
                intent = new Intent(this.owner.route, OrgCodeAskScreen.class);
                this.owner.route.startActivityForResult(intent, 1024);
                break;
            case 3:
                intent = new Intent(this.owner.route, OrgCodeAskScreen.class);
                this.owner.route.startActivityForResult(intent, 1025);
                break;
            case 4:
                intent = new Intent(this.owner.route, OrgCodeAskScreen.class);
                this.owner.route.startActivityForResult(intent, 1026);
                break;
            case 5:
                // A null list and an empty list end in the same toast; a route with zero clients
                // shows the no-clients or no-flats message and no dialog.
                if (this.owner.route.clients != null) {
                    if (this.owner.route.clients.size() != 0) {
                        builder = new AlertDialog.Builder(this.owner.route);
                        ReceiptPrinter.getInstance();
                        if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                            builder.setTitle("Flats");
                        }
                        else {
                            builder.setTitle("Clients");
                        }

                        builder.setMessage(this.owner.route.getString(2131099925));
                        // Yes leads to OrgCodeAskScreen with request code 2 through
                        // DeleteConfirmListener; No cancels.
                        builder.setPositiveButton("Yes", new DeleteConfirmListener(this)).setNegativeButton("No", new DeleteCancelListener(this));
                        builder.show();
                    }
                    else {
                        ReceiptPrinter.getInstance();
                        if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                            ReceiptPrinter.getInstance();
                            ReceiptPrinter.showShortToast(this.owner.route, "No flats to delete.");
                        }
                        else {
                            ReceiptPrinter.getInstance();
                            ReceiptPrinter.showShortToast(this.owner.route, "No clients to delete.");
                        }
                    }
                }
                else {
                    ReceiptPrinter.getInstance();
                    if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(this.owner.route, "No flats to delete.");
                    }
                    else {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(this.owner.route, "No clients to delete.");
                    }
                }
            // Case 5 reaches this empty default, and an index above 5 does nothing.
            default:break;
        }
    }
}
