/*
 * Handles the OK button on the export task's result alert; its onClick body is empty, so pressing
 * OK just closes the alert, as AlertDialog buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelSalesExportOkListener implements android.content.DialogInterface.OnClickListener
{

    AirtelSalesExportOkListener(AirtelSalesExportTask airtelsalesexporttask)
    {
        super();
        task = airtelsalesexporttask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    final AirtelSalesExportTask task;
}
