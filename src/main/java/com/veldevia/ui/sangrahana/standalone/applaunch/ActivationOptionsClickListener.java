/*
 * Shows an options list whose items and item handler depend on whether the device has telephony,
 * as reported by ReceiptPrinter.hasTelephony.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ActivationOptionsClickListener implements View.OnClickListener {
    final ActivationCodeValidateScreen screen;
    
	ActivationOptionsClickListener (ActivationCodeValidateScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; it only delegates to the one-argument constructor.
	 */
	ActivationOptionsClickListener (ActivationCodeValidateScreen screen, byte ignored) {
		this(screen);
	}
	
	@Override
	public final void onClick(final View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		// Without telephony, one string array is paired with MenuClickListener; with telephony,
		// another array goes with SmsMenuClickListener. Each listener's item indexes follow the
		// order of its own array.
		if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
           String[] actions = screen.getResources().getStringArray(2131230757);
       
           builder.setTitle(screen.getString(2131099649));
		   builder.setItems(actions, new MenuClickListener(this));
		   builder.setNegativeButton("Cancel", new DismissListener(this));
		   builder.show();
		}
		else {
           String[] actions = screen.getResources().getStringArray(2131230758);
           
           builder.setTitle(screen.getString(2131099649));
		   builder.setItems(actions, new SmsMenuClickListener(this));
		   builder.setNegativeButton("Cancel", new MenuDismissListener(this));
		   builder.show();
		}
	}
}
