/*
 * On click, shows a list dialog titled with the screen's title, whose items come from a
 * string-array resource; the picked index goes to ExportOptionClickListener and Cancel to
 * DismissDialogListener. The array order must match that listener's switch, where item i runs case
 * i.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

final class ExportOptionsClickListener
	implements android.view.View.OnClickListener
{

	final OrderSummaryScreen screen;

	private ExportOptionsClickListener(OrderSummaryScreen ordersummaryscreen)
	{
		screen = ordersummaryscreen;
	}

	ExportOptionsClickListener(OrderSummaryScreen ordersummaryscreen, byte byte0)
	{
		this(ordersummaryscreen);
	}

	@Override
	public final void onClick(View view)
	{
		String[] as = screen.getResources().getStringArray(0x7f080040);
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(as, new ExportOptionClickListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogListener(this));
		builder.show();
	}
}
