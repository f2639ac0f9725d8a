/*
 * Opens a choice dialog for the ClientWiseBills screen when its view is clicked, listing the
 * list_item_options strings under the activity's title.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.view.View;

final class ClientWiseBillsOptionsListener implements View.OnClickListener
{
        final ClientWiseBills bills;

        private ClientWiseBillsOptionsListener(ClientWiseBills bills)
        {
                this.bills = bills;
        }

        ClientWiseBillsOptionsListener(ClientWiseBills bills, byte marker)
        {
                this(bills);
        }

        @Override
        public void onClick(View view)
        {
                String[] options = bills.getResources().getStringArray(R.array.list_item_options);

                AlertDialog.Builder alert = new AlertDialog.Builder(bills);
                alert.setTitle(bills.getTitle().toString());
                // Taps on an item go to ClientWiseOptionSelectListener, which reaches the activity
                // through this listener's bills field.
                alert.setItems(options, new ClientWiseOptionSelectListener(this));
                // Cancel is handled by ClientWiseCancelListener, which just dismisses the dialog.
                alert.setNegativeButton("Cancel", new ClientWiseCancelListener(this));
                alert.show();
        }
}
