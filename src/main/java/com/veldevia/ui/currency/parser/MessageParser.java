package com.veldevia.ui.currency.parser;

/**
 * Reads the operator's goal reply SMSes into value holders. A message is a list of fields
 * separated by commas or line breaks; a field may start with a label ending in ':', which is
 * dropped. The n-th field fills the n-th value (A, B, C, ...); values without a field stay null
 * and fields beyond the last value are ignored.
 */
public final class MessageParser {

	/** FSE goal (Goal1): A quality, B-D three-I, attention, focus, E-X groups of four, Y rank. */
	public static TextValuesA parseFseScore(String message) {
		String[] f = fields(message);
		TextValuesA v = new TextValuesA();
		v.setValueA(at(f, 0)); v.setValueB(at(f, 1)); v.setValueC(at(f, 2)); v.setValueD(at(f, 3)); v.setValueE(at(f, 4));
		v.setValueF(at(f, 5)); v.setValueG(at(f, 6)); v.setValueH(at(f, 7)); v.setValueI(at(f, 8)); v.setValueJ(at(f, 9));
		v.setValueK(at(f, 10)); v.setValueL(at(f, 11)); v.setValueM(at(f, 12)); v.setValueN(at(f, 13)); v.setValueO(at(f, 14));
		v.setValueP(at(f, 15)); v.setValueQ(at(f, 16)); v.setValueR(at(f, 17)); v.setValueS(at(f, 18)); v.setValueT(at(f, 19));
		v.setValueU(at(f, 20)); v.setValueV(at(f, 21)); v.setValueW(at(f, 22)); v.setValueX(at(f, 23)); v.setValueY(at(f, 24));
		return v;
	}

	/** Network summary (Goal2): values A to R. */
	public static TextValuesB parseNetworkSummary(String message) {
		String[] f = fields(message);
		TextValuesB v = new TextValuesB();
		v.setValueA(at(f, 0)); v.setValueB(at(f, 1)); v.setValueC(at(f, 2)); v.setValueD(at(f, 3)); v.setValueE(at(f, 4));
		v.setValueF(at(f, 5)); v.setValueG(at(f, 6)); v.setValueH(at(f, 7)); v.setValueI(at(f, 8)); v.setValueJ(at(f, 9));
		v.setValueK(at(f, 10)); v.setValueL(at(f, 11)); v.setValueM(at(f, 12)); v.setValueN(at(f, 13)); v.setValueO(at(f, 14));
		v.setValueP(at(f, 15)); v.setValueQ(at(f, 16)); v.setValueR(at(f, 17));
		return v;
	}

	/** Outlet goal (client goal 1): same layout as parseFseScore. */
	public static TextValuesC parseOutletScore(String message) {
		String[] f = fields(message);
		TextValuesC v = new TextValuesC();
		v.setValueA(at(f, 0)); v.setValueB(at(f, 1)); v.setValueC(at(f, 2)); v.setValueD(at(f, 3)); v.setValueE(at(f, 4));
		v.setValueF(at(f, 5)); v.setValueG(at(f, 6)); v.setValueH(at(f, 7)); v.setValueI(at(f, 8)); v.setValueJ(at(f, 9));
		v.setValueK(at(f, 10)); v.setValueL(at(f, 11)); v.setValueM(at(f, 12)); v.setValueN(at(f, 13)); v.setValueO(at(f, 14));
		v.setValueP(at(f, 15)); v.setValueQ(at(f, 16)); v.setValueR(at(f, 17)); v.setValueS(at(f, 18)); v.setValueT(at(f, 19));
		v.setValueU(at(f, 20)); v.setValueV(at(f, 21)); v.setValueW(at(f, 22)); v.setValueX(at(f, 23)); v.setValueY(at(f, 24));
		return v;
	}

	/** Outlet network figures (client goal 2): values A to U. */
	public static TextValuesD parseNetworkStats(String message) {
		String[] f = fields(message);
		TextValuesD v = new TextValuesD();
		v.setValueA(at(f, 0)); v.setValueB(at(f, 1)); v.setValueC(at(f, 2)); v.setValueD(at(f, 3)); v.setValueE(at(f, 4));
		v.setValueF(at(f, 5)); v.setValueG(at(f, 6)); v.setValueH(at(f, 7)); v.setValueI(at(f, 8)); v.setValueJ(at(f, 9));
		v.setValueK(at(f, 10)); v.setValueL(at(f, 11)); v.setValueM(at(f, 12)); v.setValueN(at(f, 13)); v.setValueO(at(f, 14));
		v.setValueP(at(f, 15)); v.setValueQ(at(f, 16)); v.setValueR(at(f, 17)); v.setValueS(at(f, 18)); v.setValueT(at(f, 19));
		v.setValueU(at(f, 20));
		return v;
	}

	public static String[] fields(String message) {
		String[] parts = message.trim().split("\\s*[,\\n]\\s*");
		for (int i = 0; i < parts.length; i++) {
			int colon = parts[i].indexOf(':');
			parts[i] = (colon >= 0 ? parts[i].substring(colon + 1) : parts[i]).trim();
		}
		return parts;
	}

	private static String at(String[] fields, int index) {
		return index < fields.length ? fields[index] : null;
	}
}
