/*
 * When the client dialog's positive button is pressed, rewrites screen.flatSummary with the client
 * names now in screen.filter. The label says Flats or Clients depending on
 * ReceiptPrinter.isFlagThreeSet. Any other button changes nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public final class ClientsConfirmListener implements android.content.DialogInterface.OnClickListener {

    final SalesOrderAndFilterScreen screen;

    public ClientsConfirmListener(SalesOrderAndFilterScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        case -1: // positive button
        {
            ReceiptPrinter.getInstance();
            if(ReceiptPrinter.isFlagThreeSet(screen))
                screen.flatSummary.setText("Chosen Flats :");
            else
                screen.flatSummary.setText("Chosen Clients :");

            Enumeration enumeration = screen.filter.getClientFilter().keys();
            int count = 0;
            // Names follow the label with no space and are comma-separated in key enumeration
            // order. With one name N, the text is "Chosen Clients :N"; with none selected, only
            // the label remains.
            while(enumeration.hasMoreElements())
            {
                if(count > 0)
                {
                    TextView textview = screen.flatSummary;
                    textview.setText((new StringBuilder(String.valueOf(screen.flatSummary.getText().toString()))).append(",").toString());
                }
                TextView textview1 = screen.flatSummary;
                textview1.setText((new StringBuilder(String.valueOf(screen.flatSummary.getText().toString()))).append((String)screen.filter.getClientFilter().get(enumeration.nextElement())).toString());
                count++;
            }
            break;
        }
        default:
            break;
        }
    }
}
