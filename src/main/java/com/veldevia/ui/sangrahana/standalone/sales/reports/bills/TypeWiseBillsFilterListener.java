/*
 * Handles a pick from a dialog listing the unchecked groups for one TypeWiseBills row. It clones
 * the screen's filter, limits its types to that row's type, and opens the report screen for the
 * chosen group with the clone as FILTER_DATA.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ExpenseEntry;

final class TypeWiseBillsFilterListener implements DialogInterface.OnClickListener {
    final TypeWiseBills bills;
    private final ExpenseEntry item;

    TypeWiseBillsFilterListener(TypeWiseBills bills, ExpenseEntry expenseentry) {
        this.bills = bills;
        item = expenseentry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stays null if clone throws; the started screen then gets a null FILTER_DATA.
        FilterData filterdata = null;
        FilterData filterdata1;
        try {
            filterdata1 = (FilterData)bills.filter.clone();
            filterdata = filterdata1;
            // The clone keeps only the one type added below.
            filterdata1.clearTypes();
            // getQuantity is passed as the type value; 1 is labelled Cash, and any other value,
            // such as 2 or 0, is labelled Credit.
            if (item.getQuantity() == 1) {
                filterdata1.addType(item.getQuantity(), "Cash");
            } else {
                filterdata1.addType(item.getQuantity(), "Credit");
            }
            filterdata1.setTypeAll(false);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // which indexes the still unchecked groups. For example, which = 0 with unchecked groups {2, 4}
        // opens TypeWiseBills.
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

        // Groups outside 0 to 4 open nothing.
        default:
            return;
        }
    }
}
