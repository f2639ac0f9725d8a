package com.veldevia.util.format;

/**
 * Spells a whole number in words in the international system (thousand, million, billion...),
 * the style of the "123,456.12" number format: 1234567 gives "One Million Two Hundred Thirty Four
 * Thousand Five Hundred Sixty Seven".
 */
final class WholeAmountSpeller {

	private static final String[] SCALES = {"", "Thousand", "Million", "Billion", "Trillion", "Quadrillion", "Quintillion"};

	static String spell(long number) {
		if (number == 0) {
			return "Zero";
		}
		if (number < 0) {
			return "Minus " + spell(-number);
		}
		String words = "";
		for (int scale = 0; number > 0; scale++, number /= 1000) {
			int group = (int) (number % 1000);
			if (group != 0) {
				words = NumberSpeller.spell(group) + (scale > 0 ? " " + SCALES[scale] : "") + (words.length() > 0 ? " " + words : "");
			}
		}
		return words;
	}
}
