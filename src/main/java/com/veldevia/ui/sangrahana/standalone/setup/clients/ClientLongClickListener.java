/*
 * Handles a long press on a client row of TycoonClientsScreen by showing a delete confirmation for
 * the pressed Tycoon, with Ok going to DeleteClientYesListener and Cancel to CancelDeleteListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientLongClickListener
  implements AdapterView.OnItemLongClickListener
{

    ClientLongClickListener(TycoonClientsScreen tycoonclientsscreen)
    {
        screen = tycoonclientsscreen;
    }

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes the screen's current list adapter, so after a search it points into
        // the filtered list.
        Tycoon tycoon = (Tycoon)screen.getListAdapter().getItem(i);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        // The title, message and both buttons are added only while option one is off, but the
        // dialog is created and shown either way.
        if(!ReceiptPrinter.getInstance().isOptionOneEnabled(screen))
        {
            builder.setTitle(tycoon.getDisplayName());
            builder.setMessage(screen.getString(2131099924));
            builder.setPositiveButton("Ok", new DeleteClientYesListener(this, tycoon)).setNegativeButton("Cancel", new CancelDeleteListener(this));
        }
        AlertDialog alert11 = builder.create();
        alert11.show();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    final TycoonClientsScreen screen;
}
