package com.veldevia.util.format;

/**
 * Spells a whole number in words in the Indian system (thousand, lakh, crore), the style of the
 * "1,23,456.12" number format: 123456 gives "One Lakh Twenty Three Thousand Four Hundred Fifty Six".
 */
final class NumberSpeller {

	static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
			"Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};

	static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

	static String spell(long number) {
		if (number == 0) {
			return "Zero";
		}
		if (number < 0) {
			return "Minus " + spell(-number);
		}
		StringBuilder words = new StringBuilder();
		append(words, number / 10000000, "Crore");
		number %= 10000000;
		append(words, number / 100000, "Lakh");
		number %= 100000;
		append(words, number / 1000, "Thousand");
		number %= 1000;
		append(words, number / 100, "Hundred");
		append(words, number % 100, "");
		return words.toString();
	}

	/** Appends count (a crore count may itself run past 99) and its scale word. */
	private static void append(StringBuilder words, long count, String scale) {
		if (count == 0) {
			return;
		}
		String part = count > 99 ? spell(count) : belowHundred((int) count);
		words.append(words.length() > 0 ? " " : "").append(part);
		if (scale.length() > 0) {
			words.append(" ").append(scale);
		}
	}

	/** 1 to 99 in words. */
	static String belowHundred(int n) {
		if (n < 20) {
			return UNITS[n];
		}
		return n % 10 == 0 ? TENS[n / 10] : TENS[n / 10] + " " + UNITS[n % 10];
	}
}
