package com.veldevia.db;

/**
 * First-run values of the settings that ReceiptPrinter.getSetting seeds from constants. A null
 * stores a row that reads as "not set" (no access code, no saved printer).
 */
public final class DefaultValues {

	/** Setting 4353: a rate of 5 percent. */
	public static final String PCT_5 = "5";

	/** Settings 4355 and 4375, the user and org access codes: none until the user sets one. */
	public static final String DEFAULT_SETTING_4355 = null;

	/** Setting 8457, the tax round-off; the sales settings treat any stored value as on. */
	public static final String DEFAULT_SETTING_8457 = null;

	/** Setting 16640, the organisation name used in file names; registration stores the real one. */
	public static final String DEFAULT_SETTING_16640 = "";

	/** Setting 16641, the name of the saved printer: none. */
	public static final String DEFAULT_SETTING_16641 = null;

	/** Setting 16642, the address of the saved printer: none. */
	public static final String DEFAULT_SETTING_16642 = null;

	/** The pair 16641/16642 is reset to when another printer type is chosen. */
	public static final String primaryValue = DEFAULT_SETTING_16641;

	public static final String secondaryValue = DEFAULT_SETTING_16642;
}
