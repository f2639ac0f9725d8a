package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelTelDialogListener
  implements DialogInterface.OnClickListener
{

    CancelTelDialogListener(SetTelNumberClickListener settelnumberclicklistener)
    {
        clickListener = settelnumberclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Cancels only the dialog. The number screen stays open so the user can edit the number.
        dialoginterface.cancel();
    }

    final SetTelNumberClickListener clickListener;
}
