package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

final class AgeFilterOptions {
	final static String[] labels = {"All", "Day Old", "Week Old", "Month Old", "Quarter Old", "Half Year Old", "Year Old"};
	final static int[] days = {0, 1, 7, 30, 120, 180, 365};

	// Returns the number of days for the given label, or 0 when the label is unknown.
	static int daysForLabel(String label) {
		int result = 0;
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals(label)) {
				result = days[i];
				break;
			}
		}
		return result;
	}
}
