/*
 * Acts on a choice from the adjust-stock menu by its position in the list. Positions 0 and 1 first
 * ask for confirmation in a second dialog. Positions 2 to 4 open OrgCodeAskScreen for a result,
 * each with its own request code. Position 5 prints the stock position and position 6 opens the
 * image viewer. Any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class AdjustStockMenuItemListener implements
		DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: // clear all stocks
			AlertDialog.Builder dialog2 = new AlertDialog.Builder(
					menuListener.screen);
			dialog2.setTitle("Adjust Stock");
			dialog2.setMessage("Do you want to clear all stocks  ?");
			dialog2.setPositiveButton("Yes", new ClearStockConfirmListener(this)).setNegativeButton(
					"No", new ClearStockCancelListener(this));
			dialog2.show();
			break;
		case	1:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					menuListener.screen);
			builder.setTitle("Adjust Stock");
			// The message text comes from a string resource, and OK continues through
			// ShowInfoOkListener.
			builder.setMessage(menuListener.screen.getString(2131099917));
			builder.setPositiveButton("OK", new ShowInfoOkListener(this)).setNegativeButton(
					"Cancel", new ShowInfoCancelListener(this));
			builder.show();
			break;
		case 2:
			// Request codes 1026, 1024 and 1025 differ from each other and from the 3 and 4 used
			// by the confirm listeners, so each returned result can be told apart.
			menuListener.screen.startActivityForResult(
					new Intent(menuListener.screen,
							OrgCodeAskScreen.class), 1026);
			break;
		case 3:
			menuListener.screen.startActivityForResult(
					new Intent(menuListener.screen,
							OrgCodeAskScreen.class), 1024);
			break;
		case 4:
			menuListener.screen.startActivityForResult(
					new Intent(menuListener.screen,
							OrgCodeAskScreen.class), 1025);
			break;
		case 5:
			menuListener.screen.printStockPosition();
			break;
		case 6:
			// Passes a resource id to the viewer under the extra key ID.
			menuListener.screen
					.startActivity(new Intent(menuListener.screen,
							TycoonImageViewer.class).putExtra("ID", 2131034114));
			break;
		}

	}

	AdjustStockMenuItemListener(AdjustStockMenuClickListener menuClickListener) {
		menuListener = menuClickListener;
	}

	final AdjustStockMenuClickListener menuListener;
}
