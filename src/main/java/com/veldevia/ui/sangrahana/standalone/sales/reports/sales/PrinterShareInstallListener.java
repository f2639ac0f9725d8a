/*
 * Tries to open the store listing for the print app. It joins a base URI string resource with the
 * app's key resource.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PrinterShareInstallListener implements android.content.DialogInterface.OnClickListener {

    final PrinterShareExportTask task;

    PrinterShareInstallListener(PrinterShareExportTask printersharexporttask)
    {
        task = printersharexporttask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // The first URI resource is tried first. If no activity handles it, the second
            // resource is tried with the same key.
            task.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(task.screen.getString(R.string.market_uri_main)))).append(task.screen.getString(R.string.printershare_key)).toString())));
        }
        catch(ActivityNotFoundException activitynotfoundexception)
        {
            task.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(String.valueOf(task.screen.getString(R.string.play_uri_main)))).append(task.screen.getString(R.string.printershare_key)).toString())));
        }
    }
}
