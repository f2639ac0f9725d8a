/*
 * Reacts to the "all dates" switch on the receipts filter screen. It stores the choice in
 * filterData and toggles the layout held in tycoonLayout and the period label in tycoonsLabel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PeriodAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReceiptsOrderAndFilterScreen screen;

    PeriodAllCheckedListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.screen.filterData.setAllDates(checked);
        if(checked) {
            this.screen.tycoonLayout.setVisibility(View.GONE);
            this.screen.tycoonsLabel.setText("Chosen Period : All");
        } else {
            // When unchecking, the bounds are copied back from the screen's fromTime and toTime,
            // so the filter carries the range last set on the date buttons. Checking leaves the
            // stored dates unchanged.
            this.screen.filterData.setFromDate(this.screen.fromTime);
            this.screen.filterData.setToDate(this.screen.toTime);
            this.screen.tycoonLayout.setVisibility(View.VISIBLE);
            this.screen.tycoonsLabel.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.fromTime) + " to " + ReceiptPrinter.getInstance().formatDate(this.screen, this.screen.toTime));
        }

    }
}
