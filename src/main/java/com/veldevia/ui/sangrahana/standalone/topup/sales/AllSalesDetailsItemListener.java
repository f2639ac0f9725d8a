/*
 * Opens the date-wise detail screen for the operator picked from a list dialog on the all-sales
 * screen. It copies the screen's filter and marks the copy as not covering all dates. It then maps
 * the picked position to an operator code and starts the matching activity, passing the selected
 * date, the filter copy and the report type as extras.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

final class AllSalesDetailsItemListener
    implements android.content.DialogInterface.OnClickListener
{

    AllSalesDetailsItemListener(AllTopupSales alltopupsales)
    {
        super();
        allSales = alltopupsales;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        FilterData filterdata = allSales.filterData;
        try
        {
            // Working on a clone keeps setAllDates(false) from changing the screen's own
            // filterData. If cloning throws, filterdata still points at the original, which is
            // then sent without that change.
            filterdata = (FilterData)allSales.filterData.clone();
            filterdata.setAllDates(false);
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            clonenotsupportedexception.printStackTrace();
        }
        // The position is looked up through getHiddenIndices(), so it must be inside that array.
        // Codes 1 to 5 each open their own screen, and any other code opens nothing.
        switch(allSales.filterData.getHiddenIndices()[which])
        {
        case 1:
            // Example: if getHiddenIndices() is {2, 4}, position 1 yields code 4 and opens
            // DatewiseIdeaDetails.
            allSales.startActivity((new Intent(allSales, DatewiseAircelDetails.class)).putExtra("DATE", allSales.selectedDate).putExtra("FILTER_DATA", filterdata).putExtra("TYPE", allSales.reportType.toString()));
            break;
        case 2:
            allSales.startActivity((new Intent(allSales, DatewiseAirtelDetails.class)).putExtra("DATE", allSales.selectedDate).putExtra("FILTER_DATA", filterdata).putExtra("TYPE", allSales.reportType.toString()));
            break;
        case 3:
            allSales.startActivity((new Intent(allSales, DatewiseDocomoDetails.class)).putExtra("DATE", allSales.selectedDate).putExtra("FILTER_DATA", filterdata).putExtra("TYPE", allSales.reportType.toString()));
            break;
        case 4:
            allSales.startActivity((new Intent(allSales, DatewiseIdeaDetails.class)).putExtra("DATE", allSales.selectedDate).putExtra("FILTER_DATA", filterdata).putExtra("TYPE", allSales.reportType.toString()));
            break;
        case 5:
            allSales.startActivity((new Intent(allSales, DatewiseVodafoneDetails.class)).putExtra("DATE", allSales.selectedDate).putExtra("FILTER_DATA", filterdata).putExtra("TYPE", allSales.reportType.toString()));
            break;
        default:
            break;
        }
    }

    final AllTopupSales allSales;
}
