/*
 * Shows a dialog, titled like the receipts screen, that lists the paymentreceipts_options entries.
 * A pick goes to PaymentModeOptionSelectListener and Cancel goes to OptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.view.View;

final class PaymentModeOptionsClickListener implements View.OnClickListener {
    final PaymentModeWiseReceipts receipts;

    PaymentModeOptionsClickListener(PaymentModeWiseReceipts paymentModeWiseReceipts) {
        this.receipts = paymentModeWiseReceipts;
    }

    PaymentModeOptionsClickListener(PaymentModeWiseReceipts paymentModeWiseReceipts, byte ignored) {
        this(paymentModeWiseReceipts);
    }

    @Override
    public final void onClick(View v) {
        // The array's order must match the indexes 0 to 3 that PaymentModeOptionSelectListener
        // switches on.
        String[] strArr = this.receipts.getResources().getStringArray(R.array.paymentreceipts_options);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receipts);
        alertDialog.setTitle( this.receipts.getTitle().toString());
        alertDialog.setItems(strArr, new PaymentModeOptionSelectListener(this));
        alertDialog.setNegativeButton("Cancel", new OptionsCancelListener(this));
        alertDialog.show();
    }
}
