/*
 * Closes the dialog it is attached to; it serves as the Cancel button of the bill options menu
 * built by OptionsMenuListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Dismisses the dialog
 */
final class DialogDismissListener implements DialogInterface.OnClickListener{

    final OptionsMenuListener parent;

    DialogDismissListener(OptionsMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

}
