/*
 * Reacts to the "all clients" switch on the receipts filter screen. It stores the state in
 * filterData and hides the per-client chooser layout when all are chosen, showing it otherwise. It
 * then sets the flats label to match, using "Flats" or "Clients" wording from a ReceiptPrinter
 * flag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class FlatsAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReceiptsOrderAndFilterScreen screen;

    FlatsAllCheckedListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The submit handler reads this flag, so an empty selection is accepted only while it is
        // true.
        this.screen.filterData.setAllTycoons(checked);
        if(checked) {
            this.screen.flatLayout.setVisibility(View.GONE);
            if(ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                this.screen.flatsLabel.setText("Chosen Flats : All");
            } else if(ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                this.screen.flatsLabel.setText("Chosen Flats : All");
            } else {
                this.screen.flatsLabel.setText("Chosen Clients : All");
            }
        } else {
            // Unchecking does not clear filterData's selected clients, so earlier picks are listed
            // again in the label below.
            this.screen.flatLayout.setVisibility(View.VISIBLE);
            if(ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                this.screen.flatsLabel.setText("Chosen Flats : ");
            } else {
                this.screen.flatsLabel.setText("Chosen Clients : ");
            }

            Enumeration keys = this.screen.filterData.getSelectedTycoons().keys();

            // Append the selected names, comma separated
            for(int count = 0; keys.hasMoreElements(); ++count) {
                if(count > 0) {
                    this.screen.flatsLabel.setText(this.screen.flatsLabel.getText().toString() + ",");
                }

                // Each value is cast to String, so the selection map must hold display names as
                // values, not Tycoon objects.
                this.screen.flatsLabel.setText(this.screen.flatsLabel.getText().toString() + (String)this.screen.filterData.getSelectedTycoons().get(keys.nextElement()));
            }
        }

    }
}
