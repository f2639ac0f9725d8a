package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import java.util.Calendar;

/**
 * Reads the day label of the date-wise summary rows, "dd  Mon  yyyy" (for example "05  Mar  2024"),
 * into the epoch millis of that day.
 */
final class DateParser
{
	private static final String MONTHS = "JanFebMarAprMayJunJulAugSepOctNovDec";

	static long parse(String label)
	{
		String[] parts = label.trim().split("\\s+");
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Integer.parseInt(parts[2]), MONTHS.indexOf(parts[1]) / 3, Integer.parseInt(parts[0]));
		return calendar.getTimeInMillis();
	}
}
