/*
 * Builds a line of the form "<currency> <amount in words> Only." Two stored settings decide it:
 * one picks which NumberFormatter spelling to use, the other supplies the currency text.
 */
package com.veldevia.util.storage;

import android.app.Activity;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.format.NumberFormatter;

public final class AmountInWords {

	/** to get the amount in words. */
	public static String amountInWords(final Activity activity,
			final float amount) {
		String currency = "";
		String words = "";
		// Only the exact format value "1,23,456.12" selects spellAmountInWords; every other value
		// selects spellAmount.
		if (ReceiptPrinter.getInstance()
				.getSetting(activity, 16663)
				.equals("1,23,456.12")) {
			currency = ReceiptPrinter.getInstance().getSetting(activity,
					16645);
			words = currency + " "
					+ NumberFormatter.spellAmountInWords(amount) + " Only.";
		} else {
			currency = ReceiptPrinter.getInstance().getSetting(activity,
					16645);
			words = currency + " " + NumberFormatter.spellAmount(amount)
					+ " Only.";
		}
		return words;
	}
}
