/*
 * OK-button handler for the completion dialog of VodafoneReportTask2; it keeps the task given at
 * construction and performs no action when pressed.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class VodafoneReportDialogClickListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final VodafoneReportTask2 task;

    VodafoneReportDialogClickListener(VodafoneReportTask2 task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// Nothing to do; the dialog closes itself.
    }
}
