package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

/**
 * Dialog click handler that clears the pending targets of the screen reached through owner.owner.owner and reloads.
 */
final class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final ExportOptionSelectListener owner;

    DiscardConfirmListener(ExportOptionSelectListener exportOptionSelectListener) {
        this.owner = exportOptionSelectListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdjustAllSalesTargetCategoryWise.clearAndReload(this.owner.owner.owner);
    }
}
