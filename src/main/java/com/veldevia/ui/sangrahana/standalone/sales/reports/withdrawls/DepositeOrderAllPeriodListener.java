/*
 * Switches the filter screen between the whole period and a date range when the all-dates check
 * box changes. It keeps the filter's all-dates flag, the visibility of the date picker area and
 * the period label in step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DepositeOrderAllPeriodListener implements CompoundButton.OnCheckedChangeListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderAllPeriodListener(DepositeOrderAndFilterScreen depositeOrderAndFilterScreen) {
        this.screen = depositeOrderAndFilterScreen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is set first in both branches, so the filter always reflects the box's state.
        this.screen.filterData.setAllDates(isChecked);
        if (isChecked) {
            // View.GONE hides the date pickers while all dates are chosen.
            this.screen.filterLayout.setVisibility(View.GONE);
            this.screen.allText.setText("Chosen Period : All");
            return;
        }
        // Unchecking writes the screen's last from and to values back into the filter, so the
        // range it carries matches the label built below.
        this.screen.filterData.setFromDate(this.screen.fromDate);
        this.screen.filterData.setToDate(this.screen.toDate);
        this.screen.filterLayout.setVisibility(View.VISIBLE);
        TextView textView = this.screen.allText;
        StringBuilder stringBuilder = new StringBuilder("Chosen Period: ");
        ReceiptPrinter.getInstance();
        String format = ReceiptPrinter.formatDate(this.screen, this.screen.fromDate);
        ReceiptPrinter.getInstance();
        textView.setText(stringBuilder.append(format).append(" to ").append(ReceiptPrinter.formatDate(this.screen, this.screen.toDate)).toString());
    }
}
