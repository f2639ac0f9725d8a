/*
 * Dismisses the options dialog opened by ClientWiseBillsOptionsListener when its Cancel button is
 * pressed, using the dialog handed to onClick.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class ClientWiseCancelListener implements DialogInterface.OnClickListener
{
        final ClientWiseBillsOptionsListener optionsListener;
        
        ClientWiseCancelListener(ClientWiseBillsOptionsListener optionsListener)
        {
                this.optionsListener = optionsListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
                dialog.dismiss();
        }
}
