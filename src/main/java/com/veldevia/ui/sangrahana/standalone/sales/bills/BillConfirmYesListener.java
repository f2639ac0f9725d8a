/*
 * Runs when the user confirms a bill. If the boolean setting 8462 is true, it opens
 * AgentOrOrgCodeAskScreen with request code 3 and does not bill yet. Otherwise a card payment goes
 * to the Obronex SDK, and every other payment position saves the bill at once through
 * BillGenerator.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.obronex.sdk.ObronexPayApis;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillConfirmYesListener implements
		android.content.DialogInterface.OnClickListener {

	final BillDiscountSaveListener owner;

	BillConfirmYesListener(BillDiscountSaveListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// parseBoolean gives false for null or for any text other than "true" (case ignored), so a
		// missing setting falls through to the payment branches.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(
				owner.screen, 8462))) {
			owner.screen.startActivityForResult(new Intent(owner.screen,
					AgentOrOrgCodeAskScreen.class), 3);
		} else {
			// Position 3 is Card. It goes to Obronex with request code 2001, and the reference
			// "RNO" plus the current millis differs on each call.
			if (owner.screen.paymentSpinner.getSelectedItemPosition() == 3) {
				ObronexPayApis
						.create(ReceiptPrinter.getInstance().getObronexConfig())
						.startCardPayment(
								owner.screen,
								2001,
								"9292929292",
								SalesBill.getInstance().getAmountReceived(),
								"RNO" + System.currentTimeMillis(),
								0.0,
								""
										+ SalesBill.getInstance().getCustomer()
												.getBillingAddress().addressLine2,
								SalesBill.getInstance().getCustomer()
										.getShippingAddress().city,
								"externalReference2", "externalReference3",
								null);
			} else {
				// Passes the record prepared in BillDiscountSaveListener, which is null when
				// spinner position 0 is selected.
				BillGenerator.saveBill(owner.screen, SalesBill.getInstance(),
						owner.screen.billItem);
			}
		}
	}
}
