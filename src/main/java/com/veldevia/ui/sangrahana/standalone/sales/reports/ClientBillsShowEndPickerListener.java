/*
 * Asks the screen to show managed dialog 1, which Activity.showDialog builds through the screen's
 * onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class ClientBillsShowEndPickerListener implements android.view.View.OnClickListener
{

	ClientBillsShowEndPickerListener(ClientSalesBillsScreen screen)
	{
		this.screen = screen;
	}

	public void onClick(View view)
	{
		screen.showDialog(1);
	}

	final ClientSalesBillsScreen screen;
}
