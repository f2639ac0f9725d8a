package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.Order;

import java.util.Iterator;

/**
 * Keeps only pending orders whose dealer code appears in shownIds and returns them to the caller
 * under the "ORDER" extra.
 */
final class OrderConfirmClickListener implements View.OnClickListener {

    /*
	 * Screen associated with this listener
	 */
    final MultipleOrdersChooseScreen screen;

    /**
	 * Builds an instance of {@link OrderConfirmClickListener}
	 * 
	 * @param screen
	 *            The screen that this click listener will operate for
	 */
    OrderConfirmClickListener(final MultipleOrdersChooseScreen screen) {

	this.screen = screen;

    }

    /**
     * Iterator.remove lets orders be dropped while walking the list without a
     * ConcurrentModificationException.
     */
    @Override
    public final void onClick(final View v) {

	// If we have orders that were not checked, then we should remove them
	// from our list
	boolean found = false;

	// For each order available
	final Iterator<Order> iterator = this.screen.pendingOrders.iterator();

	// Check all orders
	while (iterator.hasNext()) {

	    // Get the order under consideration
	    final Order order = iterator.next();

	    // Now, look through all the selected ids to see if this
	    // order was selected
	    for (int index = 0; index < this.screen.shownIds.size(); index++) {

		// If we found the order, set the found flag
		if (order.getDealerCode().equals(this.screen.shownIds.get(index))) {

		    // Matching uses equals on the dealer code, so an order with a null dealer code throws
		    // here.
		    found = true;

		    // Break out of the search loop
		    break;

		}

	    }

	    // If the order was not found
	    if (!found) {

		// Remove it from our ordering list
		iterator.remove();

	    }

	    // Reset the found flag for the next order
	    else {

		// Must be reset after each kept order, or the next unmatched order would be kept too.
		found = false;

	    }
	}

	// Send back the results of this screen
	this.screen.setResult(
		Activity.RESULT_OK,
		new Intent()
			.putExtra("ORDER",
				this.screen.pendingOrders));
	// The list was filtered in place, so the screen's pendingOrders is the same reduced list that
	// was sent back.
	this.screen.finish();

    }

}
