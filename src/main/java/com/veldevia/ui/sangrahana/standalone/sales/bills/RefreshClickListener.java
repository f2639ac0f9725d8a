/*
 * On each click, rebuilds the edit screen's option list by calling refreshOptions, with no other
 * state change.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class RefreshClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    RefreshClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
    	screen.refreshOptions();
    }
	
}
