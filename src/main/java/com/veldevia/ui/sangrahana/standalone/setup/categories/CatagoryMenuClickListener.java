/*
 * Opens the Categories menu dialog on click. CatagoryMenuItemListener's switch depends on the
 * exact order of the seven options, and Cancel is handled by DismissMenuListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.view.View;

/***
 * Shows the categories options menu.
 * 
 */
final class CatagoryMenuClickListener implements View.OnClickListener {

	final Catagories catagories;

	CatagoryMenuClickListener(Catagories catagories) {
		this.catagories = catagories;
	}

	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(catagories);
		// Reordering or inserting entries here changes which case in CatagoryMenuItemListener each
		// option reaches.
		String options[] = { "Add New", "Import XLS", "Export XLS", "Mail XLS", "View XLS", "Delete All", "Help" };
		builder.setTitle("Categories");
		builder.setItems(options, new CatagoryMenuItemListener(this));
		builder.setNegativeButton("Cancel", new DismissMenuListener(this));
		builder.show();
	}
}
