package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

/**
 * Opens managed dialog id 6 via Activity.showDialog.
 */
final class OpenDialog6Listener implements View.OnClickListener
{
	final MiscReportScreen screen;
	OpenDialog6Listener(MiscReportScreen screen0)
	{
		this.screen = screen0;
	}

	public final void onClick(View view)
	{
		screen.showDialog(6);
	}
}
