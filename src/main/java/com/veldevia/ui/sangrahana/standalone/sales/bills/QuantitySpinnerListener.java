/*
 * Records the chosen quantity mode as "0", "1" or "2" under item key 16711, after clearing the
 * search text, and reloads the commodity list with the flag true.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Stores the selected mode and refreshes the results list
 */
final class QuantitySpinnerListener implements AdapterView.OnItemSelectedListener{

    final ChooseCommoditiesScreen screen;

    QuantitySpinnerListener(ChooseCommoditiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        screen.searchInput.setText("");
        // Positions beyond 2 write nothing, so the stored mode stays as it was for the reload.
        switch(position){
            case 0:
                ReceiptPrinter.getInstance().updateItemName(16711, "0");
                break;
            case 1:
                ReceiptPrinter.getInstance().updateItemName(16711, "1");
                break;
            case 2:
                ReceiptPrinter.getInstance().updateItemName(16711, "2");
                break;
        }
        ChooseCommoditiesScreen.loadCommodities(screen, true);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {

    }

}
