/*
 * Dialog button handler for AgentCodeSetScreen: it stores the screen's PIN field text through
 * ReceiptPrinter under key 4355, marks the PIN saved, then closes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class AgentCodeSaveListener implements DialogInterface.OnClickListener
{
	final AgentCodeSetScreen screen;
	AgentCodeSaveListener(AgentCodeSetScreen scrn)
	{
		screen = scrn;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ReceiptPrinter.getInstance().updateItemName(4355, screen.pinInput.getText().toString()+ "");
		AgentCodeSetScreen.markPinSaved(screen);
		screen.finish();
	}

}
