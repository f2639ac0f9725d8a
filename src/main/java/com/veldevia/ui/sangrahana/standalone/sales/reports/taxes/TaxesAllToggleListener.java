/*
 * Records the all-taxes toggle in the filter data and switches the tax picker and its label to
 * match.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class TaxesAllToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TaxOrderAndFilterScreen screen;

    TaxesAllToggleListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean check) {
        //set the filter data
        screen.filterData.setAllTaxes(check);

        // Off shows the picker and lists current choices after Chosen Taxes : , joined by commas,
        // e.g. two taxes A and B give Chosen Taxes : A,B.
        if (!check) {
            screen.taxSection.setVisibility(View.VISIBLE);
            screen.taxLabel.setText("Chosen Taxes : ");
            Enumeration flats = screen.filterData.getTaxes().keys();
            int index = 0;

            while (flats.hasMoreElements()) {
                if (index > 0) {
                    screen.taxLabel.setText(screen.taxLabel.getText().toString() + ",");
                }

                screen.taxLabel.setText(screen.taxLabel.getText().toString() + (String) screen.filterData.getTaxes().get(flats.nextElement()));
                index++;
            }
        } else {
            // Hiding with GONE removes the picker from the layout while all taxes are chosen.
            screen.taxSection.setVisibility(View.GONE);
            screen.taxLabel.setText("Chosen Taxes : All");
        }
    }
}
