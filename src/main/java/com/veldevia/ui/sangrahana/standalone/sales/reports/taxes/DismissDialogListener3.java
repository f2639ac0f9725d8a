/*
 * Closes the dialog whose button was pressed, and holds a reference to the tax report screen it
 * was created for.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener
{
    final CommodityWiseTax tax;

    DismissDialogListener3(CommodityWiseTax screen)
    {
        tax = screen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
