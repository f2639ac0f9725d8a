/*
 * Long-press handler for the route client list: it takes the Tycoon at the pressed position from
 * the screen's adapter and shows a dialog. Unless isOptionOneEnabled, the dialog asks to confirm
 * deletion and is titled with the tycoon's display name. Ok passes the tycoon to
 * ClientDeleteCheckListener, and Cancel goes to CancelDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RouteClientLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final ClientsByRoute route;

	RouteClientLongClickListener(ClientsByRoute clientsbyroute) {
		route = clientsbyroute;
	}

	public final boolean onItemLongClick(AdapterView adapterview, View view,
			int i, long l) {
		Tycoon tycoon = (Tycoon) route.getListAdapter().getItem(i);
		android.app.AlertDialog.Builder alertdialog = new android.app.AlertDialog.Builder(
				route);
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(route)) {
			alertdialog.setTitle(tycoon.getDisplayName());
			alertdialog.setMessage(route.getString(R.string.deleteMsg));
			alertdialog.setPositiveButton("Ok",
					new ClientDeleteCheckListener(this, tycoon))
					.setNegativeButton("Cancel",
							new CancelDialogListener(this));
		}
		AlertDialog alertdialog1 = alertdialog.create();
		alertdialog1.show();
		// Returning false reports the long press as not consumed.
		return false;
	}

}
