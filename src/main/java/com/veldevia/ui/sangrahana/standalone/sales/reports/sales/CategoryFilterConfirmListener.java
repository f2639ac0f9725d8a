/*
 * When the category dialog's positive button is pressed, rewrites screen.categorySummary from the
 * category entries now in screen.filter. Any other button leaves the text unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.Enumeration;

public final class CategoryFilterConfirmListener implements android.content.DialogInterface.OnClickListener {

    final SalesOrderAndFilterScreen screen;

    public CategoryFilterConfirmListener(SalesOrderAndFilterScreen screen)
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
            screen.categorySummary.setText("Chosen Categories : ");
            Enumeration enumeration = screen.filter.getCategoryFilter().keys();
            int count = 0;
            // Names are joined by commas in the filter's key enumeration order, not selection
            // order. For two chosen names A and B, the text is "Chosen Categories : A,B" or
            // "Chosen Categories : B,A". An empty filter leaves only the label.
            while(enumeration.hasMoreElements())
            {
                if(count > 0)
                {
                    TextView textview = screen.categorySummary;
                    textview.setText((new StringBuilder(String.valueOf(screen.categorySummary.getText().toString()))).append(",").toString());
                }
                TextView textview1 = screen.categorySummary;
                textview1.setText((new StringBuilder(String.valueOf(screen.categorySummary.getText().toString()))).append((String)screen.filter.getCategoryFilter().get(enumeration.nextElement())).toString());
                count++;
            }
            break;
        }
        default:
            break;
        }
    }
}
