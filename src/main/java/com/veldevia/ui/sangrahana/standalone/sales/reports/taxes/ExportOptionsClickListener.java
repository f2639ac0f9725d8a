/*
 * Shows the export options when its view is clicked: a list dialog titled like the report screen,
 * where a picked item goes to ExportOptionSelectListener and Cancel only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class ExportOptionsClickListener
    implements android.view.View.OnClickListener
{

    final CommodityWiseTax tax;

    ExportOptionsClickListener(CommodityWiseTax screen)
    {
        tax = screen;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    ExportOptionsClickListener(CommodityWiseTax screen, byte marker)
    {
        this(screen);
    }

    public final void onClick(View view)
    {
        // The order of items in this array must match the indices that ExportOptionSelectListener
        // switches on.
        String options[] = tax.getResources().getStringArray(0x7f08002b);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(tax);
        builder.setTitle(tax.getTitle().toString());
        builder.setItems(options, new ExportOptionSelectListener(this));
        builder.setNegativeButton("Cancel", new ExportOptionCancelListener(this));
        builder.show();
    }
}
