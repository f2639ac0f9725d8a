package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * <p>
 * The Dialog.OnClickListener action class for the category filter Dialog into which
 *  the user selects the category to get a order of all Items from the categories..
 * </p>
 * @see android.content.DialogInterface.OnClickListener
 */
public final class CategoryFilterConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Class constructor.
     * @param categoryAndFilterScreen The filter screen activity.
     */
    public CategoryFilterConfirmListener(final OrdersOrderAndFilterScreen categoryAndFilterScreen) {
        this.screen = categoryAndFilterScreen;
    }

    /**
     * Listen for the confirm button clicks in category filter dialog.
     * 
     */
	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
        // Only the positive button rebuilds the label. Any other button leaves it showing the
        // previous selection.
        switch (button){
            case  DialogInterface.BUTTON_POSITIVE:
            	this.screen.categoryLabel.setText("Chosen Categories : ");
                // The label becomes the prefix followed by the selected category names joined by
                // commas. Two selections give "Chosen Categories : A,B". With none selected, only
                // the prefix remains.
                final Enumeration<?> selectedKeys = this.screen.filterData.getCategories().keys();
                int count = 0;
                while (selectedKeys.hasMoreElements()) {
                    if (count > 0) {
                    	this.screen.categoryLabel.setText(this.screen.categoryLabel.getText().toString() + ",");
                    }
                    // Each value is fetched by its key and cast to String, so the selection table
                    // must hold String values.
                    this.screen.categoryLabel.setText(this.screen.categoryLabel.getText().toString() + (String)this.screen.filterData.getCategories().get(selectedKeys.nextElement()));
                    count++;
                }
                break;
        }
    }

    /**
     * Screen this category filter dialog is displayed on.
     */
    final OrdersOrderAndFilterScreen screen;


}
