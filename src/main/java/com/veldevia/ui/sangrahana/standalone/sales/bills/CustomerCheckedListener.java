/*
 * Switches BillScreen between counter-sales mode and customer mode when the checkbox changes. When
 * checked, it puts the counter-sales label text and "-1" into the session customer and hides the
 * customer-specific views. It also forces the payment spinner to its first entry, marks the
 * session paid and sets the due date to the end of today. When unchecked, it restores those views,
 * clears the paid flag and calls populateFields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

final class CustomerCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    CustomerCheckedListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles change in check value.
     *
     * @param button  the button in concern
     * @param checked denotes whether checked or not
     */

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean checked) {

        if (checked) {

            // The session's customer must already exist, because its fields are written directly.
            this.screen.billSession.getCustomer().partyCode = this.screen.counterSalesLabel.getText().toString();
            this.screen.billSession.getCustomer().partyName = "-1";

            this.screen.tycoonNameView.setVisibility(View.GONE);

            this.screen.orderButton.setVisibility(View.GONE);
            this.screen.counterSalesLabel.setVisibility(View.VISIBLE);
            this.screen.fetchLayout.setVisibility(View.GONE);

            this.screen.orderLayout.setVisibility(View.VISIBLE);
            // Position 0 is the entry PaymentTypeSelectListener treats as cash. That listener also
            // refuses credit while the session is paid.
            this.screen.paymentSpinner.setSelection(0);
            this.screen.goalLayout.setVisibility(View.GONE);

            this.screen.billSession.setPaid(checked);
            // A counter-sales bill is due at the end of the current day.
            this.screen.billSession.setOriginalId(ReceiptPrinter.getInstance().endOfDayMillis(Calendar.getInstance().getTimeInMillis()));
            this.screen.amountButton.setText(ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.billSession.getEffectiveId()));


            this.screen.showCounterSalesFields();

        } else {

            this.screen.tycoonNameView.setVisibility(View.VISIBLE);

            // The goal layout is shown again only when the secondary flag is on; otherwise it
            // stays hidden.
            if (ReceiptPrinter.getInstance().isSecondaryFlagOn(this.screen)) {
                this.screen.goalLayout.setVisibility(View.VISIBLE);
            }

            this.screen.orderButton.setVisibility(View.VISIBLE);
            this.screen.counterSalesLabel.setVisibility(View.GONE);
            // The fetch layout is hidden in both modes.
            this.screen.fetchLayout.setVisibility(View.GONE);

            this.screen.orderLayout.setVisibility(View.VISIBLE);
            this.screen.billSession.setPaid(checked);

            this.screen.populateFields();
        }
    }
}
