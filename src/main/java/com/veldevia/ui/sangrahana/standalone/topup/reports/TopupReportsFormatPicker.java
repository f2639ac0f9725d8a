/*
 * Button click listener that shows the report-format list. It loads the labels from
 * reports_type_list and lists them in an alert titled like the screen. Picks go to
 * TopupReportsFormatItemListener and the Cancel button goes to TopupReportsFormatCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class TopupReportsFormatPicker implements android.view.View.OnClickListener
{

	final TopupReportsFilterAndScreen screen;

	private TopupReportsFormatPicker(TopupReportsFilterAndScreen screen)
	{
		super();
		this.screen = screen;
	}

	TopupReportsFormatPicker(TopupReportsFilterAndScreen screen, byte unused)
	{
		this(screen);
	}

	public final void onClick(View view)
	{
		// The item order here sets the indexes that the item listener switches on.
		String[] items = screen.getResources().getStringArray(R.array.reports_type_list);
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		TopupReportsFormatItemListener reportsformatitemlistener = new TopupReportsFormatItemListener(this);
		builder.setItems(items, reportsformatitemlistener);
		TopupReportsFormatCancelListener reportsformatcancellistener = new TopupReportsFormatCancelListener(this);
		builder.setNegativeButton("Cancel", reportsformatcancellistener);
		builder.show();
	}
}
