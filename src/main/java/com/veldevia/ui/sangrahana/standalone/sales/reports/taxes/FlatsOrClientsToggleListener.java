/*
 * Responds to the all-clients switch on TaxOrderAndFilterScreen: it stores the choice in the
 * shared filter data, shows or hides the flat section, and rewrites the summary label. The
 * ReceiptPrinter flag picks whether the label says Flats or Clients.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class FlatsOrClientsToggleListener implements
        android.widget.CompoundButton.OnCheckedChangeListener {

    public final void onCheckedChanged(CompoundButton button, boolean checked) {

        Enumeration en = null;
        int counter = 0;

        // The filter is updated first, in both branches, so later reads of filterData see the new
        // choice.
        screen.filterData.setAllClients(checked);
        if (checked)
        {
            screen.flatSection.setVisibility(View.GONE);
            if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
            {
                screen.flatsLabel.setText("Chosen Flats : All");
            }
            else
            {
                screen.flatsLabel.setText("Chosen Clients : All");
            }
        }
        else
        {
            screen.flatSection.setVisibility(View.VISIBLE);
            if (ReceiptPrinter.getInstance().isFlagThreeSet(screen))
            {
                screen.flatsLabel.setText("Chosen Flats : ");
            }
            else
            {
                screen.flatsLabel.setText("Chosen Clients : ");
            }
            // The label is built by reading back its own text and appending each client's value in
            // the map's enumeration order, with a comma before every value but the first. For
            // values A1 and B2 it ends as "Chosen Clients : A1,B2", and an empty map leaves just
            // the prefix.
            en = screen.filterData.getClients().keys();
            for (; en
                    .hasMoreElements(); counter++)
            {
                if (counter > 0)
                {
                    screen.flatsLabel.setText((new StringBuilder()).append(
                            screen.flatsLabel.getText().toString())
                            .append(",").toString());
                }

                screen.flatsLabel
                        .setText((new StringBuilder())
                                .append(screen.flatsLabel.getText().toString())
                                .append(
                                        (String) screen.filterData
                                                .getClients().get(en
                                                .nextElement())).toString());
            }

        }
    }

    final TaxOrderAndFilterScreen screen;

    FlatsOrClientsToggleListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
