/*
 * On a view click in IdeaTopupSales, shows a dialog titled with the activity's title that lists
 * the report_options strings. A choice goes to IdeaExportOptionListener and Cancel goes to
 * IdeaExportCancelListener. Each listener is given this object to reach the activity.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class IdeaExportDialogClickListener implements android.view.View.OnClickListener {

	final IdeaTopupSales sales;
	
	public final void onClick(View view) {
		
		String abc[] = sales.getResources().getStringArray(R.array.report_options);
		AlertDialog.Builder builder = new AlertDialog.Builder(sales);
		builder.setTitle(sales.getTitle().toString());
		builder.setItems(abc, new IdeaExportOptionListener(this));
		builder.setNegativeButton("Cancel", new IdeaExportCancelListener(this));
		builder.show();
	}
	
	private IdeaExportDialogClickListener(IdeaTopupSales idea)
	{
		super();
		sales = idea;
	}

	/**
	 * Delegates to the private constructor; the byte argument is ignored.
	 */
	IdeaExportDialogClickListener(IdeaTopupSales idea, byte unused)
	{
		this(idea);
	}
}
