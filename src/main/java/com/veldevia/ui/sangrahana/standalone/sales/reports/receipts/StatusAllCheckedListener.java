/*
 * Reacts to the "all statuses" switch of the receipts filter screen. It stores the choice in
 * filterData, toggles the status chooser layout and rewrites the status label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class StatusAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReceiptsOrderAndFilterScreen screen;

    StatusAllCheckedListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Checked hides a layout and shows "All". Unchecked lists the selected
        // status names.
        this.screen.filterData.setAllStatuses(checked);
        if(checked) {
            this.screen.statusLayout.setVisibility(View.GONE);
            this.screen.statusLabel.setText("Chosen Status : All");
        } else {
            this.screen.statusLayout.setVisibility(View.VISIBLE);
            this.screen.statusLabel.setText("Chosen Status : ");
            // Selections already in filterData are kept, so turning all off lists them again. Two
            // picks A and B give "Chosen Status : A,B". With none picked, submit will refuse until
            // one is chosen.
            Enumeration keys = this.screen.filterData.getSelectedStatuses().keys();

            for(int count = 0; keys.hasMoreElements(); ++count) {
                if(count > 0) {
                    this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + ",");
                }

                // The cast requires the selection map to hold status names as String values.
                this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + (String)this.screen.filterData.getSelectedStatuses().get(keys.nextElement()));
            }
        }

    }
}
