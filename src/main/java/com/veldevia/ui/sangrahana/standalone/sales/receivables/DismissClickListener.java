/*
 * Cancel button for the Actions dialog, which dismisses the dialog without running any action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    final ActionsClickListener parent;

    DismissClickListener(ActionsClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
