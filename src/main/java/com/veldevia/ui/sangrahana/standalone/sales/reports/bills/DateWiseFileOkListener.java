/*
 * Handles OK on DateWiseBillsFileExporter's alert. The body is empty, so pressing it only lets the
 * alert close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DateWiseFileOkListener implements DialogInterface.OnClickListener
{
        final DateWiseBillsFileExporter exportTask;
        
        DateWiseFileOkListener(DateWiseBillsFileExporter exporter)
        {
                exportTask = exporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        }
}
