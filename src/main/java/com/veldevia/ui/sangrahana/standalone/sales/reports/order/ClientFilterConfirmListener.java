package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * <p>
 * The Dialog.OnClickListener action class for the Client filter Dialog.
 * When the user selects all the Clients and click ok, the Clients  
 * chosen by the user are displayed into Client Text View.
 * </p>
 * @see android.content.DialogInterface.OnClickListener
 */
public final class ClientFilterConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Class constructor.
     * @param clientAndFilterScreen The filter screen activity.
     */
    public ClientFilterConfirmListener(final OrdersOrderAndFilterScreen clientAndFilterScreen) {
        this.screen = clientAndFilterScreen;
    }

    /**
     * Listen for the confirm button clicks in Client filter dialog.
     * 
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int button) {
        // Only the positive button rebuilds the label. Any other button leaves it showing the
        // previous selection.
        switch (button){
            case  DialogInterface.BUTTON_POSITIVE:
                this.screen.clientLabel.setText("Chosen Clients :");
                // The label becomes the prefix followed by the selected client names joined by
                // commas. Two selections give "Chosen Clients :A,B". With none selected, only the
                // prefix remains.
                final Enumeration<?> selectedKeys = this.screen.filterData.getClients().keys();
                int count = 0;
                while (selectedKeys.hasMoreElements()) {
                    if (count > 0) {
                        this.screen.clientLabel.setText(this.screen.clientLabel.getText().toString() + ",");
                    }
                    // Each value is fetched by its key and cast to String, so the selection table
                    // must hold String values.
                    this.screen.clientLabel.setText(this.screen.clientLabel.getText().toString() + (String)this.screen.filterData.getClients().get(selectedKeys.nextElement()));
                    count++;
                }
                break;
        }
    }


    /**
     * Screen this Client filter dialog is displayed on.
     */
    final OrdersOrderAndFilterScreen screen;

}
