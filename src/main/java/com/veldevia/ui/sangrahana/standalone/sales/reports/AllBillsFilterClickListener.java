/*
 * Handles the all-bills check box on the client sales bills screen. When the box becomes checked,
 * it clears the other three filter boxes, resets and locks the date range, and loads every
 * non-cancelled bill for the screen's tycoon into a fresh list adapter. When the box becomes
 * unchecked, it replaces the list with an empty one and leaves the other boxes and buttons as they
 * are. All state lives in fields of the screen, which this listener reads and overwrites.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class AllBillsFilterClickListener implements View.OnClickListener
{
    final ClientSalesBillsScreen screen;

    AllBillsFilterClickListener(final ClientSalesBillsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        // A check box has already toggled when its click listener runs, so isChecked gives the new
        // state and this branch is the just-checked case.
        if (this.screen.billsCheck.isChecked()) {
            this.screen.receiptsCheck.setChecked(false);
            this.screen.receivablesCheck.setChecked(false);
            this.screen.creditCheck.setChecked(false);
            this.screen.fromDateButton.setText("Start Date");
            this.screen.toDateButton.setText("End Date");
            this.screen.searchButton.setEnabled(false);
            this.screen.fromDateButton.setEnabled(false);
            this.screen.toDateButton.setEnabled(false);
            try {
                final ClientSalesBillsScreen billsScreen = this.screen;
                final CursorItemReader database = DataManager.getInstance().getDatabase();
                final ClientSalesBillsScreen screen = this.screen;
                ReceiptPrinter.getInstance();
                // The filter keeps rows whose TO_TYCOON equals the quoted tycoonId and whose
                // STATUS is anything except Cancelled.
                billsScreen.bills = database.queryRecords(screen, 15, null, "TO_TYCOON=" + ReceiptPrinter.quote(this.screen.tycoonId) + " AND STATUS<>\"Cancelled\"", null, null);
            }
            catch (DbException e) {
                e.printStackTrace();
                this.screen.bills = null;
                // On a load failure the user sees this toast and then also the "No bills" toast
                // below, because the list is replaced by an empty one.
                ReceiptPrinter.showShortToast(this.screen, "Could not load bills");
            }
            // This ensures bills is non-null, so the adapter and size() below cannot fail on an
            // error.
            if (this.screen.bills == null) {
                this.screen.bills = new ArrayList<>();
            }
            this.screen.adapter = new ClientBillsAdapter(this.screen, this.screen, this.screen.bills);
            this.screen.setListAdapter(this.screen.adapter);
            if (this.screen.bills.size() == 0) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.screen, "No bills");
            }
        }
        else {
            this.screen.bills = new ArrayList<>();
            this.screen.adapter = new ClientBillsAdapter(this.screen, this.screen, this.screen.bills);
            this.screen.setListAdapter(this.screen.adapter);
        }
    }
}
