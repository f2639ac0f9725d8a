/*
 * Handles OK on DateWiseBillsExporter's alert. The empty body means the click only lets the alert
 * close itself.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DateWiseExportOkListener implements DialogInterface.OnClickListener
{
        final DateWiseBillsExporter exportTask;
        
        DateWiseExportOkListener(DateWiseBillsExporter exporter)
        {
                exportTask = exporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        }
}
