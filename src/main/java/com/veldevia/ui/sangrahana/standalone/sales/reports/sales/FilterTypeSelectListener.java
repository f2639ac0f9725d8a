/*
 * Drills down from one client to another sales report for that client alone. It copies the
 * screen's filter, narrows the copy to the given tycoon and opens the report type stored at the
 * clicked position of the filter's disabled group list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;

class FilterTypeSelectListener implements DialogInterface.OnClickListener {

    private final Tycoon tycoon;
    final ClientWiseSales sales;

    FilterTypeSelectListener(ClientWiseSales activity, Tycoon tycoon) {
        sales = activity;
        this.tycoon = tycoon;
    }

    public void onClick(DialogInterface dialog, int which) {
        FilterData filterData = null;
        try {
            // The screen's filter is cloned so the narrowing below leaves it unchanged. If any
            // step throws, the trace is printed and the intent carries whatever filterData holds
            // then, possibly null.
            filterData = (FilterData) sales.filterData.clone();
            filterData.clearClients();
            filterData.addClient(tycoon);
            filterData.setClientAll(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The clicked index picks an entry of the disabled group list, and that entry's value
        // picks the screen. For example, groups {2, 3} and which = 1 give 3, which opens
        // CommodityWiseSales.
        switch (sales.filterData.getDisabledGroups()[which]) {
            case 0:
                sales.startActivity(new Intent(sales, DateWiseSales.class).putExtra("FILTER_DATA", filterData));
                break;
            case 1:
                sales.startActivity(new Intent(sales, ClientWiseSales.class).putExtra("FILTER_DATA", filterData));
                break;
            case 2:
                sales.startActivity(new Intent(sales, CategoryWiseSales.class).putExtra("FILTER_DATA", filterData));
                break;
            case 3:
                sales.startActivity(new Intent(sales, CommodityWiseSales.class).putExtra("FILTER_DATA", filterData));
                break;
            // Values outside 0 to 3 open nothing.
            default:
                break;
        }
    }
}
