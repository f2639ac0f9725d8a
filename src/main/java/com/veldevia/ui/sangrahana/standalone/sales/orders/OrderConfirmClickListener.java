/*
 * Runs order confirmation from the order items screen. It records the cash amount as received,
 * validates the order, checks the credit limit and then shows a Yes/No summary. Yes goes on to
 * AgentCodeAskClickListener, and No goes to OrderCancelClickListener, which re-enables the button
 * that is disabled while the dialog is open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OrderConfirmClickListener implements View.OnClickListener {

	final OrderItems items;

	private OrderConfirmClickListener(OrderItems orderItemsScreen) {
		items = orderItemsScreen;
	}

	OrderConfirmClickListener(OrderItems orderItemsScreen, byte b) {
		this(orderItemsScreen);
	}

	@Override
	public final void onClick(View view) {
		items.orderSession.setAmountReceived(items.orderSession
				.getCashAmount());
		// The tapped view is stored before validation, so it is set even when validation fails.
		items.actionView = view;
		try {
			items.orderSession.validateOrder();
		}
		catch (OrderException e) {
			// An OrderException shows its message and closes the items screen, while any other
			// exception only shows the message.
			ReceiptPrinter.getInstance().showLongToast(items, e.getMessage());
			items.finish();
			return;
		}
		catch (Exception ex) {
			ReceiptPrinter.getInstance().showLongToast(items, ex.getMessage());
			return;
		}
		// When the credit check returns true, the click stops here before the button is disabled.
		if (MarginCalculator.checkCreditLimit(items, items.orderSession)) {
			return;
		}
		// Disabling the button stops a second tap from stacking another dialog.
		view.setClickable(false);
		final StringBuffer infoBuffer = new StringBuffer();
		infoBuffer.append("Are you sure you want to Order?").append("\n\n");
		infoBuffer.append("Date : ").append(
				ReceiptPrinter.getInstance().formatDate(items,
						items.orderSession.getOrderId())).append("\n");
		infoBuffer.append("Items : ").append(
				items.orderSession.getItemCount()).append("\n");
		infoBuffer.append("Qnty : ").append(
				ReceiptPrinter.getInstance().roundToConfiguredPlaces(
						items.orderSession.getGrossItemTotal())).append("\n");
		infoBuffer.append("Amt : ").append(
				ReceiptPrinter.getInstance().formatAmount(items,
						(float) items.orderSession.getGrandTotal()));
		final AlertDialog.Builder builder = new AlertDialog.Builder(items);
		builder.setMessage(infoBuffer.toString());
		builder.setTitle("Order");
		builder.setPositiveButton("Yes", new AgentCodeAskClickListener(this))
				.setNegativeButton("No",
						new OrderCancelClickListener(this, view));
		builder.show();
	}

}
