/*
 * Acts on the report option picked in the dialog from ReportMenuClickListener2, reaching the
 * date-wise orders screen through parent.screen. An index above 3 does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReportOptionListener implements DialogInterface.OnClickListener {

    final ReportMenuClickListener2 parent;

    ReportOptionListener(ReportMenuClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Item 0 opens FilterDetailScreen with the current filter in the "FILTER_DATA" extra,
            // and no result is expected back.
            case 0:
                parent.screen.startActivity(new Intent(parent.screen, FilterDetailScreen.class)
                        .putExtra("FILTER_DATA", parent.screen.filterData));
                break;
            // Items 1 to 3 all open AgentOrOrgCodeAskScreen and differ only in request code: 1026,
            // 1025 or 1024. The code comes back with the result, so the screen can tell which
            // option asked.
            case 1:
                parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
                        1026);
                break;
            case 2:
                parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
                        1025);
                break;
            case 3:
                parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
                        1024);
                break;
        }
    }
}
