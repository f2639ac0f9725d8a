/*
 * Rewrites the stock summary text when OK is pressed in the stock position dialog, from the picks
 * the row listener has already put in the shared filter data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class StockDialogOkListener implements DialogInterface.OnClickListener {
    final StockOrderAndFilterScreen screen;

    public StockDialogOkListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Other buttons leave the text unchanged.
            case DialogInterface.BUTTON_POSITIVE:
                // Rebuilding from the bare prefix stops repeated OK presses from duplicating
                // labels; j places commas between labels only, so picks on rows 0 and 1 read
                // "Chosen Stocks : In Stock,Low Stock", ordered by keys().
                screen.stocksText.setText((new StringBuilder()).append("Chosen Stocks : ").toString());
                int j = 0;
                for (Enumeration enumeration = screen.filterData.getStockPositionOptions().keys(); enumeration.hasMoreElements();) {
                    if (j > 0)
                        screen.stocksText.setText((new StringBuilder()).append(screen.stocksText.getText().toString()).append(",").toString());
                    screen.stocksText.setText((new StringBuilder()).append(screen.stocksText.getText().toString()).append((String) screen.filterData.getStockPositionOptions().get(enumeration.nextElement())).toString());
                    j++;
                }

                break;
        }
    }
}
