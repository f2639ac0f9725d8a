/*
 * Click handler that marks the screen as working on the unique outlets activated report and shows
 * a menu of four report actions. A choice goes to UniqueOutletsActivatedItemListener and Cancel to
 * UniqueOutletsActivatedCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.view.View;

final class UniqueOutletsActivatedClickListener implements
		android.view.View.OnClickListener {
	final RetailerWiseSIMSaleScreen screen;

	UniqueOutletsActivatedClickListener
			(
					RetailerWiseSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	public final void onClick(View v) {
		RetailerWiseSIMSaleScreen activity = screen;
		// The not-activated listener sets 2 and both menus use the same request codes, so the
		// codes alone do not tell the two reports apart.
		activity.pendingAction = 1;
		// The order here fixes the index each label reaches in UniqueOutletsActivatedItemListener.
		String[] myStringA = {
				"View XLS",
				"Export XLS",
				"Mail XLS",
				"Print-PrinterShare" };
		AlertDialog.Builder alertDialogBuilderA = new AlertDialog.Builder(
				activity);
		alertDialogBuilderA.setTitle("Unique Outlets Activated Report");
		alertDialogBuilderA
				.setItems(
						myStringA,
						new UniqueOutletsActivatedItemListener(this));
		alertDialogBuilderA.setNegativeButton(
				"Cancel",
				new UniqueOutletsActivatedCancelListener(this));
		alertDialogBuilderA.show();
	}
}
