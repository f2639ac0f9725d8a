/*
 * Handler for a row picked in the PDF options dialog; its body is empty, so choosing any row just
 * closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PdfMenuItemClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final PdfMenuClickListener menuListener;

    PdfMenuItemClickListener(PdfMenuClickListener menuListener)
    {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
