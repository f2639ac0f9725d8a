package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class ReceiptsListBackListener
    implements android.view.View.OnClickListener
{

    final ReceiptsList receiptsList;
    
    
    ReceiptsListBackListener(ReceiptsList billsList2)
    {
        super();
        receiptsList = billsList2;
    }
    
   


    /**
     * The byte argument is not read.
     */
    ReceiptsListBackListener(ReceiptsList billsList1, byte byte0)
    {
        this(billsList1);
      
    }

    /**
     * Finishing the ReceiptsList activity closes that screen.
     */
    @Override
    public final void onClick(View view)
    {
        receiptsList.finish();
    }
}
