package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * With enableCashDiscount checked, the spinner is forced to position 0.
 */
final class SpinnerResetListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    SpinnerResetListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableCashDiscount.isChecked()) {
            screen.billTypeSpinner.setSelection(0);
        } else {
            screen.billTypeSpinner.setSelection(0);
            // When unchecked, the selection is restored from the stored setting for key 4369,
            // mapped to an index by PaymentOptions.
            screen.billTypeSpinner.setSelection(PaymentOptions.indexOfPaymentType(
                    ReceiptPrinter.getInstance().getSetting(screen, 4369)));
        }
    }
}
