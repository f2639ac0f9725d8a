/*
 * Opens the sales reports behind a trial check. When a string resource equals "1", the days left
 * from ReceiptPrinter.getDaysRemaining choose between three outcomes: a warning whose OK opens the
 * reports, an expiry notice that opens nothing, or opening the reports directly. Any other
 * resource value opens them directly.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;

final class ReportsLicenseClickListener implements View.OnClickListener {
    ReportsLicenseClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        // The button is disabled only for the length of this call and re-enabled at its end, so it
        // is enabled again before the user answers any dialog shown here.
        screen.reportsButton.setEnabled(false);
        ReceiptPrinter.getInstance();
        long l = ReceiptPrinter.getDaysRemaining(screen);
        if (screen.getString(2131099655).equals("1"))
            if (l <= 5L && l > 0L) {
                android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(screen);
                builder1.setTitle("Vitarana Retail - Trail Licence");
                builder1.setMessage((new StringBuilder("You have ")).append(l).append(" days of trial use. Kindly switch to paid version soon. Paid/Full version is available at google play store.").toString());
                builder1.setNeutralButton("OK", new TrialReportsOkListener(this));
                builder1.show();
            } else if (l <= 0L) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
                builder.setTitle("Vitarana Retail - Licence Expired");
                builder.setMessage("Thank you for using the trial version of Vitarana Reatil. Your trial licence is expired. Kindly suggest you go for paid version @ google Play Store. Or may please contact us at sales@vendor.example.");
                builder.setNeutralButton("OK", new TrialExpiredOkListener(this));
                builder.show();
            } else {
                Intent intent2 = new Intent(screen, AllSalesReports.class);
                screen.startActivity(intent2);
            }
        else {
            Intent intent2 = new Intent(screen, AllSalesReports.class);
            screen.startActivity(intent2);
        }
        screen.reportsButton.setEnabled(true);
    }

    final SalesOptionsScreen screen;
}
