/*
 * Handles a choice in a dialog opened for one tax. It copies the screen's current filter, narrows
 * the copy to just that tax and opens the drill-down screen for the chosen level, passing the copy
 * as the FILTER_DATA extra. The which index is mapped through getDisabledLevels to a level from 0
 * to 3; any other level opens nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.TradeRecord;

final class TaxReportOptionClickListener implements DialogInterface.OnClickListener {
    final com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxesList taxesList;
    private final TradeRecord taxItem;

    TaxReportOptionClickListener(com.veldevia.ui.sangrahana.standalone.sales.reports.taxes.TaxesList taxesList, TradeRecord taxItem) {
        this.taxesList = taxesList;
        this.taxItem = taxItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FilterData fd = null;
        try {
            // Cloning leaves the screen's own filter unchanged; if any step throws, the trace is
            // printed and the intent carries fd as it stood, possibly null.
            fd = (FilterData) taxesList.filterData.clone();
            fd.clearTaxes();
            fd.addTax(this.taxItem);
            fd.setAllTaxes(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // which must be a valid index into the getDisabledLevels array; the value at that index,
        // not which itself, picks the screen.
        switch (taxesList.filterData.getDisabledLevels()[which]) {
            case 0:
                taxesList.startActivity(new Intent(taxesList, TaxesList.class).putExtra("FILTER_DATA", fd));
                break;
            case 1:
                taxesList.startActivity(new Intent(taxesList, MonthWiseTax.class).putExtra("FILTER_DATA", fd));
                break;
            case 2:
                taxesList.startActivity(new Intent(taxesList, ClientWiseTax.class).putExtra("FILTER_DATA", fd));
                break;
            case 3:
                taxesList.startActivity(new Intent(taxesList, CommodityWiseTax.class).putExtra("FILTER_DATA", fd));
                break;
        }
    }

}
