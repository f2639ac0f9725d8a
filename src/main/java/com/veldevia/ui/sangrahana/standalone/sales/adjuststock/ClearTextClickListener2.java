/*
 * Empties the screen's search field when clicked by setting its text to an empty string.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearTextClickListener2 implements View.OnClickListener {
    final PriorityPositionTableEditScreen screen;
    
    ClearTextClickListener2(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    
    @Override
    public void onClick(final View v) {
        screen.searchField.setText("");
    }
}
