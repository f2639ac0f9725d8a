/*
 * Keeps the payable amount field in step with an entered discount or penalty after each text
 * change. A positive value adjusts the bill's getDiscount() figure by that value and locks the
 * amount field; anything else restores the figure and unlocks the field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AmountTextWatcher implements TextWatcher {

    final SalesBillSubmit activity;

    AmountTextWatcher(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void afterTextChanged(Editable editable)
    {
        try
        {
            // The edited text must be non-empty and discountInput must parse above zero. An empty
            // edit skips parsing and goes straight to the reset branch.
            if(editable.length() > 0 && Float.parseFloat(activity.discountInput.getText().toString()) > 0.0F)
            {
                // Discount: due amount minus the entered value
                if(activity.discountPenaltySpinner.getSelectedItemPosition() == 0)
                {
                    double dueAmount = activity.bill.getDiscount();
                    ReceiptPrinter.getInstance();
                    // The entered value and the result are each rounded by
                    // roundToConfiguredPlaces. For example, a figure of 100 with 10 entered gives
                    // 100 - 10 = 90 before the final rounding, and the disabled field can't then
                    // be typed over.
                    activity.amountInput.setText((new StringBuilder()).append(ReceiptPrinter.roundToConfiguredPlaces(dueAmount - ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(editable.toString())))).toString());
                    activity.amountInput.setEnabled(false);
                }
                // Penalty: due amount plus the entered value
                if(activity.discountPenaltySpinner.getSelectedItemPosition() == 1)
                {
                    double dueAmount = activity.bill.getDiscount();
                    ReceiptPrinter.getInstance();
                    // With penalty selected the same inputs give 100 + 10 = 110.
                    activity.amountInput.setText((new StringBuilder()).append(ReceiptPrinter.roundToConfiguredPlaces(dueAmount + ReceiptPrinter.roundToConfiguredPlaces(Float.parseFloat(editable.toString())))).toString());
                    activity.amountInput.setEnabled(false);
                }
            } else
            {
                // A zero, empty or non-positive discount shows the unadjusted figure and lets the
                // user type an amount again.
                activity.amountInput.setText((new StringBuilder()).append(ReceiptPrinter.roundToConfiguredPlaces(activity.bill.getDiscount())).toString());
                activity.amountInput.setEnabled(true);
            }
        }
        catch(Exception s)
        {
            // Text that can't be parsed, such as "." or "-", throws NumberFormatException; it is
            // caught here, so the amount field keeps its previous text and enabled state.
            s.printStackTrace();
        }
    }
}
