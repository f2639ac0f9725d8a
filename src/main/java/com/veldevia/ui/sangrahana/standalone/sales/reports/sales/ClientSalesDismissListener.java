/*
 * Dialog button handler that dismisses the dialog it is attached to, whatever button index it
 * gets; it also keeps the client-wise sales screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class ClientSalesDismissListener implements DialogInterface.OnClickListener {
    final ClientWiseSales sales;

    ClientSalesDismissListener(ClientWiseSales clientWiseSales) {
        sales = clientWiseSales;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
