/*
 * Holds one bill's id and number, which are fixed at construction, together with changeable
 * selection, note and payment amount state. It also keeps the SalesGroupPayment screen it belongs
 * to.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

public final class SelectableBill {

	private String billId;
	private String billNumber;
	private boolean selected;
	/**
	 * amountText and amountPaid are set separately, and nothing in this class keeps them in step.
	 */
	private String amountText;
	private float amountPaid;
	final SalesGroupPayment owner;

	public final String getAmountText() {

		return amountText;
	}

	public final void setAmountText(final String s) {

		amountText = s;
	}

	public final float getAmountPaid() {

		return amountPaid;
	}

	public final void setAmountPaid(final float f) {

		amountPaid = f;
	}

	public final String getBillNumber() {

		return billNumber;
	}

	public final String getBillId() {

		return billId;
	}

	public final boolean isSelected() {

		return selected;
	}

	public final void setSelected(final boolean b) {

		selected = b;
	}

	public final String getNote() {

		return note;
	}

	public final void setNote(final String s) {

		note = s;
	}

	public SelectableBill(final SalesGroupPayment payment, final String id,
			final String number) {

		// A new bill starts unselected with an empty note. amountText stays null and amountPaid
		// stays 0 until their setters are called.
		owner = payment;
		billId = id;
		billNumber = number;
		selected = false;
		note = "";
	}

	private String note;
}
