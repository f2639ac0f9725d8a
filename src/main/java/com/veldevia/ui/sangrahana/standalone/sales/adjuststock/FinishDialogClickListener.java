/*
 * Finishes the priority edit screen when the dialog button is pressed, so the whole activity
 * closes, not just the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final PriorityPositionTableEditScreen screen;
    
    FinishDialogClickListener(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        screen.finish();
    }
}
