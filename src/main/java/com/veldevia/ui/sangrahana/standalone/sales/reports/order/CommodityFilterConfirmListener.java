package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * <p>
 * The Dialog.OnClickListener action class for the Commodity filter Dialog.
 * When the user selects all the Commodities and click ok, the Commodities  
 * chosen by the user are displayed into Commodity Text View.
 * </p>
 * @see android.content.DialogInterface.OnClickListener
 */
public final class CommodityFilterConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Class constructor.
     * @param commodityAndFilterScreen The filter screen activity.
     */
    public CommodityFilterConfirmListener(final OrdersOrderAndFilterScreen commodityAndFilterScreen) {
        this.screen = commodityAndFilterScreen;
    }

    /**
     * Listen for the confirm button clicks in Commodity filter dialog.
     * 
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int button) {
        // Only the positive button rebuilds the label. Any other button leaves it showing the
        // previous selection.
        switch (button){
            case  DialogInterface.BUTTON_POSITIVE:
                this.screen.commodityLabel.setText("Chosen Commodities : ");
                // The label becomes the prefix followed by the selected commodity names joined by
                // commas. Two selections give "Chosen Commodities : A,B". With none selected, only
                // the prefix remains.
                final Enumeration<?> selectedKeys = this.screen.filterData.getCommodities().keys();
                int count = 0;
                while (selectedKeys.hasMoreElements()) {
                    if (count > 0) {
                        this.screen.commodityLabel.setText(this.screen.commodityLabel.getText().toString() + ",");
                    }
                    // Each value is fetched by its key and cast to String, so the selection table
                    // must hold String values.
                    this.screen.commodityLabel.setText(this.screen.commodityLabel.getText().toString() + (String)this.screen.filterData.getCommodities().get(selectedKeys.nextElement()));
                    count++;
                }
                break;
        }
    }


    /**
     * Screen this Commodity filter dialog is displayed on.
     */
    final OrdersOrderAndFilterScreen screen;

}
