package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This will listen to changes occurring in the discount entry field, updating
 * the bill item's discount (and updating the label displaying the total
 * cost).
 */
final class DiscountChangeWatcher implements TextWatcher {
    final EditBillItemScreen screen;

    DiscountChangeWatcher(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty text, a lone "." or a lone "-" in the discount field sets a 0 percent discount
        // instead of letting parseDouble throw.
        if (s.length() > 0
                && !screen.discountEdit.getText().toString().trim()
                        .equals(".")
                && !screen.discountEdit.getText().toString().trim()
                        .equals("-")) {
            // The edited text is taken as a percentage. For example, "12.5" gives 12.5.
            screen.billItem.getDiscount().setPercent(
                    Double.parseDouble(s.toString()));
        } else {
            screen.billItem.getDiscount().setPercent(0.0);
        }
        // The summary is refreshed first so the cost label shows the total after the new discount.
        EditBillItemScreen.updateMarginDetails(screen);
        screen.costView.setText(ReceiptPrinter.getInstance(). formatCurrency(screen, (float) screen.billItem.getAmount()));
    }
}
