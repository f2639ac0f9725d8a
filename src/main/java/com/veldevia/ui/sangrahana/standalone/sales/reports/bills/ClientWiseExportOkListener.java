/*
 * Handles OK on the export-location alert. The body is empty, so a click does nothing beyond the
 * alert closing itself after a button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class ClientWiseExportOkListener implements DialogInterface.OnClickListener
{
        final ClientWiseBillsExporter exportTask;
        
        ClientWiseExportOkListener(ClientWiseBillsExporter exporter)
        {
                exportTask = exporter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
        }
}
