/*
 * Click listener that holds a ReceiptsList but does nothing on click; the byte-argument
 * constructor ignores the byte and delegates to the one-argument constructor, which stores it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class ReceiptsListClickListener
    implements android.view.View.OnClickListener
{
   final ReceiptsList receiptsList;
    
	
	ReceiptsListClickListener(ReceiptsList receiptsList)
    {
        super();
         this.receiptsList = receiptsList;
    }

    ReceiptsListClickListener(ReceiptsList receiptsList, byte unused)
    {
        this(receiptsList);
      
    }

   
     // Clicks are ignored
      @Override
      public final void onClick(View view)
    {
    	
    }
}
