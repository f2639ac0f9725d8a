/*
 * Reacts to the all toggle for commodities: it records the choice in the filter data, then shows
 * or hides the commodity picker and rewrites its label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class StatusAllToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TaxOrderAndFilterScreen screen;

    StatusAllToggleListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean check) {
        //set the filter data
        screen.filterData.setAllCommodities(check);

        // Unchecked reveals the picker and lists any commodities already chosen, so the label
        // matches the stored selection once the toggle is off; e.g. two chosen give Chosen Status
        // : A,B.
        if (!check) {
            //show the commodity selection and list the chosen ones
            screen.commoditySection.setVisibility(View.VISIBLE);
            screen.commodityLabel.setText("Chosen Status : ");
            Enumeration comm = screen.filterData.getCommodities().keys();
            int index = 0;

            while (comm.hasMoreElements()) {
                if (index > 0) {
                    screen.commodityLabel.setText(screen.commodityLabel.getText().toString() + ",");
                }

                screen.commodityLabel.setText(screen.commodityLabel.getText().toString() + (String) screen.filterData.getCommodities().get(comm.nextElement()));
                index++;
            }
        } else {//if check hide the section to select commodities
            // Hiding with GONE also frees the picker's layout space.
            screen.commoditySection.setVisibility(View.GONE);
            screen.commodityLabel.setText("Chosen Status : All");
        }
    }
}
