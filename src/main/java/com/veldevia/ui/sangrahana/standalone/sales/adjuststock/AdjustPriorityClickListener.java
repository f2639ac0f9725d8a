/*
 * Opens the "Adjust Priority" chooser when a view is clicked. Its entries come from the
 * priority_menu_items string array. A choice is handled by PriorityMenuClickListener and Cancel by
 * DialogDismissListener, each constructed with this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class AdjustPriorityClickListener implements View.OnClickListener {
    final PriorityPositionTableEditScreen screen;
    
    private AdjustPriorityClickListener(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    AdjustPriorityClickListener(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    public void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        final String[] menuItems = screen.getResources().getStringArray(R.array.priority_menu_items);
        builder.setTitle("Adjust Priority");
        builder.setItems(menuItems, new PriorityMenuClickListener(this));
        builder.setNegativeButton("Cancel", new DialogDismissListener(this));
        builder.show();
    }
}
