/*
 * Closes the ClientWiseBills screen when the attached view is clicked, by calling finish() on the
 * activity given at construction.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class ClientWiseBillsCloseListener implements View.OnClickListener
{
        final ClientWiseBills bills;
        
        private ClientWiseBillsCloseListener(ClientWiseBills bills)
        {
                this.bills = bills;
        }

        ClientWiseBillsCloseListener(ClientWiseBills bills, byte marker)
        {
                this(bills);
        }

        @Override
        public void onClick(View v)
        {
                bills.finish();
        }
}
