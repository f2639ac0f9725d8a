/*
 * Menu listener for a long-pressed registration, bound at construction to one record. Position 0
 * opens TaxRegistrationDetails with the record's reference as the ID extra. Any other position
 * does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.TradeRecord;

final class RegistrationDetailsClickListener implements DialogInterface.OnClickListener {

	private final TradeRecord item;
	final TaxRegistrationLongClickListener owner;
	
	RegistrationDetailsClickListener(TaxRegistrationLongClickListener owner, TradeRecord item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0:
			Intent i = new Intent(owner.registrations, TaxRegistrationDetails.class);
			i.putExtra("ID", item.getReference());
			owner.registrations.startActivity(i);
			
			break;
			
		}
		
	}
	
}
