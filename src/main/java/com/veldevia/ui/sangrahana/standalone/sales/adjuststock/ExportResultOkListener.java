/*
 * OK handler of the sales target export result dialog; onClick does nothing itself, and the
 * AlertDialog closes after the button click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExportResultOkListener implements DialogInterface.OnClickListener {
    final SalesTargetExportTask owner;

    ExportResultOkListener(SalesTargetExportTask salesTargetExportTask) {
        this.owner = salesTargetExportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
