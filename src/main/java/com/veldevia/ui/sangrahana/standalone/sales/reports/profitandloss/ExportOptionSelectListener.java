/*
 * Handles a tap on one item of the export-options list. Every choice starts
 * AgentOrOrgCodeAskScreen for a result from the DateWiseReport screen, and only the request code
 * differs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionSelectListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position in the export_options array: 0, 1, 2 and 3 map to
        // request codes 1026, 1025, 1024 and 1027. Any other position starts nothing.
        switch (which) {

            case 0:
                optionsListener.report.startActivityForResult((new Intent(optionsListener.report, AgentOrOrgCodeAskScreen.class)), 1026);
                break;


            case 1:
                optionsListener.report.startActivityForResult((new Intent(optionsListener.report, AgentOrOrgCodeAskScreen.class)), 1025);
                break;

            case 2:
                optionsListener.report.startActivityForResult((new Intent(optionsListener.report, AgentOrOrgCodeAskScreen.class)), 1024);
                break;

            case 3:
                optionsListener.report.startActivityForResult((new Intent(optionsListener.report, AgentOrOrgCodeAskScreen.class)), 1027);
                break;

        }
    }

    ExportOptionSelectListener(ExportOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    final ExportOptionsClickListener optionsListener;
}
