/*
 * Cancel-button listener for the report-format list; clicking it dismisses that dialog, so no
 * report screen is started.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupReportsFormatCancelListener implements android.content.DialogInterface.OnClickListener
{

	final TopupReportsFormatPicker picker;

	TopupReportsFormatCancelListener(TopupReportsFormatPicker picker)
	{
		super();
		this.picker = picker;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
