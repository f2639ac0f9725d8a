/*
 * Validates the received amount and payment details entered on the discount screen and writes them
 * into the shared SalesBill. For cheque, DD and card payments it also prepares a ReceiptRecord,
 * then asks the user to confirm with a summary dialog. The record is left in screen.billItem,
 * where BillConfirmYesListener picks it up when Yes is pressed. Each failed check shows an error
 * and returns before the dialog is built.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.db.items.ReceiptRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillDiscountSaveListener implements View.OnClickListener {

	final BillDiscountScreen screen;

	BillDiscountSaveListener(final BillDiscountScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored.
	 */
	BillDiscountSaveListener(final BillDiscountScreen screen, final byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		try {
			// An empty or non-numeric amount makes parseFloat throw, and any failure from
			// validateBill lands in the same catch, so the user sees the message as a toast and
			// nothing further runs.
			SalesBill.getInstance().setAmountReceived(
					ReceiptPrinter.roundToConfiguredPlaces(Float
							.parseFloat(screen.discountAmountField.getText()
									.toString())));

			SalesBill.getInstance().validateBill();
		} catch (final Exception ex) {
			ex.getMessage();
			ReceiptPrinter.getInstance().showLongToast(screen, ex.getMessage());
			return;
		}

		// No result from this call is read here; the flow goes on to the payment checks.
		BillGenerator.checkCreditLimit(screen, SalesBill.getInstance());

		// Positions 1 and 2 are Check and DD, which need name, bank and branch
		if (screen.paymentSpinner.getSelectedItemPosition() == 1
				|| screen.paymentSpinner.getSelectedItemPosition() == 2) {
			// Fields are checked in the order name, bank, branch, and only the first empty one
			// gets the error and focus.
			if (screen.customerNameField.length() == 0) {
				screen.customerNameField
						.setError(
								"Please enter Check/DD Name.",
								screen.getResources()
										.getDrawable(
												android.R.drawable.alert_light_frame));
				screen.customerNameField.requestFocus();
				return;
			} else if (screen.phoneField.length() == 0) {
				screen.phoneField
						.setError(
								"Please enter Check/DD Bank.",
								screen.getResources()
										.getDrawable(
												android.R.drawable.alert_light_frame));
				screen.phoneField.requestFocus();
				return;
			} else if (screen.emailField.length() == 0) {
				screen.emailField
						.setError(
								"Please enter Check/DD Branch.",
								screen.getResources()
										.getDrawable(
												android.R.drawable.alert_light_frame));
				screen.emailField.requestFocus();
				return;
			}
		}

		// Reset on every pass so that a record from an earlier attempt is not carried into this
		// one; it stays null unless a Check, DD or Card position is selected.
		screen.billItem = null;
		if (screen.paymentSpinner.getSelectedItemPosition() == 1
				|| screen.paymentSpinner.getSelectedItemPosition() == 2) {
			// For cheque and DD the received amount must be positive; zero or less stops here with
			// billItem still null.
			if (SalesBill.getInstance().getAmountReceived() <= 0) {
				screen.discountAmountField
						.setError(
								"Received Amount must be greater than Zero.",
								screen.getResources()
										.getDrawable(
												android.R.drawable.alert_light_frame));
				screen.discountAmountField.requestFocus();
				return;
			} else {
				screen.billItem = new ReceiptRecord();

				screen.billItem.setStoreName(screen.customerNameField.getText()
						.toString());
				screen.billItem.setPhone(screen.phoneField.getText().toString());
				screen.billItem
						.setAddress(screen.emailField.getText().toString());
				screen.billItem.setPaidAmount(screen.dateMillis);
				screen.billItem.setChangeDue((float) SalesBill.getInstance()
						.getAmountReceived());

				if (screen.remarksField.length() != 0)
					screen.billItem.setEmail(screen.remarksField.getText()
							.toString());
				else
					screen.billItem.setEmail("");

				// The cashier field carries the payment label: Check for position 1 and DD for
				// position 2.
				if (screen.paymentSpinner.getSelectedItemPosition() == 1)
					screen.billItem.setCashier("Check");
				else if (screen.paymentSpinner.getSelectedItemPosition() == 2)
					screen.billItem.setCashier("DD");

			}
		} else if (screen.paymentSpinner.getSelectedItemPosition() == 3) {
			// A card record carries only its label; the amount goes to the card payment in
			// BillConfirmYesListener.
			screen.billItem = new ReceiptRecord();

			screen.billItem.setCashier("Card");
		}

		// Remarks and salesman are set to an empty string when their field is empty, so values
		// from an earlier attempt are overwritten.
		if (screen.remarksField.length() != 0)
			SalesBill.getInstance().setRemarks(
					screen.remarksField.getText().toString());
		else
			SalesBill.getInstance().setRemarks("");

		if (screen.extraField.length() > 0) {
			SalesBill.getInstance().setSalesman(
					screen.extraField.getText().toString());
		} else {
			SalesBill.getInstance().setSalesman("");
		}

		final StringBuffer strBuf = new StringBuffer();

		strBuf.append("Do you want to bill ?");
		strBuf.append("\n");
		strBuf.append("Type : ");
		strBuf.append(SalesBill.getInstance().getPaymentMode());
		strBuf.append("\n");
		strBuf.append("Date : ");
		strBuf.append(ReceiptPrinter.getInstance().formatDate(screen,
				SalesBill.getInstance().getBillId()));
		strBuf.append("\n");
		strBuf.append("Due : ");
		strBuf.append(ReceiptPrinter.getInstance().formatDate(screen,
				SalesBill.getInstance().getEffectiveId()));
		strBuf.append("\n");
		strBuf.append("Items : ");
		strBuf.append(SalesBill.getInstance().getItemCount());
		strBuf.append("\n");
		strBuf.append("Qnty : ");
		strBuf.append(ReceiptPrinter.roundToConfiguredPlaces(SalesBill
				.getInstance().getTotalQuantity()));
		strBuf.append("\n");

		// When the boolean setting 12553 is true, the dialog shows the items total and round-off
		// before the grand total; otherwise it shows only the grand total.
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen,
				12553))) {
			strBuf.append("Amt : ");
			strBuf.append(ReceiptPrinter.getInstance().formatCurrency(screen,
					(float) SalesBill.getInstance().getItemsTotal()));
			strBuf.append("\n");
			strBuf.append("Round Off : ");
			strBuf.append(SalesBill.getInstance().getAdjustment());
			strBuf.append("\n");
			strBuf.append("Amt : ");
			strBuf.append(ReceiptPrinter.getInstance().formatCurrency(screen,
					(float) SalesBill.getInstance().getGrandTotal()));
		} else {
			strBuf.append("Amt : ");
			strBuf.append(ReceiptPrinter.getInstance().formatCurrency(screen,
					(float) SalesBill.getInstance().getGrandTotal()));
		}
		strBuf.append("\n");
		strBuf.append("Recvd : ");
		strBuf.append(ReceiptPrinter.getInstance().formatCurrency(screen,
				(float) SalesBill.getInstance().getAmountReceived()));

		strBuf.append("\n");
		strBuf.append("Bal : ");
		strBuf.append(ReceiptPrinter.getInstance().formatCurrency(screen,
				(float) SalesBill.getInstance().getBalance()));
		final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setMessage(strBuf.toString());
		builder.setTitle("Bill");
		// Both button listeners get this listener as owner, which gives them access to the screen
		// and its billItem.
		builder.setPositiveButton("Yes", new BillConfirmYesListener(this))
				.setNegativeButton("No", new BillConfirmNoListener(this));

		builder.show();
	}

}
