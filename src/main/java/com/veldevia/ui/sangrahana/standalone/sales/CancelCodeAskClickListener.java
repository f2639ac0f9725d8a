/*
 * Handles the Yes button of the cancel-receipt confirmation by opening a code-entry screen for a
 * result. Setting 12567 picks which screen: AgentOrOrgCodeAskScreen when it is on,
 * OrgCodeAskScreen otherwise.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelCodeAskClickListener
implements DialogInterface.OnClickListener
{
	final CancelReceiptClickListener parent;

	CancelCodeAskClickListener(CancelReceiptClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dlg, int whichBtn) {
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
		// other value falls to OrgCodeAskScreen.
		if (Boolean.parseBoolean(
								ReceiptPrinter.getInstance().getSetting(
									parent.screen
									, 12567
									)
								))
			{
			// Both branches use request code 2, so the result arrives under the same code
			// whichever screen was shown.
			parent.screen.startActivityForResult(new Intent(
										parent.screen
										, AgentOrOrgCodeAskScreen.class
										)
									, 2
								);
		} else {
			parent.screen.startActivityForResult(new Intent(
										parent.screen
										, OrgCodeAskScreen.class
										)
									, 2
								);
		}
	}
}
