/*
 * Handles the OK button on the share task's result alert; its onClick body is empty, so pressing
 * OK just closes the alert, as AlertDialog buttons do.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelSalesShareExportOkListener
    implements android.content.DialogInterface.OnClickListener
{

    AirtelSalesShareExportOkListener(AirtelSalesShareExportTask airtelsalessharetask)
    {
        super();
        task = airtelsalessharetask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    final AirtelSalesShareExportTask task;
}
