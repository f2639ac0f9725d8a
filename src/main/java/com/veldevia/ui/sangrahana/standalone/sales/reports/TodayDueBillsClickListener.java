/*
 * Handles the receipts check box on the client sales bills screen, which here lists bills due
 * today. When the box is checked, it clears the other three filter boxes, locks search and both
 * date buttons, labels both date buttons with today's date, and loads the tycoon's non-cancelled
 * bills whose DUE_DATE equals that date. When it is unchecked, the list is emptied. Results,
 * adapter and filter state are all held in the screen's fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

final class TodayDueBillsClickListener implements View.OnClickListener
{
    final ClientSalesBillsScreen screen ;

    TodayDueBillsClickListener(final ClientSalesBillsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        if (this.screen.receiptsCheck.isChecked()) {
            this.screen.billsCheck.setChecked(false);
            this.screen.receivablesCheck.setChecked(false);
            this.screen.creditCheck.setChecked(false);
            this.screen.searchButton.setEnabled(false);
            this.screen.fromDateButton.setEnabled(false);
            this.screen.toDateButton.setEnabled(false);
            final SimpleDateFormat dateFmt = new SimpleDateFormat("dd/MM/yyyy");
            // This date is dd/MM/yyyy with a four-digit year, unlike the dd/MM/yy date pickers,
            // and the query requires DUE_DATE to equal this exact string.
            final String date = dateFmt.format(new Date(Calendar.getInstance().getTimeInMillis()));
            this.screen.fromDateButton.setText(dateFmt.format(new Date(Calendar.getInstance().getTimeInMillis())));
            this.screen.toDateButton.setText(dateFmt.format(new Date(Calendar.getInstance().getTimeInMillis())));
            ReceiptPrinter.getInstance();
            ReceiptPrinter.startOfDayMillis();
            ReceiptPrinter.getInstance();
            ReceiptPrinter.endOfDayMillis();
            try {
                final ClientSalesBillsScreen billsScreen = this.screen;
                final CursorItemReader database = DataManager.getInstance().getDatabase();
                final ClientSalesBillsScreen screen = this.screen;
                ReceiptPrinter.getInstance();
                billsScreen.bills = database.queryRecords(screen, 15, null, "TO_TYCOON=" + ReceiptPrinter.quote(this.screen.tycoonId) + " AND DUE_DATE=\"" + date + "\" AND STATUS<>\"Cancelled\"", null, null);
            }
            catch (DbException e) {
                e.printStackTrace();
                // Unlike the all-bills filter, a query failure shows no error toast; the empty
                // list leads only to the "No bills" toast below.
                this.screen.bills = new ArrayList<>();
            }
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
            // Unchecking clears the list but leaves the other boxes, the date labels and the
            // disabled buttons as they are.
            this.screen.bills = new ArrayList<>();
            this.screen.adapter = new ClientBillsAdapter(this.screen, this.screen, this.screen.bills);
            this.screen.setListAdapter(this.screen.adapter);
        }
    }
}
