/*
 * Long-press handler for the categories list. It stores the pressed category's code on the screen
 * and opens an options dialog whose choices depend on a ReceiptPrinter setting. When that option
 * is enabled, only Details is offered and the press is reported as consumed. Otherwise Details and
 * Delete are handled by CatagoryOptionListener, and false is returned.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/***
 * Handles the actions on categories.
 * 
 */
final class CatagoryLongClickListener implements AdapterView.OnItemLongClickListener {
	final Catagories catagories;

	CatagoryLongClickListener(Catagories catagories) {
		this.catagories = catagories;
	}

	public final boolean onItemLongClick(AdapterView parent, View side, int myPosition, long id) {
		CatagoryItem item = (CatagoryItem) catagories.getListAdapter().getItem(myPosition);
		// The delete checks in CatagoryOptionListener read categoryId from the screen, so it has
		// to be set before the dialog is shown.
		catagories.categoryId = item.getCode();
		AlertDialog.Builder builder = new AlertDialog.Builder(catagories);
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isOptionOneEnabled(catagories)) {
			String[] options = { "Details" };
			builder.setTitle(item.getLabel());
			builder.setItems(options, new DetailsClickListener(this, item));
			builder.show();
			return true;
		} else {
			String[] options = { "Details", "Delete" };
			builder.setTitle(item.getLabel());
			builder.setItems(options, new CatagoryOptionListener(this, item));
			builder.show();
			return false;
		}
	}
}
