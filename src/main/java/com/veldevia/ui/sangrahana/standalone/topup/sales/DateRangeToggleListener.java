/*
 * Reacts to the all-dates switch on the filter screen. It writes the choice into the shared
 * filterData, then shows or hides the date-range row and rewrites the period label to match.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DateRangeToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TopupSalesOrderAndFilterScreen screen;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.filterData.setAllDates(isChecked);
        // When checked, the pickers are hidden and the label says All. The stored start and end
        // times are left as they were.
        if (isChecked) {
            screen.dateRangeLayout.setVisibility(View.GONE);
            screen.typeLabel.setText("Chosen Period : All");
            return;
        }

        // When unchecked, the screen's current from and to millis are copied into the filter, so
        // the stored range matches the dates shown in the label below.
        screen.filterData.setStartTime(screen.fromMillis);
        screen.filterData.setEndTime(screen.toMillis);
        screen.dateRangeLayout.setVisibility(View.VISIBLE);
        TextView typeLabel = screen.typeLabel;

        ReceiptPrinter.getInstance();

        String formattedDate = ReceiptPrinter.formatDate(screen, screen.fromMillis);

        ReceiptPrinter.getInstance();

        String to = ReceiptPrinter.formatDate(screen, screen.toMillis);
        typeLabel.setText("Chosen Period: " + formattedDate + " to " + to);
    }

    DateRangeToggleListener(TopupSalesOrderAndFilterScreen screen) {
        this.screen = screen;
    }
}
