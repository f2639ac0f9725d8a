/*
 * Turns printer status messages into short toasts on the given activity. Each code from 2 to 7 has
 * its own text about paper, battery, platen, data or head temperature. Any other code shows
 * nothing, since the switch has no default branch.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Shows printer status messages as toasts.
 */
final class PrinterStatusHandler extends Handler
{
	final OrderGenerationHandler	handler;
          private final Activity cActivity;

    PrinterStatusHandler(final OrderGenerationHandler handler, Activity activity)
          { 
        // The no-argument Handler constructor binds to the creating thread's looper, so this
        // object must be built on a thread that has one. OrderGenerationHandler builds it inside
        // its own handleMessage.
        super();
        this.handler = handler;
        this.cActivity = activity;
          }
          
          @Override
          public final void handleMessage(Message message) 
          {
                switch(message.what) 
                {
                case 2:
                ReceiptPrinter.getInstance().showShortToast(this.cActivity, "No paper Please insert paper ");
                      break;

                case 3:
                      ReceiptPrinter.getInstance().showShortToast(this.cActivity, "Printer Battery low ");
                      break;

                case 4: 
                ReceiptPrinter.getInstance().showShortToast(this.cActivity, "Platen open ");
                      break;
                      
                case 5: 
                      ReceiptPrinter.getInstance().showShortToast(this.cActivity, "Data error from mobile ");
                      break;
                      
                case 6: 
                      ReceiptPrinter.getInstance().showShortToast(this.cActivity, "Printer head temp high Please restart printer");
                      break;                      
                      
                case 7: 
                      ReceiptPrinter.getInstance().showShortToast(this.cActivity, "Printer head temp low Please restart printer");
                      break;           
          }
    }
             
}
