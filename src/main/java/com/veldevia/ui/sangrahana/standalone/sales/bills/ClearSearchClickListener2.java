package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Empties the search box; setText notifies the box's text watchers just as a user edit would.
 */
final class ClearSearchClickListener2 implements View.OnClickListener {

    /*
	 * Screen associated with this listener
	 */
    final MultipleOrdersChooseScreen screen;

    /**
	 * This builds an instance of {@link ClearSearchClickListener2}
	 * 
	 * @param screen
	 *            The screen associated with this listener
	 */
    ClearSearchClickListener2(final MultipleOrdersChooseScreen screen) {

	this.screen = screen;

    }

    @Override
    public final void onClick(final View v) {
	// Get the search box and clear it
	this.screen.searchBox.setText("");
    }

}
