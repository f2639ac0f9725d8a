/*
 * Opens the menu for the status-wise receipts screen when its button is clicked. The menu is an
 * alert titled with the screen's title and listing the items of a string array resource.
 * StatusWiseReceiptsMenuItemListener handles the item choices by position, and
 * DialogDismissListener closes the alert on Cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.view.View;

final class StatusWiseReceiptsMenuClickListener
    implements android.view.View.OnClickListener
{

    final StatusWiseReceipts receipts;

    private StatusWiseReceiptsMenuClickListener(StatusWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    StatusWiseReceiptsMenuClickListener(StatusWiseReceipts receipts, byte unused)
    {
        this(receipts);
    }

    public final void onClick(View view)
    {
        // The order of this array must match the case positions in
        // StatusWiseReceiptsMenuItemListener.
        String as[] = receipts.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        // Passes this listener along so the item handler can reach the screen through its receipts
        // field.
        builder.setItems(as, new StatusWiseReceiptsMenuItemListener(this));
        builder.setNegativeButton("Cancel", new DialogDismissListener(this));
        builder.show();
    }
}
