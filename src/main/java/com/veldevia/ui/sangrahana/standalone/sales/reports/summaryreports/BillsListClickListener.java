/*
 * Click listener that holds a BillsList but does nothing on click; the package-visible constructor
 * ignores its byte argument and delegates to the private one, which stores the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class BillsListClickListener
    implements android.view.View.OnClickListener
{

	final BillsList billsList;

   
    private BillsListClickListener(BillsList billsList)
    {
        super();
        this.billsList = billsList;
    }

    BillsListClickListener(BillsList billsList, byte unused)
    {
        this(billsList );
      
    }

   
     // Clicks are ignored
      @Override
      public final void onClick(View view)
    {
    	
    }
}
