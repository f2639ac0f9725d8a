package com.veldevia.ui.sangrahana.standalone.settings;

/**
 * Choices of the sales settings spinners and their stored values: default bill type (setting
 * 4369), default credit period (4368) and line items per bill (16650). Settings hold the label
 * text; the index lookups give 0 for a null or unlisted label.
 */
public final class PaymentOptions {
	public static final String cashLabel = "Cash";
	public static final String[] paymentTypes = { cashLabel, "Credit" };

	public static final String oneWeekLabel = "1 Week";
	public static final String[] creditPeriods = { "1 Day", oneWeekLabel, "2 Weeks", "1 Month", "2 Months", "3 Months" };
	/** Credit days of each entry of creditPeriods. */
	public static final int[] creditDays = { 1, 7, 14, 30, 60, 90 };

	public static final String setting16650Default = "10";
	public static final String[] amountLimits = { "5", "10", "15", "20", "25", "30", "40", "50" };

	public static int indexOfPaymentType(String label) {
		return indexOf(paymentTypes, label);
	}

	public static int indexOfCreditPeriod(String label) {
		return indexOf(creditPeriods, label);
	}

	public static int indexOfAmountLimit(String label) {
		return indexOf(amountLimits, label);
	}

	/** Number of credit days for a credit period label; an unlisted label counts as the first. */
	public static int getAmountLimit(String creditPeriod) {
		return creditDays[indexOfCreditPeriod(creditPeriod)];
	}

	private static int indexOf(String[] labels, String label) {
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals(label)) {
				return i;
			}
		}
		return 0;
	}
}
