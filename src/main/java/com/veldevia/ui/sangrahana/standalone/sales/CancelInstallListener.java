/*
 * Negative button handler for the print-app install prompt. It only cancels the dialog, so the
 * print app is not launched.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelInstallListener implements DialogInterface.OnClickListener
{
	final PrintDocumentHandler parent;
	
	CancelInstallListener(PrintDocumentHandler parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}
