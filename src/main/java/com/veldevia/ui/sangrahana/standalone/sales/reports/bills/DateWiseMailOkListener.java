/*
 * Handles OK on DateWiseBillsMailExporter's alert. The body is empty, so pressing it only lets the
 * alert close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DateWiseMailOkListener implements DialogInterface.OnClickListener
{
        final DateWiseBillsMailExporter exportTask;
        
        DateWiseMailOkListener(DateWiseBillsMailExporter exporter)
        {
                exportTask = exporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        }
}
