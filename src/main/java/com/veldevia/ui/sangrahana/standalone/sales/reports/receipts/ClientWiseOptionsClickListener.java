/*
 * Opens a dialog for the client-wise receipts screen when its options view is clicked, with items
 * from a string-array resource and the activity's title. Item picks go to a
 * ClientWiseOptionsItemListener and Cancel goes to a ClientWiseCancelListener. Both get this
 * listener and reach the activity through its receipts field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.view.View;

final class ClientWiseOptionsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        String[] options = receipts.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        builder.setItems(options, new ClientWiseOptionsItemListener(this));
        builder.setNegativeButton("Cancel", new ClientWiseCancelListener(this));
        builder.show();
    }

    private ClientWiseOptionsClickListener(ClientWiseReceipts receipts)
    {
        this.receipts = receipts;
    }

    ClientWiseOptionsClickListener(ClientWiseReceipts receipts, byte marker)
    {
        this(receipts);
    }

    final ClientWiseReceipts receipts;
}
