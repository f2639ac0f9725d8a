/*
 * Acts on the item picked in the report chooser dialog. The first item opens FilterDetailScreen
 * with the current filter, and each of the next three opens AgentOrOrgCodeAskScreen for a result
 * under a different request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReportChooserItemListener implements
        android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {

        // which is the index in the tax_report_types_by array, and any index above 3 does nothing.
        switch (which)
        {

            case 0: // '\0'
                chooser.tax.startActivity((new Intent(chooser.tax,
                        FilterDetailScreen.class)).putExtra("FILTER_DATA",
                        chooser.tax.filter));
                break;

            // The request code comes back with the result to the activity's onActivityResult,
            // where 1026, 1025 and 1024 tell the three picks apart.
            case 1: // '\001'
                chooser.tax.startActivityForResult((new Intent(chooser.tax,
                        AgentOrOrgCodeAskScreen.class)), 1026);
                break;

            case 2: // '\002'
                chooser.tax.startActivityForResult((new Intent(chooser.tax,
                        AgentOrOrgCodeAskScreen.class)), 1025);
                break;

            case 3: // '\003'
                chooser.tax.startActivityForResult((new Intent(chooser.tax,
                        AgentOrOrgCodeAskScreen.class)), 1024);
                break;
        }
    }

    final ReportChooserClickListener chooser;

    ReportChooserItemListener(ReportChooserClickListener chooser1) {

        chooser = chooser1;
    }
}
