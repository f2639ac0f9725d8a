/*
 * Copies the order screen's form into the session's customer and then opens the order items
 * screen. For an order without a customer, the payment field supplies the customer name and the
 * code is "-1". Extra and remarks become "" when empty, twelve edit fields fill the billing and
 * shipping addresses, and the payment type is set to Cash before the items screen starts.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

final class PlaceOrderClickListener implements View.OnClickListener {

	final OrderScreen screen;

	private PlaceOrderClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	PlaceOrderClickListener(OrderScreen orderScreen, byte b) {
		this(orderScreen);
	}

	@Override
	public final void onClick(View v) {
		if (screen.orderSession.isAllowWithoutCustomer()) {
			screen.orderSession.getCustomer().customerName =
					screen.paymentEdit.getText().toString();
			screen.orderSession.getCustomer().customerCode = "-1";
		}
		// An empty extra or remarks field is stored as "" rather than keeping an earlier
		// value.
		if (screen.extraEdit.length() > 0) {
			screen.orderSession.getCustomer().extra =
					screen.extraEdit.getText().toString();
		}
		else {
			screen.orderSession.getCustomer().extra = "";
		}
		if (screen.remarksEdit.length() > 0) {
			screen.orderSession.getCustomer().description =
					screen.remarksEdit.getText().toString();
		}
		else {
			screen.orderSession.getCustomer().description = "";
		}
		// Billing and shipping address fields are overwritten on every tap, even when they are empty.
		screen.orderSession.getCustomer().getBillingAddress().addressLine1 =
				screen.phoneEdit.getText().toString();
		// Edits are paired with address fields in a fixed order, not by matching meaning. For
		// example, the phone edit fills billing addressLine1 and the email edit fills billing
		// addressLine2.
		screen.orderSession.getCustomer().getBillingAddress().addressLine2 =
				screen.emailEdit.getText().toString();
		screen.orderSession.getCustomer().getBillingAddress().city =
				screen.websiteEdit.getText().toString();
		screen.orderSession.getCustomer().getBillingAddress().state =
				screen.contactEdit.getText().toString();
		screen.orderSession.getCustomer().getBillingAddress().country =
				screen.addressEdit.getText().toString();
		screen.orderSession.getCustomer().getBillingAddress().postalCode =
				screen.extraInfoEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().addressLine1 =
				screen.ownerEmailEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().addressLine2 =
				screen.logoUrlEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().city =
				screen.gstEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().state =
				screen.panEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().country =
				screen.bankNameEdit.getText().toString();
		screen.orderSession.getCustomer().getShippingAddress().postalCode =
				screen.bankAccountEdit.getText().toString();
		// Cash is set on every tap, replacing any payment type chosen earlier.
		screen.orderSession.setPaymentType("Cash");
		// Request code 2 tags the result when the items screen returns to this one.
		screen.startActivityForResult(new Intent(screen, OrderItems.class), 2);
	}

}
