/*
 * Acts on the chosen order items menu entry by position. 0 opens the add item screen, 1 asks
 * before removing every item, 2 closes the items screen and 3 opens the image viewer.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class OrderItemsMenuItemListener implements DialogInterface.OnClickListener {

	final OrderItemsMenuClickListener menu;

	OrderItemsMenuItemListener(OrderItemsMenuClickListener orderItemsMenuClickListener) {
		menu=orderItemsMenuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				// Request code 1 tags the add item result when it returns to the items screen.
				menu.items.startActivityForResult(new Intent(menu.items,
						AddOrderItemScreen.class), 1);
				break;

			case 1:
				// When there are no items, the question is skipped and only a toast is shown.
				if(menu.items.orderSession.getItems().size()==0){
					ReceiptPrinter.getInstance().showLongToast(menu.items, "Threre are no Items to remove.");
					break;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(menu.items);

				builder.setMessage("Are you sure you want to remove all the order items ?");

				builder.setPositiveButton("Yes", new RemoveAllYesListener(this))
				       .setNegativeButton("No", new RemoveAllNoListener(this));
				AlertDialog alert = builder.create();

				alert.show();
				break;
			case 2:
				menu.items.finish();
				break;
				
			case 3:
				menu.items.startActivity(new Intent(menu.items,
						TycoonImageViewer.class).putExtra("ID",
						2131034128));
				break;

			// Any other position is ignored.
			default:
				break;
		}

	}


}
