/*
 * Opens the add-options list dialog for the registrations screen. Its items come from a
 * string-array resource and its title is the screen's title. A choice goes to
 * RegistrationAddOptionsListener, and Cancel to RegistrationAddDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;

final class RegistrationAddClickListener implements View.OnClickListener {

	final TaxRegistrations registrations;
	
	RegistrationAddClickListener(TaxRegistrations registrations) {
		this.registrations = registrations;
	}

	@Override
	public final void onClick(View v) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(registrations);
		Resources res = registrations.getResources();
		String[] items = res.getStringArray(2131230762);
		
		builder.setTitle(registrations.getTitle());
		builder.setItems(items, new RegistrationAddOptionsListener(this));
		builder.setNegativeButton("Cancel", new RegistrationAddDismissListener(this));
		builder.show();
		
	}
	
}
