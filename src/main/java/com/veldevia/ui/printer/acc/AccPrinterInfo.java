/*
 * Reports the constant paper width 2 on every call, through a lazily created singleton.
 */
package com.veldevia.ui.printer.acc;

import com.veldevia.ui.printer.PrinterInfo;

public final class AccPrinterInfo implements PrinterInfo {
	private static AccPrinterInfo instance = null;
	
	private AccPrinterInfo() {
	}
	
	public static AccPrinterInfo getInstance() {
		if (instance == null)
			instance = new AccPrinterInfo();
		return instance;
	}
	
	@Override
	public final int getPaperWidth() {
		return 2;
	}
}
