/*
 * Handles spinner selections on the sales settings screen: position 1 either resets the bill type
 * to 0, or presets the credit period and shows the given layout.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SalesSettingSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SalesSettingScreen screen;
    private final LinearLayout layout;

    SalesSettingSpinnerListener(SalesSettingScreen screen, LinearLayout layout) {
        this.screen = screen;
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (position) {
            case 1:
                // Position 1 is refused while cash discount is checked, but only when the bill
                // type spinner itself is at position 1.
                if (screen.enableCashDiscount.isChecked() && screen.billTypeSpinner.getSelectedItemPosition() == 1) {
                    ReceiptPrinter.getInstance().showLongToast(screen, "Credit Bills not allowed for counter sales.");
                    screen.billTypeSpinner.setSelection(0);
                } else {
                    // PaymentOptions.indexOfCreditPeriod turns the stored setting into a spinner
                    // index before the layout is revealed.
                    screen.creditPeriodSpinner.setSelection(PaymentOptions.indexOfCreditPeriod(ReceiptPrinter.getInstance().getSetting(screen, 4368)));
                    layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
