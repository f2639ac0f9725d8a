/*
 * Handles the OK button on the signed export's result alert; its onClick body is empty, so
 * pressing OK just closes the alert, as AlertDialog buttons do.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelSalesSignedExportOkListener implements android.content.DialogInterface.OnClickListener
{

    AirtelSalesSignedExportOkListener(AirtelSalesSignedExportTask airtelsalessignedexporttask)
    {
        super();
        task = airtelsalessignedexporttask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    final AirtelSalesSignedExportTask task;
}
