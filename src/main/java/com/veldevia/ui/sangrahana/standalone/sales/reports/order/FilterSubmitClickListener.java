/*
 * Handles the filter screen's submit button. It checks that the filter holds a client choice and a
 * status choice, then opens the report activity picked in the screen's filter spinner. The
 * screen's filterData object goes in as the "FILTER_DATA" extra, so each report activity receives
 * the filters the dialogs built up.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Listener to Submit Button
 */
final class FilterSubmitClickListener implements View.OnClickListener {

	FilterSubmitClickListener(final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen) {
		this.screen=orderItemsOrderAndFilterScreen;
	}

	@Override
    public final void onClick(final View view) {
        // Spinner positions 0 to 5 map, in order, to the list, date-wise, client-wise,
        // status-wise, category-wise and commodity-wise reports; any other position starts
        // nothing.
        final int INTENT_LIST          = 0;
        final int INTENT_DATE_WISE          = 1;
        final int INTENT_CLIENT_WISE       = 2;
        final int INTENT_STATUS_WISE          = 3;
        final int INTENT_CATEGORY_WISE          = 4;
        final int INTENT_COMMODITY_WISE          = 5;
        Intent intent;
        // A check passes if the "all" flag is set or the map has at least one entry. Clients are
        // checked before statuses, so when both are missing only the client toast appears.
        // Categories and commodities are not checked here.
        if ((screen.filterData.getAllClients()) || (screen.filterData.getClients().size() > 0)) {
            if ((screen.filterData.getAllStatuses()) || (screen.filterData.getStatuses().size() > 0)) {
                switch (screen.filterSpinner.getSelectedItemPosition()){
                    case INTENT_LIST:
                        intent = new Intent(screen, OrdersList.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    case INTENT_DATE_WISE:
                        intent = new Intent(screen, DateWiseOrders.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    case INTENT_CLIENT_WISE:
                        intent = new Intent(screen, ClientWiseOrders.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    case INTENT_STATUS_WISE:
                        intent = new Intent(screen, StatusWiseOrders.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    case INTENT_CATEGORY_WISE:
                        intent = new Intent(screen, CategoryWiseOrder.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    case INTENT_COMMODITY_WISE:
                        intent = new Intent(screen, CommodityWiseOrder.class);
                        intent.putExtra("FILTER_DATA", screen.filterData);
                        screen.startActivity(intent);
                        break;
                    default:
                }
            } else {//status not selected
            	// Reached only when the clients are valid but no status is chosen and "all
            	// statuses" is off.
            	ReceiptPrinter.getInstance().showShortToast( this.screen,
                                                "Please select the Status." );
            }
        } else {//client not selected
        	ReceiptPrinter.getInstance().showShortToast( this.screen,
                                            "Please select the Clients." );
        }
    }

	/**
	 * Stores the reference to the outer instance
	 */    
    final OrdersOrderAndFilterScreen screen;

}
