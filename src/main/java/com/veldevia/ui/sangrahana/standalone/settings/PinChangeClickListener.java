/*
 * Checks the PIN change form on AgentCodeResetScreen in a fixed order and shows a message dialog
 * for the first check that fails. Only when every check passes does it ask for confirmation. The
 * answer goes to SaveChangesListener for Yes or CancelClickListener for No.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PinChangeClickListener implements
		View.OnClickListener {

	final AgentCodeResetScreen screen;

	private PinChangeClickListener(AgentCodeResetScreen screen) {
		
		this.screen = screen;
	}

	PinChangeClickListener(AgentCodeResetScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {
		
		// The length checks reject fewer than 4 characters only, so longer input passes them and
		// is then compared as a whole string against pinKey.
		if(this.screen.presentPinInput.getText().length()<4) {
								
			ReceiptPrinter printer = ReceiptPrinter.getInstance();
			printer.showMessageDialog(null, this.screen, "Please enter 4 digit present Pin.");
		} 
		else if(!this.screen.pinKey.equals(this.screen.presentPinInput.getText().toString())) {
			
			ReceiptPrinter printer = ReceiptPrinter.getInstance();
			printer.showMessageDialog(null, this.screen, "Present Pin is wrong. Please enter valid Pin.");
		}
		else if(this.screen.newPinInput.getText().length()<4) {
			
			ReceiptPrinter printer = ReceiptPrinter.getInstance();
			printer.showMessageDialog(null, this.screen, "Please enter 4 digit new Pin.");
		}
		else if(this.screen.pinKey.equals(this.screen.presentPinInput.getText().toString()) && 
				this.screen.pinKey.equals(this.screen.newPinInput.getText().toString())) {
				
			// This branch is reached only after the present PIN has matched, so it fires when the
			// new PIN equals the stored one, e.g. pinKey 1234, present 1234, new 1234.
			ReceiptPrinter printer = ReceiptPrinter.getInstance();
			printer.showMessageDialog(null, this.screen, "Present and New Pin are same.");
		}
		else if(this.screen.pinKey.equals(this.screen.presentPinInput.getText().toString())) {
						
			// Every earlier check has passed by this point, so this last condition always holds
			// and the confirmation dialog opens showing the new PIN as typed.
			AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);  
			builder.setTitle("Set Access Pin");
			builder.setMessage("Do you want to set access pin as " +this.screen.newPinInput.getText() + " ?.");
			builder.setNegativeButton("No", new CancelClickListener(this));
			builder.setPositiveButton("Yes", new SaveChangesListener(this));			
			builder.show();  								
		}				
    }
}
