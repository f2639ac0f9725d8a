/*
 * Validates the filter on SalesOrderAndFilterScreen and opens the chosen breakdown report.
 * Clients, categories and commodities are checked in that order; the first empty one shows a toast
 * and stops the click. Otherwise the promo flag is set from groupSpinner, and typeSpinner picks
 * one of four report activities. Each activity receives screen.filter as the "FILTER_DATA" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ApplyFilterClickListener implements android.view.View.OnClickListener {

    final SalesOrderAndFilterScreen screen;

    private ApplyFilterClickListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    ApplyFilterClickListener(SalesOrderAndFilterScreen screen, byte unused)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
    	// A list passes if its "all" flag is set or it holds at least one entry. isFlagThreeSet
    	// switches the wording between Flats and Clients.
    	if(!screen.filter.clientAll && screen.filter.getClientFilter().size() == 0)
        {
    		ReceiptPrinter.getInstance();
			if(ReceiptPrinter.isFlagThreeSet(screen))
			{
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Please select the Flats.");
			}
			else
			{
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(screen, "Please select the Clients.");
			}
        } else
        if(!screen.filter.categoryAll && screen.filter.getCategoryFilter().size() == 0)
        {
        	ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Please select the Categories.");
        } else
        if(!screen.filter.getCommodityAll() && screen.filter.getCommodityFilter().size() == 0)
        {
        	ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Please select the Commodities.");
        } else
        {

            // Position 0 clears the promo flag and position 1 sets it. Any other position leaves
            // the flag as it was.
            int i = screen.groupSpinner.getSelectedItemPosition();
            switch(i)
            {
            case 0:
                screen.filter.setPromoItems(false);
                break;

            case 1:
                screen.filter.setPromoItems(true);
                break;
            }
            i = screen.typeSpinner.getSelectedItemPosition();
            // Positions 0 to 3 open the date-, client-, category- and commodity-wise screens. Any
            // other position starts nothing.
            switch(i)
            {
            case 0:
            	Intent intent = new Intent(screen, DateWiseSales.class);
                intent.putExtra("FILTER_DATA", screen.filter);
                screen.startActivity(intent);
                break;

            case 1:
                Intent intent1 = new Intent(screen, ClientWiseSales.class);
                intent1.putExtra("FILTER_DATA", screen.filter);
                screen.startActivity(intent1);
                break;

            case 2:
                Intent intent2 = new Intent(screen, CategoryWiseSales.class);
                intent2.putExtra("FILTER_DATA", screen.filter);
                screen.startActivity(intent2);
                break;

            case 3:
                Intent intent3 = new Intent(screen, CommodityWiseSales.class);
                intent3.putExtra("FILTER_DATA", screen.filter);
                screen.startActivity(intent3);
                break;
            }
        }
    }
}
