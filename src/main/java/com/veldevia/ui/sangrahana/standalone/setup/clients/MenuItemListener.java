/*
 * Acts on the item picked from the clients menu that ClientsMenuClickListener builds, by its index
 * in the menu array. Indexes 0, 2, 3 and 4 start another screen for a result. Index 1 asks for
 * confirmation first, and index 5 confirms before a deletion request. Each started screen reports
 * back to the clients screen under the request code given here.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class MenuItemListener implements DialogInterface.OnClickListener {

    final ClientsMenuClickListener menu;

    MenuItemListener(ClientsMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which is the position in the string array passed to setItems; positions above 5 do
        // nothing.
        switch (which) {
            case 0:
                ReceiptPrinter.getInstance();
                ReceiptPrinter.isUnsupported(menu.screen);
                final Intent addIntent = new Intent(menu.screen, AddClientScreen.class);
                // Request code 1 marks a return from the add-client screen.
                menu.screen.startActivityForResult(addIntent, 1);
                break;
            case 1:
                ReceiptPrinter.getInstance();
                ReceiptPrinter.isUnsupported(menu.screen);
                final AlertDialog.Builder builder = new AlertDialog.Builder(menu.screen);
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(menu.screen))
                    builder.setTitle("Flats");
                else
                    builder.setTitle("Clients");
                // Confirmation before import. OK cancels this dialog and opens OrgCodeAskScreen
                // under request code 3, while Cancel only closes it.
                builder.setMessage(new StringBuilder(String.valueOf(menu.screen.getString(2131099923))).toString());
                builder.setPositiveButton("OK", new ConfirmOrgCodeListener(this)).setNegativeButton("Cancel", new CancelListener(this));
                builder.show();
                break;
            case 2:
                // Codes 1024, 1025 and 1026 are the same values that ExportTask2 switches on as
                // its modes.
                final Intent export = new Intent(menu.screen, OrgCodeAskScreen.class);
                menu.screen.startActivityForResult(export, 1024);
                break;
            case 3:
                final Intent exportUnpaid = new Intent(menu.screen, OrgCodeAskScreen.class);
                menu.screen.startActivityForResult(exportUnpaid, 1025);
                break;
            case 4:
                final Intent openExports = new Intent(menu.screen, OrgCodeAskScreen.class);
                menu.screen.startActivityForResult(openExports, 1026);
                break;
            case 5:
                // A null list and an empty list are treated alike, so the confirmation only
                // appears when at least one record is loaded.
                if (menu.screen.tycoons == null || menu.screen.tycoons.size() == 0) {
                    ReceiptPrinter.getInstance();
                    if (ReceiptPrinter.isFlagThreeSet(menu.screen)) {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(menu.screen, "No flats to delete.");
                    } else {
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(menu.screen, "No clients to delete.");
                    }
                } else {
                    final AlertDialog.Builder builder3 = new AlertDialog.Builder(menu.screen);
                    ReceiptPrinter.getInstance();
                    if (ReceiptPrinter.isFlagThreeSet(menu.screen))
                        builder3.setTitle("Flats");
                    else
                        builder3.setTitle("Clients");
                    builder3.setMessage(menu.screen.getString(2131099925));
                    // Yes opens OrgCodeAskScreen under request code 2, and No cancels the dialog
                    // without starting anything.
                    builder3.setPositiveButton("Yes", new OrgCodeRequestListener(this)).setNegativeButton("No", new DismissCancelListener(this));
                    builder3.show();
                }
                break;
        }
    }
}
