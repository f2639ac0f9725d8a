/*
 * Opens a dialog listing the commodity filters plus "Clear All" and "Help", titled with the
 * screen's title. Choosing an entry goes to FilterOptionClickListener, and Cancel goes to
 * DismissDialogClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

final class FilterMenuClickListener implements
		View.OnClickListener
{
	final ChooseCommoditiesScreen screen;
	
	FilterMenuClickListener(ChooseCommoditiesScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(View v)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // Each array index becomes the which value that FilterOptionClickListener switches on, so
        // reordering or inserting entries means changing its case numbers to match.
        String[] options = new String[8];
        options[0] = "Items - All";
        options[1] = "Items - In Stock";
        options[2] = "Items - No Stock";
        options[3] = "Items - Low Stock";
        options[4] = "Items - Sales";
        options[5] = "Items - No Sales";
        options[6] = "Clear All";
        options[7] = "Help";
        builder.setTitle(screen.getTitle());
        builder.setItems(options,
                new FilterOptionClickListener(FilterMenuClickListener.this));
        builder.setNegativeButton("Cancel", new DismissDialogClickListener(FilterMenuClickListener.this));
        builder.show();
	}
}
