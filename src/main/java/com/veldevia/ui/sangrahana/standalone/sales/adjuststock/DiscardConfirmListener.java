package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * Dialog click handler that passes the rows reached through owner.owner to access$1200.
 */
final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final ExportOptionSelectListener owner;

    DiscardConfirmListener(ExportOptionSelectListener exportOptionSelectListener) {
        this.owner = exportOptionSelectListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdjustAllSalesTargetCategoryWise.access$1200(this.owner.owner.rows);
    }
}
