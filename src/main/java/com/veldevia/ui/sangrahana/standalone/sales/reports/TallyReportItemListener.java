/*
 * Runs the item chosen in the Tally Report menu. View, Export and Mail XLS open SalesDateSelection
 * for a result, and Print-PrinterShare starts PrinterShareInstallTask on reports.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class TallyReportItemListener implements DialogInterface.OnClickListener {
    final TallyReportListener tally;

    TallyReportItemListener(TallyReportListener tallyReportListener) {
        tally = tallyReportListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // The codes are the same as in the other export menus, so reportIndex 8 marks these
        // requests as Tally Report. For example, Mail XLS at position 2 sends 1025.
        switch (which) {
            case 0:
                intent = new Intent(tally.reports, SalesDateSelection.class);
                tally.reports.startActivityForResult(intent,
                        1026);
                break;
            case 1:
                intent = new Intent(tally.reports, SalesDateSelection.class);
                tally.reports.startActivityForResult(intent,
                        1024);
                break;
            case 2:
                intent = new Intent(tally.reports, SalesDateSelection.class);
                tally.reports.startActivityForResult(intent,
                        1025);
                break;
            case 3:
                new PrinterShareInstallTask(tally.reports, (byte) 0).execute();
                break;
        }
    }
}
