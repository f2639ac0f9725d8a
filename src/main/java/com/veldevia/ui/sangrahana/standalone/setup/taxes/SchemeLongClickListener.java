/*
 * Long-press handler for the tax list. When option one is disabled it opens a one-entry "Delete"
 * menu titled with the item's label; when it is enabled, nothing is shown.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SchemeLongClickListener implements AdapterView.OnItemLongClickListener {

	final TaxSchemes schemes;
	
	SchemeLongClickListener(TaxSchemes schemes) {
		this.schemes = schemes;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {

		// The record is taken from the list adapter at the pressed position and handed to the menu
		// listener.
		TradeRecord item = (TradeRecord) schemes.getListAdapter().getItem(position);
		if (!ReceiptPrinter.getInstance().isOptionOneEnabled(schemes)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(schemes);
			String[] items = {"Delete"};
			
			builder.setTitle(item.getLabel());
			builder.setItems(items, new SchemeMenuClickListener(this, item));
			
			builder.setNegativeButton("Cancel", new DialogDismissListener(this));
			builder.show();
		}
		// Returns false, so the long click is reported as not consumed, whichever branch ran.
		return false;

	}
	
}
