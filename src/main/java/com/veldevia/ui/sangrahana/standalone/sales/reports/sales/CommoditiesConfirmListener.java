/*
 * When the commodity dialog's positive button is pressed, rewrites screen.commoditySummary from
 * the commodity entries in screen.filter. Any other button leaves the text unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Enumeration;

public final class CommoditiesConfirmListener implements android.content.DialogInterface.OnClickListener {

    final SalesOrderAndFilterScreen screen;

    public CommoditiesConfirmListener(SalesOrderAndFilterScreen screen)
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
            screen.commoditySummary.setText("Chosen Commodities : ");
            Enumeration enumeration = screen.filter.getCommodityFilter().keys();
            int count = 0;
            // Values are cast to String and comma-joined in key enumeration order. For names P and
            // Q, the text is "Chosen Commodities : P,Q" in either order.
            while(enumeration.hasMoreElements())
            {
                if(count > 0)
                {
                    TextView textview = screen.commoditySummary;
                    textview.setText((new StringBuilder(String.valueOf(screen.commoditySummary.getText().toString()))).append(",").toString());
                }
                TextView textview1 = screen.commoditySummary;
                textview1.setText((new StringBuilder(String.valueOf(screen.commoditySummary.getText().toString()))).append((String)screen.filter.getCommodityFilter().get(enumeration.nextElement())).toString());
                count++;
            }
            break;
        }
        default:
            break;
        }
    }
}
