/*
 * Checks the customer choice on the bill header and copies the header form into the customer's
 * billing and shipping addresses. It then sets Cash or Credit from the payment spinner and opens
 * BillItems with request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillHeaderNextListener implements View.OnClickListener {

	final BillHeaderScreen screen;

	BillHeaderNextListener(final BillHeaderScreen screen) {
		this.screen = screen;
	}

	BillHeaderNextListener(final BillHeaderScreen screen, final byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		// For a paid bill the customer object must already exist. Its code comes from creditField
		// and its name is set to "-1", which later becomes the CLIENT_ID extra.
		if (screen.session.isPaid()) {
			screen.session.getCustomer().partyCode = screen.creditField
					.getText().toString();
			screen.session.getCustomer().partyName = "-1";
		} else {
			final BillAddresses customer = screen.session
					.getCustomer();

			// For an unpaid bill a chosen customer with both a name and a code is required;
			// without one a toast is shown and nothing is saved or opened.
			if (customer == null || customer.partyName == null || customer.partyCode == null) {
				ReceiptPrinter.getInstance().showLongToast(screen,
						"Please choose the customer to proceed.");
				return;
			}
		}

		screen.session.getCustomer()
				.getBillingAddress().addressLine1 = screen.nameField.getText()
				.toString();
		screen.session.getCustomer()
				.getBillingAddress().addressLine2 = screen.phoneField.getText()
				.toString();
		screen.session.getCustomer()
				.getBillingAddress().city = screen.addressField.getText()
				.toString();
		screen.session.getCustomer()
				.getBillingAddress().district = screen.cityField.getText()
				.toString();
		screen.session.getCustomer()
				.getBillingAddress().state = screen.stateField.getText()
				.toString();
		screen.session.getCustomer()
				.getBillingAddress().postalCode = screen.pinField.getText()
				.toString();

		// The shipping address slots hold the second group of form fields, in the order gst, pan,
		// email, reference, contact, remarks.
		screen.session.getCustomer()
				.getShippingAddress().addressLine1 = screen.gstField.getText()
				.toString();
		screen.session.getCustomer()
				.getShippingAddress().addressLine2 = screen.panField.getText()
				.toString();
		screen.session.getCustomer()
				.getShippingAddress().city = screen.emailField.getText()
				.toString();
		screen.session.getCustomer()
				.getShippingAddress().district = screen.referenceField
				.getText().toString();
		screen.session.getCustomer()
				.getShippingAddress().state = screen.contactField.getText()
				.toString();
		screen.session.getCustomer()
				.getShippingAddress().postalCode = screen.remarksField.getText()
				.toString();

		// Only position 0 means Cash; every other position is Credit.
		if (screen.paymentSpinner.getSelectedItemPosition() == 0)
			screen.session.setPaymentMode("Cash");
		else
			screen.session.setPaymentMode("Credit");

		screen.startActivityForResult(
				new Intent(screen, BillItems.class).putExtra("CLIENT_ID", screen.session.getCustomer().partyName),
				2);

	}
}
