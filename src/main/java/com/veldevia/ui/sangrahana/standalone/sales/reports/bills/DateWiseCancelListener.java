/*
 * Dismisses its dialog when the Cancel button is pressed, using the dialog passed to onClick
 * rather than the stored DateWiseBills.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DateWiseCancelListener implements DialogInterface.OnClickListener
{
        final DateWiseBills bills;
        
        DateWiseCancelListener(DateWiseBills bills)
        {
                this.bills = bills;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
                dialog.dismiss();
        }
}
