/*
 * Shows or hides the description field, using saveButton's label as the state. "+" means hidden,
 * so a click reveals and focuses the field and changes the label to "-"; any other label hides the
 * field and sets "+".
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class VisibilityToggleListener implements View.OnClickListener {
    final EachCommodityStockAdjust adjustScreen;
    
    VisibilityToggleListener(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    
    @Override
    public void onClick(final View v) {
        if (adjustScreen.saveButton.getText().equals("+")) {
            adjustScreen.descriptionField.setVisibility(View.VISIBLE);
            adjustScreen.descriptionField.requestFocus();
            adjustScreen.saveButton.setText("-");
        } else {
            adjustScreen.descriptionField.setVisibility(View.GONE);
            adjustScreen.saveButton.setText("+");
        }
    }
}
