/*
 * Handles the Cancel button of the add-options dialog from AddOptionsClickListener. It dismisses
 * the dialog without starting any screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    DialogDismissListener(AddOptionsClickListener addoptionsclicklistener)
    {
        parent = addoptionsclicklistener;
    }

    final AddOptionsClickListener parent;
}
