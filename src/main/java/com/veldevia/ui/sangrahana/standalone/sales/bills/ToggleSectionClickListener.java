/*
 * Shows or hides taxLayout on each click, keyed on deleteButton's "+" or "-" label. It then
 * refreshes the screen's total view, whichever way the panel moved.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class ToggleSectionClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    ToggleSectionClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen.deleteButton.getText().equals("+")) {
        	screen.deleteButton.setText("-");
            screen.taxLayout.setVisibility(View.VISIBLE);
        } else {
        	screen.deleteButton.setText("+");
            screen.taxLayout.setVisibility(View.GONE);
        }
    	EditBillItemScreen.updateTotalView(screen);
    }
}
