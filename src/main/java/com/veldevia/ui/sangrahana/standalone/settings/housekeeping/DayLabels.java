package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

/**
 * Age choices of the housekeeper's clear-data spinner and their number of days.
 */
final class DayLabels {
	static final String[] labels = { "1 Week", "15 Days", "1 Month", "3 Months", "6 Months", "1 Year" };
	private static final int[] days = { 7, 15, 30, 90, 180, 365 };

	/** Days of the given label; 0 (everything up to now) for an unlisted label. */
	static int getDaysFromLable(String label) {
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals(label)) {
				return days[i];
			}
		}
		return 0;
	}
}
