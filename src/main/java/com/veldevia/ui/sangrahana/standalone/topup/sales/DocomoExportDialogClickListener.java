/*
 * On a view click in DocomoTopupSales, shows a dialog titled with the activity's title that lists
 * the report_options strings. A chosen entry goes to DocomoExportOptionListener and Cancel goes to
 * DocomoExportCancelListener2. Both listeners receive this object so they can reach the sales
 * activity.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class DocomoExportDialogClickListener implements android.view.View.OnClickListener {

	final DocomoTopupSales sales;
	
	public final void onClick(View view) {
		
		String abc[] = sales.getResources().getStringArray(R.array.report_options);
		AlertDialog.Builder builder = new AlertDialog.Builder(sales);
		builder.setTitle(sales.getTitle().toString());
		builder.setItems(abc, new DocomoExportOptionListener(this));
		builder.setNegativeButton("Cancel", new DocomoExportCancelListener2(this));
		builder.show();
	}
	
	private DocomoExportDialogClickListener(DocomoTopupSales docomo)
	{
		super();
		sales = docomo;
	}

	/**
	 * Delegates to the private constructor; the byte argument is ignored.
	 */
	DocomoExportDialogClickListener(DocomoTopupSales docomo, byte unused)
	{
		this(docomo);
	}
}
