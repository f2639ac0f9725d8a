/*
 * Handles the Cancel button of the PDF options dialog built by PdfMenuClickListener by dismissing
 * that dialog without any further action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PdfMenuCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final PdfMenuClickListener menuListener;

    PdfMenuCancelListener(PdfMenuClickListener menuListener)
    {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
