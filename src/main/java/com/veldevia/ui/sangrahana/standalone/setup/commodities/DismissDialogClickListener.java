/*
 * Dialog click handler bound to the commodity list screen. Its onClick body is empty, so a click
 * changes no screen state.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DismissDialogClickListener
implements DialogInterface.OnClickListener
{

	final CommoditiesByCatagories screen;

	DismissDialogClickListener(
			CommoditiesByCatagories commoditiesbycatagories) {
		super();
		screen = commoditiesbycatagories;
	}

	public final void onClick(DialogInterface dialog, int which) {
		 
	}
}
