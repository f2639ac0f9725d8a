/*
 * Plain holder pairing an int code with display text; each instance keeps a reference to the
 * report screen that owns it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

final class ChoiceItem
{
	ChoiceItem(MiscReportScreen _screen) {
		screen = _screen;
	}

	int code;
	String text;
    final MiscReportScreen screen;
    
    ChoiceItem(MiscReportScreen _screen, byte b0) {
    	this(_screen);
    }
}
