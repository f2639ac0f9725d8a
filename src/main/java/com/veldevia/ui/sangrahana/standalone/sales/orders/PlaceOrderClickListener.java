package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

/**
 * Copies the form fields into the session's customer, then opens OrderItems with request code 2.
 */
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
			// In counter sale mode the payment field's text becomes the customer name, and id "-1"
			// stands in for a customer.
			screen.orderSession.getCustomer().name =
					screen.paymentEdit.getText().toString();
			screen.orderSession.getCustomer().id = "-1";
		}
		// An empty reference or remarks field is stored as "" rather than keeping an earlier
		// value.
		if (screen.referenceEdit.length() > 0) {
			screen.orderSession.getCustomer().code =
					screen.referenceEdit.getText().toString();
		}
		else {
			screen.orderSession.getCustomer().code = "";
		}
		if (screen.remarksEdit.length() > 0) {
			screen.orderSession.getCustomer().paymentMethod =
					screen.remarksEdit.getText().toString();
		}
		else {
			screen.orderSession.getCustomer().paymentMethod = "";
		}
		// Address and contact fields are overwritten on every tap, even when they are empty.
		screen.orderSession.getCustomer().getAddress().line1 =
				screen.addressLine1.getText().toString();
		screen.orderSession.getCustomer().getAddress().line2 =
				screen.addressLine2.getText().toString();
		screen.orderSession.getCustomer().getAddress().line3 =
				screen.addressLine3.getText().toString();
		screen.orderSession.getCustomer().getAddress().city =
				screen.cityEdit.getText().toString();
		screen.orderSession.getCustomer().getAddress().state =
				screen.stateEdit.getText().toString();
		screen.orderSession.getCustomer().getAddress().pin =
				screen.pinEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().name =
				screen.nameEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().phone =
				screen.phoneEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().email =
				screen.emailEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().gst =
				screen.gstEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().pan =
				screen.panEdit.getText().toString();
		screen.orderSession.getCustomer().getContact().code =
				screen.codeEdit.getText().toString();
		// The payment type is always set to "Cash" here.
		screen.orderSession.setPaymentType("Cash");
		screen.startActivityForResult(new Intent(screen, OrderItems.class), 2);
	}

}
