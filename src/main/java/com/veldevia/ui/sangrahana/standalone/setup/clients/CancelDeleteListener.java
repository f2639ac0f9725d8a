/*
 * Handles the Cancel button of the client delete prompt that ClientLongClickListener builds. It
 * cancels the dialog, so DeleteClientYesListener never runs and no database query is made.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelDeleteListener
  implements DialogInterface.OnClickListener
{

    CancelDeleteListener(ClientLongClickListener clientlongclicklistener)
    {
        longClickListener = clientlongclicklistener;
    }

    /**
     * cancel() rather than dismiss() also fires any cancel listener set on the dialog.
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final ClientLongClickListener longClickListener;
}
