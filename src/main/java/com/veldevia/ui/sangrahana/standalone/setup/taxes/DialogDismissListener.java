/*
 * Dismisses the dialog it is attached to when its button is pressed. Unlike cancel, dismiss does
 * not fire the dialog's cancel listener. It keeps the SchemeLongClickListener it was built with.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    DialogDismissListener(SchemeLongClickListener schemelongclicklistener) {
        super();
        owner = schemelongclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    final SchemeLongClickListener owner;

}
