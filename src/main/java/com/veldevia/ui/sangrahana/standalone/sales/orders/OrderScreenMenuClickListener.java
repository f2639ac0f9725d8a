/*
 * Opens the order screen's option menu as a list dialog titled with the screen title. Entries come
 * from a string array resource, picks go to OrderScreenMenuItemListener, and Cancel only dismisses
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

final class OrderScreenMenuClickListener implements View.OnClickListener {	

	final OrderScreen screen;

	private OrderScreenMenuClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	OrderScreenMenuClickListener(OrderScreen orderScreen, byte b) {
		this(orderScreen);
	}
	
	@Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		String options[] = screen.getResources().getStringArray(2131230759);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(options, new OrderScreenMenuItemListener(this));
		builder.setNegativeButton("Cancel", new ClearOrderDismissListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
