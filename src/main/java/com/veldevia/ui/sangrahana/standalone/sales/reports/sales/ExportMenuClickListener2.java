/*
 * When its view is clicked, opens a list dialog of report actions loaded from a string-array
 * resource, and hands the picked position to the option listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

final class ExportMenuClickListener2 implements View.OnClickListener {
	final CategoryWiseSales sales;

	private ExportMenuClickListener2(CategoryWiseSales sales) {
		this.sales = sales;
	}

	ExportMenuClickListener2(CategoryWiseSales sales, byte unused) {
		this(sales);
	}

	public final void onClick(View view) {
		String[] arrayOfString = sales.getResources().getStringArray(2131230763);
		AlertDialog.Builder builder = new AlertDialog.Builder(sales);
		builder.setTitle(sales.getTitle().toString());
		// The item order in the array must match cases 0 to 3 in the option listener's switch.
		builder.setItems(arrayOfString, new ExportOptionClickListener(
				this));
		builder.setNegativeButton("Cancel",
				new DismissDialogClickListener(this));
		builder.show();
	}
}
