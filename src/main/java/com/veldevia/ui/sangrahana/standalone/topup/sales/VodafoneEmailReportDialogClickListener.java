/*
 * Neutral OK-button handler for the completion message of VodafoneEmailReportTask; it stores the
 * task passed at construction and runs no code on click.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class VodafoneEmailReportDialogClickListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final VodafoneEmailReportTask task;

	VodafoneEmailReportDialogClickListener(VodafoneEmailReportTask task){
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// Nothing to do; the dialog closes itself.
    }
}
