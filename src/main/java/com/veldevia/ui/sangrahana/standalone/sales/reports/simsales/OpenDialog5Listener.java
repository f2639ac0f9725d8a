/*
 * Routes each click to the screen's managed dialog numbered 5; the screen's onCreateDialog decides
 * what that dialog holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class OpenDialog5Listener implements View.OnClickListener
{
	final MiscReportScreen screen;
	OpenDialog5Listener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(View view)
	{
		screen.showDialog(5);
	}
}
