package com.veldevia.ui.sangrahana.standalone.settings;

/**
 * Extra keys passed between the settings screens.
 */
final class IntentKeys {
	/** PDF type chosen in the PDF settings preview dialog (1 invoice, 2 order, 3 receipt, 4 ledger). */
	static final String DIALOG_OPTION = "DIALOG_OPTION";
}
