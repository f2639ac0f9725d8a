/*
 * Click handler that marks the screen as working on the unique outlets not activated report, then
 * shows the same four report actions as the activated menu. A choice goes to
 * UniqueOutletsNotActivatedItemListener and Cancel to UniqueOutletsNotActivatedCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.view.View;

final class UniqueOutletsNotActivatedClickListener implements
		android.view.View.OnClickListener
{
	final RetailerWiseSIMSaleScreen screen;

	UniqueOutletsNotActivatedClickListener(RetailerWiseSIMSaleScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void onClick(View v)
	{
		RetailerWiseSIMSaleScreen activity = screen;
		// Set to 2 before the menu opens; the activated menu uses 1, and both menus send the same
		// request codes.
		activity.pendingAction = 2;
		String[] myStringA = { "View XLS", "Export XLS", "Mail XLS",
				"Print-PrinterShare" };
		AlertDialog.Builder alertDialogBuilderA = new AlertDialog.Builder(activity);
		alertDialogBuilderA.setTitle("Unique Outlets Not Activated Report");
		alertDialogBuilderA.setItems(myStringA,
				new UniqueOutletsNotActivatedItemListener(this));
		alertDialogBuilderA.setNegativeButton("Cancel",
				new UniqueOutletsNotActivatedCancelListener(this));
		alertDialogBuilderA.show();
	}
}
