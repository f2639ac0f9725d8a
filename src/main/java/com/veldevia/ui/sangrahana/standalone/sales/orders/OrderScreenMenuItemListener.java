/*
 * Acts on the chosen order screen menu entry by position. 0 asks whether to clear the order, with
 * Yes resetting it through ClearOrderYesListener, and 1 opens the image viewer. Other positions do
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class OrderScreenMenuItemListener implements DialogInterface.OnClickListener {
	
	final OrderScreenMenuClickListener menu;
	
	OrderScreenMenuItemListener(
			OrderScreenMenuClickListener orderScreenMenuClickListener) {
		menu=orderScreenMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// This is to clear cart items
			AlertDialog.Builder builder = new AlertDialog.Builder(menu.screen);
			builder.setMessage("Do you want to clear the order ?");
			// Clearing happens only from the Yes button, and No leaves the order as it is.
			builder.setPositiveButton("Yes", new ClearOrderYesListener(this))
					.setNegativeButton("No", new ClearOrderNoListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			break;
		case 1:
			menu.screen.startActivity(new Intent(menu.screen,
					TycoonImageViewer.class).putExtra("ID",
					2131034126));
			break;
		default:
			break;
		}

	}

}
