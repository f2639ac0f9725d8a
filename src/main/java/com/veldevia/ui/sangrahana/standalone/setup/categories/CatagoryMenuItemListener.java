/*
 * Carries out the choice made in the Categories menu, where which is the index into
 * CatagoryMenuClickListener's option array. Add, export, mail and view start other screens for a
 * result with request codes 1, 1024, 1025 and 1026, so their outcomes come back to the categories
 * screen. Import and delete-all first show a confirmation dialog, and that dialog's OK handler
 * starts the next screen. Delete-all also reloads the screen's shared categories field before it
 * decides.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

import java.util.ArrayList;

final class CatagoryMenuItemListener implements DialogInterface.OnClickListener {
	final CatagoryMenuClickListener menuListener;

	CatagoryMenuItemListener(CatagoryMenuClickListener menuListener) {
		this.menuListener = menuListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// Index 0 is Add New; it starts AddCatagory, and the result returns under request code
			// 1.
			menuListener.catagories.startActivityForResult(new Intent(menuListener.catagories, AddCatagory.class)
					.putExtra("WHICH SCREEN", 0x105), 1);
			return;

		case 1:
			// Index 1 is Import; the import screen opens only after OK, through
			// AddOrgCodeListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(menuListener.catagories);
			builder.setTitle("Categories");
			builder.setMessage(menuListener.catagories.getString(R.string.import_category_confirm));
			builder.setPositiveButton("OK", new AddOrgCodeListener(this)).setNegativeButton("Cancel",
					new CancelMenuListener(this));
			builder.show();
			return;
		case 2:
			// Indices 2 to 4 all open OrgCodeAskScreen and differ only in request code;
			// ExportCatagoriesTask switches on the same three values, 1024, 1025 and 1026.
			menuListener.catagories.startActivityForResult(new Intent(menuListener.catagories, OrgCodeAskScreen.class), 1024);
			return;
		case 3:

			menuListener.catagories.startActivityForResult(new Intent(menuListener.catagories, OrgCodeAskScreen.class), 1025);
			return;

		case 4:
			menuListener.catagories.startActivityForResult(new Intent(menuListener.catagories, OrgCodeAskScreen.class), 1026);
			return;

		case 5:
			try {
				// The list, sorted by CATEGORY_NAME, replaces the screen's categories field; if a
				// DbException is thrown, the field keeps its earlier value.
				menuListener.catagories.categories = DataManager.getInstance().getDatabase().queryRecords(menuListener.catagories,
						9, null, null, null, "CATEGORY_NAME");
			} catch (DbException dbException) {
				dbException.printStackTrace();
			}
			if (menuListener.catagories.categories == null || menuListener.catagories.categories.size() == 0) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(menuListener.catagories, "No categories to delete.");
			} else {
				// Delete-all is refused whenever loadCommodities returns any entries; only a null
				// or empty result leads to the confirmation, whose OK goes through
				// DeleteAllConfirmListener.
				ArrayList commodities = ReceiptPrinter.getInstance().loadCommodities(menuListener.catagories, true, null);
				if (commodities != null && commodities.size() != 0) {
					builder = new AlertDialog.Builder(menuListener.catagories);
					builder.setTitle("Categories");
					builder.setMessage("Can not delete category until commodities exist under it.");
					builder.setNeutralButton("OK", new CantDeleteListener(this));
					builder.show();
				} else {
					builder = new AlertDialog.Builder(menuListener.catagories);
					builder.setTitle("Categories");
					builder.setMessage(menuListener.catagories.getString(R.string.delete_all_categories_message));
					builder.setPositiveButton("OK", new DeleteAllConfirmListener(this)).setNegativeButton("Cancel",
							new CancelDeleteListener(this));
					builder.show();
				}

			}
			return;
		case 6:
			// Index 6 is Help; it shows a fixed drawable in TycoonImageViewer and does not wait
			// for a result.
			menuListener.catagories.startActivity(new Intent(menuListener.catagories, TycoonImageViewer.class).putExtra("ID",
					R.drawable.sangrahana_catagory_screen));
			break;
		}
	}
}
