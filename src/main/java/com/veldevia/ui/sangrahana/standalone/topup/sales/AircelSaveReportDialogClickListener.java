/*
 * Neutral-button handler for the completion message shown by AircelSaveReportTask; it stores the
 * task that created it and runs no code on click.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelSaveReportDialogClickListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final AircelSaveReportTask task;

    AircelSaveReportDialogClickListener(AircelSaveReportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// Nothing to do; the dialog closes itself.
    }
}
