/*
 * Shows or hides the remarks field on each click. addOptionButton's "+" or "-" label records the
 * current state.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

/**
 * Shows or hides the remarks entry field, focusing it when shown.
 */
final class ToggleFocusPanelClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    ToggleFocusPanelClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen.addOptionButton.getText().equals("+")) {
        	screen.remarksEdit.setVisibility(View.VISIBLE);
            // Focus is requested after the field becomes visible, because a view that is gone
            // cannot take focus.
            screen.remarksEdit.requestFocus();
        	screen.addOptionButton.setText("-");
        } else {
        	screen.remarksEdit.setVisibility(View.GONE);
        	screen.addOptionButton.setText("+");
        }

    }
	
}
