/*
 * Acts on the entry picked in the export options dialog. Index 0 opens the filter detail screen
 * with the screen's current filter. Indexes 1, 2 and 3 open the code-asking screen for a result,
 * with request codes 1026, 1025 and 1024 in turn, so the screen's result callback can tell which
 * export was chosen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionsItemListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener eologl;

    ExportOptionsItemListener(ExportOptionsClickListener eologl) {
        this.eologl = eologl;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The filter is passed as an extra and the screen is started without waiting for a
                // result.
                eologl.sales.startActivity(new Intent(eologl.sales, FilterDetailScreen.class).putExtra("FILTER_DATA", eologl.sales.filterData));
                break;
            case 1:
                eologl.sales.startActivityForResult(new Intent(eologl.sales, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            case 2:
                eologl.sales.startActivityForResult(new Intent(eologl.sales, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 3:
                eologl.sales.startActivityForResult(new Intent(eologl.sales, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            // Any other index, such as an entry added to the array beyond index 3, does nothing.
            default:
                break;
        }
    }
}
