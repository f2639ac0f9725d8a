/*
 * Closes the dialog whose button was pressed; the filter menu uses it as the handler for its
 * Cancel button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class DismissDialogClickListener implements
		DialogInterface.OnClickListener
{
	final FilterMenuClickListener listener;

	DismissDialogClickListener(FilterMenuClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
