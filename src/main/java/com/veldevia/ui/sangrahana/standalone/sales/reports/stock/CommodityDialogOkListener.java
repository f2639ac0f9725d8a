/*
 * Rewrites the commodity summary text when OK closes the commodity dialog, using the picks the row
 * listener has already stored in the shared filter data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class CommodityDialogOkListener implements DialogInterface.OnClickListener {
    final StockOrderAndFilterScreen screen;

    public CommodityDialogOkListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Other buttons leave the text unchanged.
            case DialogInterface.BUTTON_POSITIVE:
                // Starting again from the bare prefix keeps repeated OK presses from piling up
                // names; j puts commas only between entries, so three picks give "Chosen
                // Commodities : A,B,C" and none gives just the prefix.
                screen.commoditiesText.setText((new StringBuilder()).append("Chosen Commodities : ").toString());
                int j = 0;
                for (Enumeration enumeration = screen.filterData.getCommodities().keys(); enumeration.hasMoreElements();) {
                    if (j > 0)
                        screen.commoditiesText.setText((new StringBuilder()).append(screen.commoditiesText.getText().toString()).append(",").toString());
                    screen.commoditiesText.setText((new StringBuilder()).append(screen.commoditiesText.getText().toString()).append((String) screen.filterData.getCommodities().get(enumeration.nextElement())).toString());
                    j++;
                }

                break;
        }
    }
}
