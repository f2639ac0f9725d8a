/*
 * Serves as the OK button of the result dialog that MailOrdersTask2 shows. onClick is empty, so
 * pressing it only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class MailDialogListener implements DialogInterface.OnClickListener {

    final MailOrdersTask2 owner;

    MailDialogListener(MailOrdersTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
