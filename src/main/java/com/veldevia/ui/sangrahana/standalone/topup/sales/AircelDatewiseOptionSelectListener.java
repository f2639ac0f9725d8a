/*
 * Reacts to a tap on an entry of the merchant-options list by opening AgentOrOrgCodeAskScreen for
 * a result from the owner's details activity.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AircelDatewiseOptionSelectListener implements DialogInterface.OnClickListener {
 
	final AircelDatewiseOptionsClickListener owner;
 	
 	AircelDatewiseOptionSelectListener(final AircelDatewiseOptionsClickListener owner) {
 		this.owner = owner;
 	}
 	
	public final void onClick(DialogInterface dialog, int which) {
		// which is the tapped list position. Positions 0, 1 and 2 map to request codes 1026, 1025
		// and 1024, and each code comes back with the result to details. Any other position does
		// nothing.
		switch ( which ) {
			case 0: 
				owner.details.startActivityForResult(
					new Intent(
						owner.details,
						AgentOrOrgCodeAskScreen.class),
					1026);
				break;
			case 1: 
				owner.details.startActivityForResult(
					new Intent(
						owner.details,
						AgentOrOrgCodeAskScreen.class),
					1025);
				break;
			case 2: 
				owner.details.startActivityForResult(
					new Intent(
						owner.details,
						AgentOrOrgCodeAskScreen.class),
					1024);
				break;
			default:
				break;
		}
	}
}
