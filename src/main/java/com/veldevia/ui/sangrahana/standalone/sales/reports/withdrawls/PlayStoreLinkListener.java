/*
 * Positive-button listener of the not-installed prompt that opens a store page for the printing
 * app. It builds a VIEW intent from a first prefix resource joined with an app suffix resource. If
 * no activity can handle that intent, it retries with a second prefix resource and the same
 * suffix.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PlayStoreLinkListener implements DialogInterface.OnClickListener {

    final PrinterShareHandler parent;

    PlayStoreLinkListener(PrinterShareHandler parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The three-level parent chain reaches the receipt details activity, which supplies
            // both the string resources and the context that starts the intent.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(
                    String.valueOf(String.valueOf(new StringBuilder().append(parent.parent.parent.details.getString(R.string.app_play_store_http)).append(parent.parent.parent.details.getString(R.string.app_play_store_printshare)))))));
            parent.parent.parent.details.startActivity(viewIntent);
        } catch (ActivityNotFoundException ex) {
            // Only ActivityNotFoundException is caught; if the fallback intent also has no
            // handler, that exception leaves this click method.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(
                    String.valueOf(String.valueOf(new StringBuilder().append(parent.parent.parent.details.getString(R.string.app_play_store_market)).append(parent.parent.parent.details.getString(R.string.app_play_store_printshare)))))));
            parent.parent.parent.details.startActivity(viewIntent);
        }
    }
}
