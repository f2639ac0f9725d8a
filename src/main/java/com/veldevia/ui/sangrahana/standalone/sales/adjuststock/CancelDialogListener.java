/*
 * Button handler created by ExportOptionSelectListener that cancels its dialog, so choosing this
 * button closes the dialog without starting anything.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ExportOptionSelectListener owner;

    CancelDialogListener(ExportOptionSelectListener exportOptionSelectListener) {
        this.owner = exportOptionSelectListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
