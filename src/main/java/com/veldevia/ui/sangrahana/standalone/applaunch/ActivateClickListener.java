/*
 * Checks the typed activation code against the screen's expected code. On a match it starts
 * activation by one of two routes, picked by a boolean string resource. ActivateHandler or
 * ActivateFallbackHandler then gets the outcome.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.http.RegistrationClient;

final class ActivateClickListener implements View.OnClickListener {
	final ActivationCodeValidateScreen screen;
	
	ActivateClickListener(ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}

	ActivateClickListener(ActivationCodeValidateScreen screen, byte ignored) {
		this(screen);
	}
	
	@Override
	public final void onClick(View view) {
		// Disabled first so repeated taps cannot start a second activation; the mismatch branch
		// and the handlers' failure cases turn it back on.
		view.setClickable(false);
		
		// Exact, case-sensitive comparison with no trimming of the input.
		if (screen.codeInput.getText().toString().equals(screen.activationCode)) {
			if (Boolean.parseBoolean(screen.getString(2131099658))) {
  		      new RegistrationClient().sendActivation(screen, Long.parseLong(ReceiptPrinter.getInstance().getSetting(screen, 16669)), new ActivateHandler(this, view));				  
			}
			else {
	  		  ActivationMailer.sendActivationMail(screen, 
					    ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName(), 
					    ReceiptPrinter.getInstance().getSupportTycoon(screen).getZone(), new ActivateFallbackHandler(this, view));				
			}
		}
		else {
			view.setClickable(true);
			ReceiptPrinter.getInstance().showLongToast(screen, "Wrong activation code... Please retry with correct code.");
		}
	}
}
