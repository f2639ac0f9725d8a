/*
 * Cancels the dialog whose button was pressed; the screen reference it keeps is not used by the
 * handler.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final PriorityPositionTableEditScreen screen;
    
    CancelDialogClickListener(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
