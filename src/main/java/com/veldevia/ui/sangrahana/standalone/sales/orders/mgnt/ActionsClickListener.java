/*
 * Opens a dialog, titled with the screen's title, that lists the order actions from a string-array
 * resource. A tapped item's index goes to ActionSelectListener, so the array order must match its
 * switch cases, and Cancel only dismisses the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.AlertDialog;
import android.view.View;

final class ActionsClickListener implements View.OnClickListener {

    /**
     * ActionSelectListener and the Handlers it creates read the screen through this field.
     */
    final OrderDetailScreen screen;

    private ActionsClickListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    ActionsClickListener(OrderDetailScreen screen, byte b) {
        this(screen);
    }

    @Override
    public void onClick(View v) {
        String[] actions = screen.getResources().getStringArray(2131230784);
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(actions, new ActionSelectListener(this));
        builder.setNegativeButton("Cancel", new DismissActionsListener(this));
        builder.show();
    }
}
