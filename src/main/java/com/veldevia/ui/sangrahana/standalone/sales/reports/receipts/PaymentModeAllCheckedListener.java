/*
 * Reacts to the "all payment modes" switch on the receipts filter screen. It stores the choice in
 * filterData, hides or shows the payment mode chooser layout, and rewrites the payment mode label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class PaymentModeAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReceiptsOrderAndFilterScreen screen;

    PaymentModeAllCheckedListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.screen.filterData.setAllPaymentModes(checked);
        if(checked) {
            this.screen.paymentModeLayout.setVisibility(View.GONE);
            this.screen.paymentModeLabel.setText("Chosen Payment modes : All");
        } else {
            this.screen.paymentModeLayout.setVisibility(View.VISIBLE);
            this.screen.paymentModeLabel.setText("Chosen Payment modes : ");
            // Selections already in filterData are kept, so unchecking lists them again. For
            // example, Cash and Cheque give "Chosen Payment modes : Cash,Cheque", and an empty
            // selection leaves only the prefix.
            Enumeration keys = this.screen.filterData.getSelectedPaymentModes().keys();

            for(int count = 0; keys.hasMoreElements(); ++count) {
                if(count > 0) {
                    this.screen.paymentModeLabel.setText(this.screen.paymentModeLabel.getText().toString() + ",");
                }

                // The cast requires the selection map to hold names as String values.
                this.screen.paymentModeLabel.setText(this.screen.paymentModeLabel.getText().toString() + (String)this.screen.filterData.getSelectedPaymentModes().get(keys.nextElement()));
            }
        }

    }
}
