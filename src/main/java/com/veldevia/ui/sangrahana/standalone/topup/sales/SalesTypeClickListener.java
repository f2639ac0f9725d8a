/*
 * Opens the per-operator sales screen chosen in the report spinner. It passes along the current
 * filter data and the text of the filter spinner's selected entry. Positions 0 to 5 map, in that
 * order, to AllTopupSales, AircelTopupSales, AirtelTopupSales, DocomoTopupSales, IdeaTopupSales
 * and VodafoneTopupSales.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Intent;
import android.view.View;

final class SalesTypeClickListener implements View.OnClickListener {
    final TopupSalesOrderAndFilterScreen screen;

    private SalesTypeClickListener(TopupSalesOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    SalesTypeClickListener(TopupSalesOrderAndFilterScreen screen, byte unused) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        // Any position outside 0 to 5 returns without starting a screen. This includes -1, which
        // the spinner reports when nothing is selected.
        switch (screen.reportSpinner.getSelectedItemPosition()) {
            default:
                return;
            case 0:
                // Every branch needs an item selected in the filter spinner, because toString() is
                // called on that selection to build the TYPE extra.
                screen.startActivity(new Intent(screen, AllTopupSales.class)
                        .putExtra("FILTER_DATA", screen.filterData)
                        .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
                return;
            case 1:
                screen.startActivity(new Intent(screen, AircelTopupSales.class)
                        .putExtra("FILTER_DATA", screen.filterData)
                        .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
                return;
            case 2:
                screen.startActivity(new Intent(screen, AirtelTopupSales.class)
                        .putExtra("FILTER_DATA", screen.filterData)
                        .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
                return;
            case 3:
                screen.startActivity(new Intent(screen, DocomoTopupSales.class)
                        .putExtra("FILTER_DATA", screen.filterData)
                        .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
                return;
            case 4:
                screen.startActivity(new Intent(screen, IdeaTopupSales.class)
                        .putExtra("FILTER_DATA", screen.filterData)
                        .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
                return;
            // Case 5 is empty, so it drops out of the switch into the Vodafone launch below.
            case 5:
        }
        screen.startActivity(new Intent(screen, VodafoneTopupSales.class)
                .putExtra("FILTER_DATA", screen.filterData)
                .putExtra("TYPE", screen.filterSpinner.getSelectedItem().toString()));
    }
}
