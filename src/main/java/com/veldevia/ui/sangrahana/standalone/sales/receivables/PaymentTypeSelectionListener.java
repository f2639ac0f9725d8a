/*
 * Reacts to a spinner selection by reapplying the discount-or-penalty choice and clearing the
 * discount input.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;
import android.widget.AdapterView;

final class PaymentTypeSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    final SalesBillSubmit activity;

    PaymentTypeSelectionListener(SalesBillSubmit activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView parent, View view, int pos, long id)
    {
        // The position is read from discountPenaltySpinner, not from the pos argument. Positions 0
        // and 1 are set again as they are, and other positions are left unchanged.
        switch(activity.discountPenaltySpinner.getSelectedItemPosition())
        {
        case 0: // '\0'
            activity.discountPenaltySpinner.setSelection(0);
            break;

        case 1: // '\001'
            activity.discountPenaltySpinner.setSelection(1);
            break;
        }
        // Setting "0.0" fires any TextWatcher on discountInput. Since 0.0 is not above zero,
        // AmountTextWatcher would take its reset branch.
        activity.discountInput.setText("0.0");
    }

    public final void onNothingSelected(AdapterView parent)
    {
    }
}
