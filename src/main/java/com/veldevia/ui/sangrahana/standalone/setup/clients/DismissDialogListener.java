/*
 * Handles the No button of the mobile number confirmation from SetMobileNumberClickListener. It
 * only cancels the dialog, so SetMobileNumberScreen stays open with the number still typed in.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{

    DismissDialogListener(SetMobileNumberClickListener setmobilenumberclicklistener)
    {
        clickListener = setmobilenumberclicklistener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final SetMobileNumberClickListener clickListener;
}
