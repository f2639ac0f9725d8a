/*
 * Routes messages about a Bluetooth printer connection either to the printer screen's static
 * widgets or, when TycoonPrinterManager.forwardHandler is set, to that handler instead. The
 * message's what picks the kind: 1 is a connection state change with the state in arg1, 2 carries
 * raw bytes read from the printer, 4 carries the device name in its data bundle, and 5 carries
 * toast text. Status bytes are decoded by a decoder chosen from the printer type of the stored
 * device name, so a what 4 message must arrive before bytes can be decoded for that printer. All
 * shared state lives in static fields of TycoonPrinterManager.
 */
package com.veldevia.util.printer.tycoon;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.veldevia.ui.printer.PrinterFactory;
import com.veldevia.ui.printer.PrinterStatusDecoder;
import com.veldevia.ui.printer.acc.AccPrinterStatusDecoder;
import com.veldevia.ui.printing.alt.AltStatusDecoder;
import com.veldevia.ui.printer.escpos.EscPosCommandDecoder;
import com.veldevia.ui.printer.font.FontCommandDecoder;
import com.veldevia.ui.printing.escpos.StatusDecoder;
import com.veldevia.ui.printer.wrapped.WrappedCommandDecoder;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BluetoothPrinterHandler extends Handler {
	 @Override
     public final void handleMessage(Message msg) {
         // Any what other than 1, 2, 4 or 5 matches no case and is dropped without effect.
         switch (msg.what) {
         
         case 1:
             Log.i("BluetoothPrinter", "MESSAGE_STATE_CHANGE: " + msg.arg1);
             // States other than 0, 1 and 2 are only logged.
             switch (msg.arg1) {
                 case 2:
                     // With a forward handler set, the state is re-sent as the new message's what
                     // (here 2), with the original message as obj, and no local widget changes;
                     // states 1 and 0 follow the same pattern.
                     if ( TycoonPrinterManager.forwardHandler != null ){
                 		Message moveMessage = Message.obtain(
                 				TycoonPrinterManager.forwardHandler,
                 				2, msg);
                 		TycoonPrinterManager.forwardHandler.sendMessage(moveMessage);
                 	}
                 	else{
                 		// State 2 records "1" under item 8452 and then disables connect and
                 		// enables print, test and feed; each button gets the style id that goes
                 		// with its enabled flag, 2131296268 for enabled and 2131296267 for
                 		// disabled.
                 		ReceiptPrinter.getInstance();
						ReceiptPrinter.updateItemName( 8452, "1");//Printer Status
						TycoonPrinterManager.statusText.setText(2131099878);
                        // The name appended to the status text is the one stored by an earlier
                        // what 4 message.
                        TycoonPrinterManager.statusText.append(TycoonPrinterManager.deviceName);
                        TycoonPrinterManager.progressDialog.dismiss();
                        
                        TycoonPrinterManager.connectButton.setEnabled(false);
                        TycoonPrinterManager.connectButton.setTextAppearance(TycoonPrinterManager.activity, 2131296267);
                        TycoonPrinterManager.connectButton.postInvalidate();
                        
                        TycoonPrinterManager.printButton.setEnabled(true);
                        TycoonPrinterManager.printButton.setTextAppearance(TycoonPrinterManager.activity, 2131296268);
                        TycoonPrinterManager.printButton.postInvalidate();
                        
                        TycoonPrinterManager.testButton.setEnabled(true);
                        TycoonPrinterManager.testButton.setTextAppearance(TycoonPrinterManager.activity, 2131296268);
                        TycoonPrinterManager.testButton.postInvalidate();
                        
                        TycoonPrinterManager.feedButton.setEnabled(true);
                        TycoonPrinterManager.feedButton.setTextAppearance(TycoonPrinterManager.activity, 2131296268);
                        TycoonPrinterManager.feedButton.postInvalidate();
                 	}
					break;
                 case 1:
                 	if ( TycoonPrinterManager.forwardHandler != null ){
                 		Message moveMessage = Message.obtain(
                 				TycoonPrinterManager.forwardHandler,
                 				1, msg);
                 		TycoonPrinterManager.forwardHandler.sendMessage(moveMessage);
                 	}
                 	else{
                 		// Without a forward handler, state 1 only changes the status text.
                 		TycoonPrinterManager.statusText.setText(2131099877);
                 	}
					
					break;
                 case 0:
                 	if ( TycoonPrinterManager.forwardHandler != null ){
                 		Message moveMessage = Message.obtain(
                 				TycoonPrinterManager.forwardHandler,
                 				0, msg);
                 		TycoonPrinterManager.forwardHandler.sendMessage(moveMessage);
                 		// The break sits inside the if so that, with no forward handler, control
                 		// falls through to the local reset below.
                 		break;
                 	}
                 	// Without a forward handler, state 0 resets the manager's connection state and
                 	// clears the device name, so later status bytes are looked up with a null
                 	// name; it then disables print, test and feed.
                 	TycoonPrinterManager.clearConnectionState();
                	
                 	TycoonPrinterManager.deviceName = null;
                 	if( TycoonPrinterManager.progressDialog != null )
						TycoonPrinterManager.progressDialog.dismiss();
                 	TycoonPrinterManager.printButton.setEnabled(false);
                 	TycoonPrinterManager.printButton.setTextAppearance(TycoonPrinterManager.activity, 2131296267);
                 	TycoonPrinterManager.printButton.postInvalidate();
                 	
                 	TycoonPrinterManager.testButton.setEnabled(false);
                 	TycoonPrinterManager.testButton.setTextAppearance(TycoonPrinterManager.activity, 2131296267);
                 	TycoonPrinterManager.testButton.postInvalidate();
                 	
                 	TycoonPrinterManager.feedButton.setEnabled(false);
                 	TycoonPrinterManager.feedButton.setTextAppearance(TycoonPrinterManager.activity, 2131296267);
                 	TycoonPrinterManager.feedButton.postInvalidate();
                 	
                 	TycoonPrinterManager.statusText.setText(2131099879);
                 	TycoonPrinterManager.statusText.postInvalidate();
                 	
                 break;
             }
             break;
         case 2:
         	
             // A what 2 message whose obj is null is ignored entirely.
             if (msg.obj != null) {
             byte[] readBuf = (byte[]) msg.obj;
             // construct a string from the valid bytes in the buffer
             String readMessage = new String(readBuf);
             
             // status needs no initial value: every case below assigns it and the default throws,
             // so the code after the try runs only with a decoded status.
             int status;
             try{
 	            PrinterStatusDecoder psd;
 	            PrinterFactory.getInstance();
 	            // The printer type comes from the stored device name; types 1 to 6 each pick a
 	            // singleton decoder that turns the raw bytes into a status code, and any other
 	            // type throws.
 	            switch(PrinterFactory.getPrinterType( TycoonPrinterManager.deviceName )){
 	            	case 1:
 	            		    psd = StatusDecoder.getInstance();
 	            		    status = psd.decodeStatus(readBuf);
 		            	break;
 	            	case 2:
 	            			psd = EscPosCommandDecoder.getInstance();
 	            			status = psd.decodeStatus(readBuf);
 	            			break;
 	            	case 3:
 	            			psd = FontCommandDecoder.getInstance();
 	            			status = psd.decodeStatus( readBuf );
 	            			break;
 	            	case 4:
 	            			psd = AccPrinterStatusDecoder.getInstance();
 	            			status = psd.decodeStatus( readBuf );
 	            			break;
 	            	case 5:
 	            			psd = WrappedCommandDecoder.getInstance();
 	            			status = psd.decodeStatus( readBuf );
 	            			break;
 	            	case 6:
 	            			psd = AltStatusDecoder.getInstance();
 	            			status = psd.decodeStatus( readBuf );
 	            			break;
 	            	default:
 	 	            	throw new Exception("Printer not Supported");
 	            	
 	            }
	             
	             
             }catch(Exception e){
            	 // This catch also receives anything thrown by getPrinterType or decodeStatus, so
            	 // a decoding failure is reported the same way as an unsupported printer: as what
            	 // 5 to the forward handler, or as a toast.
            	 if ( TycoonPrinterManager.forwardHandler != null ){
              		Message moveMessage = Message.obtain(
              			TycoonPrinterManager.forwardHandler,
              				5, msg);
              		TycoonPrinterManager.forwardHandler.sendMessage(moveMessage);
             	}
              	else{
              		ReceiptPrinter.getInstance();
					ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Printer not supported/Not a printer");
              	}
             	// This break leaves the outer what switch, so no status is reported.
             	break;
             }
            // When showPrintStatus is false, a decoded status is dropped without any message.
            if ( TycoonPrinterManager.showPrintStatus ){
             	if ( TycoonPrinterManager.forwardHandler != null ){
            		// The status becomes the forwarded what; for example, status 2 reaches the
            		// forward handler as what 2 with the original message as obj.
            		Message moveMessage = Message.obtain(
            				TycoonPrinterManager.forwardHandler,
             				status, msg);
            		TycoonPrinterManager.forwardHandler.sendMessage(moveMessage);
            	}
            	else{
            		// Codes 0 and 2 to 7 each have their own toast; code 1 and any unlisted value
            		// fall to the generic error toast.
            		switch( status ){
                 	case 0:
                 		ReceiptPrinter.getInstance();
						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Print sucess.");
                 		break;
 					case 6:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Printer head temp high Please restart printer.");
 						break;
 					case 3:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, " Battery low.");
 						break;
 					case 4:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Platen open.");
 						break;
 					case 5:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Data error from mobile.");
 						break;
 					case 2:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "No paper Please insert paper.");
 						break;
 					case 7:
 						ReceiptPrinter.getInstance();
 						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Printer head temp low Please restart printer");
 						break;
 					default:
 						ReceiptPrinter.getInstance();
						ReceiptPrinter.showShortToast( TycoonPrinterManager.activity, "Printer Error - Unknown.");
 						break;
                 	}
            	}
            	
             }
             }
            
             break;
         case 4:
             // save the connected device's name
         	TycoonPrinterManager.deviceName = msg.getData().getString("device_name");
             // The name is also stored under item 16641. Both this and the field above are set
             // even when a forward handler exists; only the toast is suppressed then.
             ReceiptPrinter.getInstance();
			ReceiptPrinter.updateItemName( 16641, TycoonPrinterManager.deviceName);
             if ( TycoonPrinterManager.forwardHandler == null)
            	 Toast.makeText(TycoonPrinterManager.activity, "Connected to "
                         + TycoonPrinterManager.deviceName, Toast.LENGTH_SHORT).show();
             break;
         case 5:
         	// The toast text comes from the data key "toast". With a forward handler set, this
         	// message is dropped and not forwarded.
         	if ( TycoonPrinterManager.forwardHandler == null)
         		Toast.makeText(TycoonPrinterManager.activity, msg.getData().getString("toast"),
                 Toast.LENGTH_SHORT).show();
             break;
         }
     }
}
