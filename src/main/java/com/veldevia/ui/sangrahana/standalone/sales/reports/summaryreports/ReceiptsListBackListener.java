/*
 * Click listener that closes its ReceiptsList by calling finish on any click; the byte-argument
 * constructor ignores the byte and delegates to the one-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class ReceiptsListBackListener
    implements android.view.View.OnClickListener
{

    final ReceiptsList receiptsList;
    
    
    ReceiptsListBackListener(ReceiptsList receiptsList)
    {
        super();
        this.receiptsList = receiptsList;
    }
    
   


    ReceiptsListBackListener(ReceiptsList receiptsList, byte unused)
    {
        this(receiptsList);
      
    }

    @Override
    public final void onClick(View view)
    {
        receiptsList.finish();
    }
}
