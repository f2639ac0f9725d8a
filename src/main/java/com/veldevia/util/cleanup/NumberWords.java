package com.veldevia.util.cleanup;

import java.util.HashMap;

/**
 * Running totals of the amounts logged per section, kept for the life of the process.
 */
final class NumberWords {

	private final HashMap<String, Long> totals = new HashMap<String, Long>();

	void addRecord(String section, long amount) {
		Long total = totals.get(section);
		totals.put(section, (total == null ? 0 : total) + amount);
	}
}
