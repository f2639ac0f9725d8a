/*
 * Checks whether a client has linked records before going on to OrgCodeAskScreen. It stores the
 * client's id as the screen's selectedId and runs two queries for rows whose TO_TYCOON equals that
 * id. If either query returned a list, it shows a toast and stops. Only when both results are null
 * does it open OrgCodeAskScreen with request code 5, and the screen's result handling then acts on
 * selectedId.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ClientDeleteCheckListener implements DialogInterface.OnClickListener {
    private final Tycoon client;
    final RouteClientLongClickListener owner;

    ClientDeleteCheckListener(RouteClientLongClickListener owner, Tycoon client) {
        super();
        this.owner = owner;
        this.client = client;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ArrayList transactions = null;
        // selectedId is set before the queries and stays set whatever the outcome, so the screen
        // that receives request code 5 finds this client's id.
        this.owner.route.selectedId = this.client.getTycoonId();
        ArrayList bills = null;
        try {
            ReceiptPrinter.getInstance();
            // The id goes through ReceiptPrinter.quote before it is placed in the TO_TYCOON
            // condition, and both record types use the same condition.
            bills = CursorItemReader.getInstance().queryRecords(this.owner.route, 15, null, "TO_TYCOON = " + ReceiptPrinter.quote(this.owner.route.selectedId), null, null);
            ReceiptPrinter.getInstance();
            transactions = CursorItemReader.getInstance().queryRecords(this.owner.route, 17, null, "TO_TYCOON = " + ReceiptPrinter.quote(this.owner.route.selectedId), null, null);
        }
        catch (DbException e) {
            // A DbException is only printed; any list not yet assigned stays null, and the checks
            // below treat it as having no records.
            e.printStackTrace();
        }

        // Transactions are checked before bills, so a client with both gets the transactions
        // message; the flag picks flat or client wording.
        if (transactions != null) {
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showLongToast(this.owner.route, "There are some transactions transaction for this flat");
            }
            else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showLongToast(this.owner.route, "There are some transactions transaction for this client");
            }
        }
        else if (bills != null) {
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(this.owner.route)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showLongToast(this.owner.route, "There are some Bills for this flat.");
            }
            else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showLongToast(this.owner.route, "There are some Bills for this client.");
            }
        }
        else {
            this.owner.route.startActivityForResult(new Intent(this.owner.route, OrgCodeAskScreen.class), 5);
        }
    }
}
