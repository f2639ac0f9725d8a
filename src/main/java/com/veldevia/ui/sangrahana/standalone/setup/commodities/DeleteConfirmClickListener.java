/*
 * Handles Yes in the delete confirmation. It first queries records linked to the selected
 * commodity id. It refuses deletion while stock is above zero, and also when the query returns any
 * list. Otherwise it starts OrgCodeAskScreen with request code 5. Stock and item are fixed when
 * CommodityLongClickListener builds this listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class DeleteConfirmClickListener
implements DialogInterface.OnClickListener
{
	final CommodityLongClickListener parent;
	private final float stockQuantity;
	private final CommoditiesItem item;

	DeleteConfirmClickListener(CommodityLongClickListener parent,
			float stockPosition, CommoditiesItem item) {
		this.parent = parent;
		stockQuantity = stockPosition;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ArrayList arraylist = null;
		try {
			// Double quotes are doubled so the id stays inside the quoted literal
			arraylist = (ArrayList) DataManager
					.getInstance()
					.getDatabase()
					.queryRecords(
							parent.screen,
							16,
							null,
							(new StringBuilder("COMMODITY_ID=\"")).append(
									String.valueOf(parent.screen.selectedCommodityId).replace("\"", "\"\"")).append("\"")
									.toString(), null, null);
		} catch (Exception exception) {
			exception.printStackTrace();
			// If the lookup throws and stock is zero or less, a toast is shown and nothing
			// proceeds. With positive stock, the stock alert below still appears.
			if (stockQuantity <= 0.0F) {
				ReceiptPrinter.getInstance().showShortToast(parent.screen, "Could not check bills for this commodity.");
				return;
			}
		}
		if (stockQuantity > 0.0F) {
			AlertDialog.Builder builder= new AlertDialog.Builder(parent.screen);
			builder.setTitle(item.getCategoryName());
			builder.setMessage("Can not delete a commodity until stock exits.");
			 
				builder.setNeutralButton("Ok",
							new DeleteStockAlertClickListener(this));
				AlertDialog alert = builder.create();
				alert.show();
		}
		else
		{
			// A non-null query result stops the delete with a toast. Only a null list reaches the
			// request-code 5 screen.
			if (arraylist != null)
			{
				ReceiptPrinter.getInstance().showShortToast(parent.screen, "There are some Bills with this commodities.");
				return;
			}
			else
			{
				parent.screen.startActivityForResult(new Intent(parent.screen, OrgCodeAskScreen.class), 5);
				return;
			}
		}

	}

}
