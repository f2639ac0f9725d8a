/*
 * Button handler that only dismisses its dialog and takes no other action for the
 * MoreClickListener it is built with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DismissDialogListener2
    implements DialogInterface.OnClickListener
{
    final MoreClickListener listener;

    DismissDialogListener2(MoreClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
