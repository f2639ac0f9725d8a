/*
 * Closes the dialog whose button it is attached to, and keeps the ClientWiseTax screen it was
 * created with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ClientWiseDismissListener implements
        android.content.DialogInterface.OnClickListener {

    ClientWiseDismissListener(ClientWiseTax ctax) {

        tax = ctax;
    }

    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

    final ClientWiseTax tax;
}
