package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.PaymentOptions;

import java.util.Calendar;

/**
 * Sets the payment mode and due date when the payment type spinner changes.
 */
final class PaymentTypeSelectListener
        implements AdapterView.OnItemSelectedListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    PaymentTypeSelectListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles the on select event.
     *
     * @param parent the parent which triggered the event
     * @param view   the view in concern
     * @param pos    the position of the selection
     * @param id     the id of the element in concern
     */

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

        // Reads the spinner's own selection rather than pos. Position 0 is cash and any other
        // position is credit.
        if (this.screen.paymentSpinner.getSelectedItemPosition() == 0) /* cash */ {

            this.screen.billSession.setPaymentMode("Cash");
            // Cash bills are due at the end of today.
            this.screen.billSession.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis()));
        } else {

            // A paid bill is refused credit: the spinner goes back to cash and nothing else is
            // changed here.
            if (this.screen.billSession.isPaid()) /* counter sales bill */ {

                this.screen.paymentSpinner.setSelection(0);
                ReceiptPrinter.getInstance().showLongToast(this.screen, "Credit is not allowed for counter sales Bills.");
                return;
            }

            this.screen.billSession.setPaymentMode("Credit");

            // The credit period in days comes from setting 4368. For example, 30 days adds 30 ×
            // 86,400,000 = 2,592,000,000 ms before rounding to end of day.
            int days = PaymentOptions.getAmountLimit(ReceiptPrinter.getInstance().getSetting(this.screen, 4368));

            // The 24L makes the product a long, so the millis do not overflow int for large day
            // counts.
            this.screen.billSession.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis() + days * 24L * 60L * 60L * 1000L));
        }

        this.screen.amountButton.setText(ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.billSession.getEffectiveId()));
    }

    /**
     * Handles the selection of nothing event.
     *
     * @param parent the parent which triggered the event
     */

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
        this.screen.counterSalesCheck.setChecked(false);
    }
}
