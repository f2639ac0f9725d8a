/*
 * Keeps parallel code and name arrays for the housekeeping spinners, with lookups in both
 * directions: the code getters search the names for a code, and the name getters index the names
 * by spinner position. Each code equals its index, so the two lookups agree, and period and unit
 * share the same six names.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

public final class HousekeepingOptions {
	public static int[] frequencyCodes = new int[] { 0, 1, 2 };

	public static String[] frequencyNames = new String[] { "Daily", "Weekly",
			"Monthly" };

	public static int[] pageSizeCodes = new int[] { 0, 1, 2, 3, 4 };

	public static String[] pageSizeNames = new String[] { "20", "25", "30",
			"40", "50" };

	public static int[] periodCodes = new int[] { 0, 1, 2, 3, 4, 5 };

	public static String[] periodNames = new String[] { "Day", "Week",
			"Month", "Quarter", "Half Year", "Year" };

	public static int[] retentionCodes = new int[] { 0, 1, 2, 3 };
	public static String[] retentionNames = new String[] { "10", "15", "20",
			"30" };

	public static int[] unitCodes = new int[] { 0, 1, 2, 3, 4, 5 };
	public static String[] unitNames = new String[] { "Day", "Week", "Month",
			"Quarter", "Half Year", "Year" };

	/**
	 * This is a linear search; a name not in the list, including null, falls back to code 0, the
	 * same code as "Daily".
	 */
	public static int getFrequencyCode(String name) {
		int code = 0;
		for (int i = 0; i < frequencyNames.length; i++) {
			if (frequencyNames[i].equals(name)) {
				code = frequencyCodes[i];
				break;
			}
		}
		return code;
	}

	/**
	 * Indexes the array directly, so any position outside 0..2, such as -1 from a spinner with no
	 * selection, throws ArrayIndexOutOfBoundsException.
	 */
	public static String getFrequencyName(int position) {
		return frequencyNames[position];
	}

	/**
	 * Maps a displayed size to its code, for example "30" to 2; an unknown string such as "35"
	 * also yields 0, the same as "20".
	 */
	public static int getPageSizeCode(String name) {
		int code = 0;
		for (int i = 0; i < pageSizeNames.length; i++) {
			if (pageSizeNames[i].equals(name)) {
				code = pageSizeCodes[i];
				break;
			}
		}
		return code;
	}

	public static int getPeriodCode(String name) {
		int code = 0;
		for (int i = 0; i < periodNames.length; i++) {
			if (periodNames[i].equals(name)) {
				code = periodCodes[i];
				break;
			}
		}
		return code;
	}

	public static String getPeriodName(int position) {
		return periodNames[position];
	}

	public static int getRetentionCode(String name) {
		int code = 0;
		for (int i = 0; i < retentionNames.length; i++) {
			if (retentionNames[i].equals(name)) {
				code = retentionCodes[i];
				break;
			}
		}
		return code;
	}

	public static int getUnitCode(String name) {
		int code = 0;
		for (int i = 0; i < unitNames.length; i++) {
			if (unitNames[i].equals(name)) {
				code = unitCodes[i];
				break;
			}
		}
		return code;
	}

	public static String getUnitName(int position) {
		return unitNames[position];
	}
}
