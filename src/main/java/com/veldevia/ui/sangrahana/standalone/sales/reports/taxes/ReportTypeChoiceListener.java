/*
 * Opens a tax report for the month of one Bill. It copies the screen's filter, narrows the copy to
 * that month, and starts the activity chosen by the picked level.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ReportTypeChoiceListener implements
        android.content.DialogInterface.OnClickListener {
    private final Bill bill;

    ReportTypeChoiceListener(MonthWiseTax tax1, Bill item) {

        tax = tax1;
        bill = item;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        FilterData data = null;

        try
        {
            // The date changes go onto the clone rather than tax.filter. The bill's month code
            // from MonthWiseTax.toMonthCode gives the start and end that become from and to.
            data = (FilterData) tax.filter.clone();
            data.setFromDate(ReceiptPrinter.getInstance()
                    .getMonthStart(MonthWiseTax
                            .toMonthCode(bill.getMonth())));
            data.setToDate(ReceiptPrinter.getInstance()
                    .getMonthEnd(MonthWiseTax
                            .toMonthCode(bill.getMonth())));
            data.setAllDates(false);
        }
        catch (Exception e)
        {

            // If any step throws, the trace is printed and data is either null or partly set, and
            // the switch below still runs and sends it.
            e.printStackTrace();
        }

        // which indexes the disabled-levels array, so it must be below that array's length. Level
        // values 0 to 3 pick the activity, and other values start nothing.
        switch (tax.filter.getDisabledLevels()[which])
        {
            case 0: // '\0'
                tax.startActivity((new Intent(tax, TaxesList.class))
                        .putExtra("FILTER_DATA", data));
                break;

            case 1: // '\001'
                tax.startActivity((new Intent(tax, MonthWiseTax.class))
                        .putExtra("FILTER_DATA", data));
                break;

            case 2: // '\002'
                tax.startActivity((new Intent(tax, ClientWiseTax.class))
                        .putExtra("FILTER_DATA", data));
                break;

            case 3: // '\003'
                tax.startActivity((new Intent(tax, CommodityWiseTax.class))
                        .putExtra("FILTER_DATA", data));
                break;
        }
    }

    final MonthWiseTax tax;
}
