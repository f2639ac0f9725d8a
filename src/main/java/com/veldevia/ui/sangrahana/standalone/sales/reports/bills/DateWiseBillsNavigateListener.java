/*
 * Opens a new bills report narrowed to the single day of the tapped date row. onClick copies the
 * DateWiseBills filter through clone(), sets its range to that day and turns off the all-dates
 * flag, then chooses the target screen from the filter's unchecked groups.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DateWiseBillsNavigateListener implements DialogInterface.OnClickListener
{
        final DateWiseBills bills;
        
        private final ExpenseEntry item;
        
        DateWiseBillsNavigateListener(DateWiseBills bills, ExpenseEntry item)
        {
                this.bills = bills;
                this.item = item;
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
                // If clone or parseDate throws, the trace is printed and the switch still runs.
                // data is then null if the clone failed, or partly updated if a later step failed.
                FilterData data = null;
                
                try
                {
                        data = (FilterData) bills.filter.clone();
                        // The range runs from the start to the end of the parsed day, so every
                        // bill on that date falls inside it.
                        data.setDateFrom(ReceiptPrinter.getInstance().startOfDayMillis(ReceiptPrinter.getInstance().parseDate(item.getCategory())));
                        data.setDateTo(ReceiptPrinter.getInstance().endOfDayMillis(ReceiptPrinter.getInstance().parseDate(item.getCategory())));
                        data.setDateAll(false);
                }
                catch(Exception e)
                {
                        e.printStackTrace();
                }
                
                // The dialog index is mapped through getUncheckedGroups, e.g. groups {0, 2, 3}
                // with item 1 picked give code 2 and open TypeWiseBills. Codes outside 0 to 4 open
                // nothing.
                switch (bills.filter.getUncheckedGroups()[which])
                {
                        case 0:
                                bills.startActivity(new Intent(bills, BillsList.class).putExtra("FILTER_DATA", data));
                                break;
                                
                        case 1:
                                bills.startActivity(new Intent(bills, DateWiseBills.class).putExtra("FILTER_DATA", data));
                                break;
                                
                        case 2:
                                bills.startActivity(new Intent(bills, TypeWiseBills.class).putExtra("FILTER_DATA", data));
                                break;
                                
                        case 3:
                                bills.startActivity(new Intent(bills, ClientWiseBills.class).putExtra("FILTER_DATA", data));
                                break;
                        
                        case 4:
                                bills.startActivity(new Intent(bills, StatusWiseBills.class).putExtra("FILTER_DATA", data));
                                break;
                }
        }
}
