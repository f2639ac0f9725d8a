/*
 * OK handler for the agent export result dialog. Its body is empty, so pressing OK only closes the
 * dialog, as alert dialog buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportOrdersAgentOkListener implements DialogInterface.OnClickListener {
    final ExportOrdersAgentTask owner;

    ExportOrdersAgentOkListener(ExportOrdersAgentTask exportOrdersAgentTask) {
        this.owner = exportOrdersAgentTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
