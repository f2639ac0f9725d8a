/*
 * Button listener for dialogs of ExportAndShareOrdersTask. Its onClick has no body, so a press
 * only closes the dialog through AlertDialog's own handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final ExportAndShareOrdersTask owner;

    EmptyDialogClickListener(ExportAndShareOrdersTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
