/*
 * Opens the export choice dialog for the order detail screen, titled with the screen title,
 * listing the export_options array and offering Cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

final class ExportClickListener implements View.OnClickListener
{
	final OrderDetailScreen screen;

	ExportClickListener(OrderDetailScreen parentScreen)
	{
		screen = parentScreen;
	}

	public final void onClick(View view)
	{
		String[] options = screen.getResources().getStringArray(R.array.export_options);
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		CharSequence title = screen.getTitle();
		builder.setTitle(title.toString());
		// The tapped item's index picks the export in ExportOptionClickListener, so the array
		// order must match its cases.
		builder.setItems(options, new ExportOptionClickListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogClickListener3(this));
		builder.show();
	}
}
