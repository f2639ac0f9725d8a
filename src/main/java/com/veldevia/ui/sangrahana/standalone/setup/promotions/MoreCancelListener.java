/*
 * Handles the Cancel button of the discount More options dialog; onClick does nothing, and the
 * dialog dismisses itself.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

final class MoreCancelListener implements DialogInterface.OnClickListener {

	final MoreOptionsListener owner;
	
	MoreCancelListener (MoreOptionsListener moreOptionsListener) {
		super();
		this.owner = moreOptionsListener;
	}
	
	@Override
	public final void onClick (DialogInterface dialog, int which) {
	}
	
}
