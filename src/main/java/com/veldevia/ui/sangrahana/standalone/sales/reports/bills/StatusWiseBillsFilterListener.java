/*
 * Handles a pick from a dialog whose items are the filter's unchecked groups, for one status row.
 * It clones the screen's filter, narrows it to that row's status, and opens the report screen for
 * the chosen group with the narrowed filter as FILTER_DATA. Groups map to screens as 0 BillsList,
 * 1 DateWiseBills, 2 TypeWiseBills, 3 ClientWiseBills and 4 StatusWiseBills.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ExpenseEntry;

final class StatusWiseBillsFilterListener implements DialogInterface.OnClickListener {
    final StatusWiseBills bills;
    /**
     * The row entry whose category is used as the status to filter on.
     */
    private final ExpenseEntry item;

    StatusWiseBillsFilterListener(StatusWiseBills bills, ExpenseEntry expenseentry) {
        this.bills = bills;
        item = expenseentry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stays null if cloning throws, and the screen is then started with a null FILTER_DATA; if
        // a later edit throws, the partly edited clone is sent.
        FilterData filterdata = null;
        FilterData filterdata1;
        try {
            filterdata1 = (FilterData)bills.filter.clone();
            filterdata = filterdata1;
            // The row's status text serves as both status arguments. The clone also stops covering all
            // statuses.
            filterdata1.addStatus(item.getCategory(), item.getCategory());
            filterdata1.setStatusAll(false);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // which indexes the groups still unchecked, not report types. For example, which = 1 with
        // unchecked groups {0, 3} opens ClientWiseBills.
        switch (bills.filter.getUncheckedGroups()[which]) {
        case 0:
            bills.startActivity((new Intent(bills, BillsList.class)).putExtra("FILTER_DATA", filterdata));
            break;

        case 1:
            bills.startActivity((new Intent(bills, DateWiseBills.class)).putExtra("FILTER_DATA", filterdata));
            break;

        case 2:
            bills.startActivity((new Intent(bills, TypeWiseBills.class)).putExtra("FILTER_DATA", filterdata));
            break;

        case 3:
            bills.startActivity((new Intent(bills, ClientWiseBills.class)).putExtra("FILTER_DATA", filterdata));
            break;

        case 4:
            bills.startActivity((new Intent(bills, StatusWiseBills.class)).putExtra("FILTER_DATA", filterdata));
            break;

        // Group numbers outside 0 to 4 start no screen.
        default:
            return;
        }
    }
}
