/*
 * Confirm handler for the agent code screen that stores the typed PIN under item 4375, marks it
 * saved and closes the screen, in that order.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class AgentCodeConfirmListener implements DialogInterface.OnClickListener {

	final AgentCodeSetScreen screen;

	AgentCodeConfirmListener(
			final AgentCodeSetScreen screenRef) {

		this.screen = screenRef;
	}

	@Override
	public final void onClick(
			final DialogInterface dialog,
			final int id) {

		ReceiptPrinter.getInstance().updateItemName(4375, "" + this.screen.pinInput.getText().toString());
		AgentCodeSetScreen.markPinSaved(this.screen);
		this.screen.finish();
	}
}
