/*
 * Handles a choice from a per-client action list on the clients report screen. The chosen index
 * either opens one of three client-specific screens, each given the client's id in the "TYCOON_ID"
 * extra, or shows a credit summary dialog. The screen and client are fixed at construction, so one
 * instance serves exactly one client.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.sales.ClientSalesPendingBills;

final class ClientActionsListener implements DialogInterface.OnClickListener {

    final ClientsReportScreen screen;
    private final Tycoon client;

    ClientActionsListener(ClientsReportScreen clientsReportScreen, Tycoon client) {
        this.screen = clientsReportScreen;
        this.client = client;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 opens bills, 1 opens transactions, 2 opens pending bills and 3 shows credit
        // info; any other index does nothing.
        switch (which) {
            case 0:
                Intent intent = new Intent(this.screen, ClientSalesBillsScreen.class);
                intent.putExtra("TYCOON_ID", this.client.getTycoonId());
                this.screen.startActivity(intent);
                return;
            case 1:
                Intent transactionsIntent = new Intent(this.screen, ClientSalesTransactionListScreen.class);
                transactionsIntent.putExtra("TYCOON_ID", this.client.getTycoonId());
                this.screen.startActivity(transactionsIntent);
                // Only this branch cancels the list dialog itself after starting the activity.
                dialogInterface.cancel();
                return;
            case 2:
                Intent pendingBillsIntent = new Intent(this.screen, ClientSalesPendingBills.class);
                // Only this branch adds a second extra, "REQUEST" set to "CLIENT_SCREEN",
                // alongside the client id.
                pendingBillsIntent.putExtra("REQUEST", "CLIENT_SCREEN");
                pendingBillsIntent.putExtra("TYCOON_ID", this.client.getTycoonId());
                this.screen.startActivity(pendingBillsIntent);
                return;
            case 3:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
                builder.setTitle("Credit Info");
                // The message is two lines, the client's display name after "Client Name: " and
                // then the credit limit in its default string form after "Credit: ".
                builder.setMessage(new StringBuffer().append("Client Name: ").append(this.client.getDisplayName()).append("\n").append("Credit: ").append(this.client.getCreditLimit()).toString());
                builder.setNeutralButton("OK", new ClientInfoDialogListener(this));
                builder.show();
                return;
            default:
                return;
        }
    }
}
