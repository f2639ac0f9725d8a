/*
 * Holds what OffersSchemeSaveTask reports back to the UI thread: a toast message and a success
 * flag.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

final class OffersSaveResult {

	final AddOffersScheme offersScheme;
	String message;
	boolean success;

	private OffersSaveResult(AddOffersScheme discountscheme) {
		offersScheme = discountscheme;
	}

	OffersSaveResult(AddOffersScheme discountscheme, byte addofferssavere) {
		this(discountscheme);
	}
}
