/*
 * Carries the outcome of a discount save from the background step to onPostExecute: a toast
 * message and whether the save succeeded.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

final class DiscountSaveResult {

	final AddDiscountScheme discountScheme;
	String message;
	boolean success;

	private DiscountSaveResult(AddDiscountScheme discountScheme) {
		this.discountScheme = discountScheme;
	}

	DiscountSaveResult(AddDiscountScheme discountScheme, byte discountsaveresult) {
		this(discountScheme);
	}
}
