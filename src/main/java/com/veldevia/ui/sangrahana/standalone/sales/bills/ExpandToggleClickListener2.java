/*
 * Opens or closes the extra panel of the edit screen on each click. The done button's "+" or "-"
 * label marks which state the panel is in.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Shows or hides the extra panel, refreshing the options when it is shown.
 */
final class ExpandToggleClickListener2 implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    ExpandToggleClickListener2(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen.doneButton.getText().equals("+")) {
        	screen.doneButton.setText("-");
            screen.extraLayout.setVisibility(View.VISIBLE);
            // Options are rebuilt only when the panel opens, not when it closes.
            screen.refreshOptions();
        } else {
        	screen.doneButton.setText("+");
            screen.extraLayout.setVisibility(View.GONE);
        }
    }
	
}
