package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Order;

import java.util.ArrayList;

/**
 * Filters pending orders by route name or route code as the search text changes, installing a new
 * list adapter each time.
 */
final class OrderSearchWatcher implements TextWatcher {

    /*
	 * Screen with which this listener works
	 */
    final MultipleOrdersChooseScreen screen;

    /**
	 * Builds an instance of {@link OrderSearchWatcher} for a given screen
	 * 
	 * @param screen
	 *            The screen that this class will operate on
	 */
    OrderSearchWatcher(final MultipleOrdersChooseScreen screen) {

	this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
	    int after) {
    }

    /**
     * Text of only spaces counts as blank and shows every pending order. Each non-blank change
     * rebuilds searchResults from scratch, so stale matches never carry over.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
	    int count) {

	// Until pendingOrders is loaded, typing changes neither the list nor the count label.
	if (screen.pendingOrders != null) {

	    // Get the string specified by the user
	    final String term = s.toString();

	    // If the search term is non-blank, carry on. Otherwise, display all
	    // orders.
	    if (term.trim().length() > 0) {

		// Clear all search results
		screen.searchResults.clear();

		// For all pending orders, check to see if we have any matches
		for (int index = 0; index < screen.pendingOrders.size(); index++) {

		    // Get the order
		    final Order order = (Order) screen.pendingOrders.get(index);

		    // Is it a match?
		    if (order.getRouteName().toLowerCase()
			    .contains(term.toLowerCase())
			    || order.getRouteCode().toLowerCase()
					.contains(term.toLowerCase())) {

			// Matching is a case-insensitive substring test on either field; an order matching
			// both is added once because of the short-circuit or.
			screen.searchResults.add(order);

		    }
		}

		// If we found no matching items, start from a fresh empty list
		if (screen.searchResults.size() == 0) {

		    // Clear out the search results
		    screen.searchResults = new ArrayList<Order>();

		    // Configure a new adapter
		    screen.adapter = new MultipleOrdersAdapter(screen, // Context
		    screen, // Screen
						2130903093, // Layout
		    screen.searchResults // Data
		    );

		    // Configure our list to show these items
		    screen.setListAdapter(screen.adapter);

		}

		// Else, show the match list
		else {

		    // Set the adapter to display these search results
		    screen.adapter = new MultipleOrdersAdapter(screen, // Context
					screen, // Screen
					2130903093, // Layout
							screen.searchResults // Data
					);

		    // Configure our list to show these items
		    screen.setListAdapter(screen.adapter);

		}
	    } else {

		// Get an adapter with the current data
		if (screen.pendingOrders == null) {

		    // Start with an empty order list
		    screen.pendingOrders = new ArrayList<Order>();

		    // Configure a new adapter
		    screen.adapter = new MultipleOrdersAdapter(screen, // Context
					screen, // Screen
					2130903093, // Layout
					screen.pendingOrders // Data
					);

		    // Configure our list to show these items
		    screen.setListAdapter(screen.adapter);

		} else {

		    // Set the adapter to display all pending orders
		    screen.adapter = new MultipleOrdersAdapter(screen, // Context
						screen, // Screen
						2130903093, // Layout
						screen.pendingOrders // Data
					);

		    // Configure our list to show these items
		    screen.setListAdapter(screen.adapter);

		}
	    }

	    // Set the orders count text
	    screen.countLabel.setText("Orders: " + screen.shownIds.size());
	}
    }
}
