/*
 * Carries out the option picked in the pending-bills dialog for the SalesPendingBills screen
 * reached through listener.screen. The first option totals the amounts across every listed date.
 * It counts matching bills by running, for each date, the same query the list adapter uses, then
 * opens BillsSummary with those totals and, when a date filter is active, the date range. The
 * other three options open AgentOrOrgCodeAskScreen for a result, each with its own request code,
 * so the screen's result handling decides what happens next.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Handles the options dialog of the pending-bills list. The item index picks the action.
 */
final class PendingBillsDialogListener
        implements DialogInterface.OnClickListener {
    final MoreClickListener listener;

    PendingBillsDialogListener(MoreClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                // Example: two dates with amounts 100 and 250 whose queries return 3 bills and 1
                // bill give amount 350 and billCount 4.
                float amount = 0.0F;
                int billCount = 0;
                for (int j = 0; j < listener.screen.bills.size(); j++) {
                    // Each date's amount is added before its query runs, so it counts even when
                    // the query fails.
                    amount += ((ExpenseEntry) listener.screen.bills.get(j)).getAmount();
                    ArrayList list;
                    // Same condition and query as PendingBillsAdapter.getView, so the summary
                    // count matches the per-row Bills figures.
                    if (listener.screen.titleView.getText().toString().contains("Due")) {
                        try {
                            CursorItemReader database = DataManager.getInstance().getDatabase();
                            SalesPendingBills activity = listener.screen;
                            ReceiptPrinter.getInstance();
                            String date = ReceiptPrinter.quote(((ExpenseEntry) listener.screen.bills.get(j)).getCategory());
                            ReceiptPrinter.getInstance();
                            list = database.queryRecords(activity, 15, null,
                                    "DUE_DATE = " + date + " AND BALANCE_AMOUNT > 0 AND STATUS <> "
                                    + ReceiptPrinter.quote("Cancelled"), null, "DATE_TIME DESC");
                        } catch (DbException exception) {
                            // A failed query is printed and that date adds no bills, while its
                            // amount has already been counted.
                            exception.printStackTrace();
                            list = null;
                        }
                    } else {
                        try {
                            CursorItemReader database = DataManager.getInstance().getDatabase();
                            SalesPendingBills activity = listener.screen;
                            ReceiptPrinter.getInstance();
                            String date = ReceiptPrinter.quote(((ExpenseEntry) listener.screen.bills.get(j)).getCategory());
                            ReceiptPrinter.getInstance();
                            list = database.queryRecords(activity, 15, null,
                                    "BILL_DATE = " + date + " AND BALANCE_AMOUNT > 0 AND STATUS <> "
                                    + ReceiptPrinter.quote("Cancelled"), null, "DATE_TIME DESC");
                        } catch (DbException exception) {
                            exception.printStackTrace();
                            list = null;
                        }
                    }
                    if (list != null) {
                        billCount += list.size();
                    }
                }
                // With a date filter active, the range is also passed as FROM_DATE and TO_DATE
                // extras; otherwise only the count and amount are sent.
                if (listener.screen.dateFilterActive) {
                    listener.screen.startActivity(new Intent(listener.screen, BillsSummary.class)
                            .putExtra("FROM_DATE", listener.screen.fromDate).putExtra("TO_DATE", listener.screen.toDate)
                            .putExtra("BILL_COUNT", billCount).putExtra("AMOUNT", amount));
                    break;
                }
                listener.screen.startActivity(new Intent(listener.screen, BillsSummary.class)
                        .putExtra("BILL_COUNT", billCount).putExtra("AMOUNT", amount));
                break;
            }
            // Request codes 1026, 1024 and 1025 tell the three options apart when
            // AgentOrOrgCodeAskScreen returns; 1024 and 1025 are the values the export and mail
            // tasks pass to exportXls.
            case 1:
                listener.screen.startActivityForResult(new Intent(listener.screen, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            case 2:
                listener.screen.startActivityForResult(new Intent(listener.screen, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            case 3:
                listener.screen.startActivityForResult(new Intent(listener.screen, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            // Any other index does nothing.
            default:
                break;
        }
    }
}
