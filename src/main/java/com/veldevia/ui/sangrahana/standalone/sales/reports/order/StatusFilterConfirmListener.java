package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * <p>
 * The Dialog.OnClickListener action class for the Status filter Dialog.
 * When the user confirms, the statuses chosen by the user are displayed
 * into the Status Text View.
 * </p>
 * @see android.content.DialogInterface.OnClickListener
 */
public final class StatusFilterConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Class constructor.
     * @param statusAndFilterScreen The filter screen activity.
     */
    public StatusFilterConfirmListener(final OrdersOrderAndFilterScreen statusAndFilterScreen) {
        this.screen = statusAndFilterScreen;
    }

    /**
     * Listen for the confirm button clicks in Status filter dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int button) {
        // Only the positive button rebuilds the label. Any other button leaves it showing the
        // previous selection.
        switch (button){
            case  DialogInterface.BUTTON_POSITIVE:
                this.screen.statusLabel.setText("Chosen Status :");
                // The label becomes the prefix followed by the selected status names joined by
                // commas. Two selections give "Chosen Status :A,B". With none selected, only the
                // prefix remains.
                final Enumeration<?> selectedKeys = this.screen.filterData.getStatuses().keys();
                int count = 0;
                while (selectedKeys.hasMoreElements()) {
                    if (count > 0) {
                        this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + ",");
                    }
                    // Each value is fetched by its key and cast to String, so the selection table
                    // must hold String values.
                    this.screen.statusLabel.setText(this.screen.statusLabel.getText().toString() + (String)this.screen.filterData.getStatuses().get(selectedKeys.nextElement()));
                    count++;
                }
                break;
        }
    }

    /**
     * Screen this Status filter dialog is displayed on.
     */
    final OrdersOrderAndFilterScreen screen;

}
