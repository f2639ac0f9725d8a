package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * OK button of the VodafoneReportTask2 result dialog. It holds the task that showed the dialog.
 */
final class VodafoneReportDialogClickListener implements DialogInterface.OnClickListener {

	@SuppressWarnings("unused")
	final VodafoneReportTask2 task;

    VodafoneReportDialogClickListener(VodafoneReportTask2 paramVodafoneReportTask2)
    {
        task = paramVodafoneReportTask2;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    	// Nothing to do; the dialog closes itself.
    }
}
