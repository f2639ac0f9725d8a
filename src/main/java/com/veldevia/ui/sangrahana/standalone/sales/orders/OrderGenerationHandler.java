/*
 * Drives the screen through order generation from messages. Message 0 shows a progress dialog.
 * Messages 1 and 102 end the database transaction and close the dialog, and 102 also shows the
 * error text. Message 2 closes the dialog, may print the order and opens its summary. The dialog
 * lives in MarginCalculator.progressDialog, so a closing message dismisses it only if message 0
 * came first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

//*******************************************
//
// Handles the progress and result messages
// of order generation.
//
//*******************************************
final class OrderGenerationHandler extends Handler 
{
	private final Activity cActivity;
	     
	OrderGenerationHandler(Activity activity) 
	{
	     this.cActivity = activity;
	}
	     
	@Override
	public final void handleMessage(Message message) 
	{
		switch(message.what) 
		{ 
			case 0:
				
				MarginCalculator.progressDialog = ProgressDialog.show(cActivity, "", "Please wait while generating the order...",true);
				
				break;
			
			case 1: 
				
				DataManager.getInstance().getDatabase().endTransaction();
					 
		    	if (MarginCalculator.progressDialog != null)
		    		MarginCalculator.progressDialog.dismiss();
				
		    	break;
		    	 
		     case 2:
		         // Printing runs only when setting 12560 reads "true", in any letter case. Printer
		         // status then comes back through a new PrinterStatusHandler.
		         if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.cActivity, 12560)))
		         {
		        	 ReceiptPrinter.getInstance().printOrder(this.cActivity, (Order) message.obj, new PrinterStatusHandler(this, this.cActivity));
		         }
		         
		         ReceiptPrinter.getInstance().getSetting(this.cActivity, 8457);
		        
		         if (MarginCalculator.progressDialog != null)
		            MarginCalculator.progressDialog.dismiss();
		         
		         // The summary screen gets the order's dealer code as ORDER_ID and is started for
		         // a result with request code 2.
		         this.cActivity.startActivityForResult(new Intent(cActivity, OrderSummaryScreen.class).putExtra("ORDER_ID", ((Order) message.obj).getDealerCode()), 2);
		         break;
		    
		         
		     case 102:
		         DataManager.getInstance().getDatabase().endTransaction();
		         
		    	 if (MarginCalculator.progressDialog != null)
		    		 MarginCalculator.progressDialog.dismiss();
		         
		    	// The error text is the message object's string form, so obj must not be null.
		    	ReceiptPrinter.getInstance().showMessageDialog(null,this.cActivity, message.obj.toString());
				
		     default:
		          break;
	 	 }
		
	}
	
}
