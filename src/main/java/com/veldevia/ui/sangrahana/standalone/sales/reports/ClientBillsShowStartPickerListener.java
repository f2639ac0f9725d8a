/*
 * Asks the screen to show managed dialog 0, which Activity.showDialog builds through the screen's
 * onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class ClientBillsShowStartPickerListener implements android.view.View.OnClickListener
{

	ClientBillsShowStartPickerListener(ClientSalesBillsScreen screen)
	{
		this.screen = screen;
	}

	public void onClick(View view)
	{
		screen.showDialog(0);
	}

	final ClientSalesBillsScreen screen;
}
