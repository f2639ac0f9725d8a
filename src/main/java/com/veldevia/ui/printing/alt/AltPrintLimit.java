/*
 * Lazily created singleton that reports a fixed paper width of 100 to PrinterInfo callers,
 * returning the same instance after the first call.
 */
package com.veldevia.ui.printing.alt;

import com.veldevia.ui.printer.PrinterInfo;

public final class AltPrintLimit implements PrinterInfo {
	private static AltPrintLimit pl = null;
	
	private AltPrintLimit() {
		
	}
	
	public static AltPrintLimit getInstance() {
		if(pl == null) {
			pl = new AltPrintLimit();
		}
		return pl;
	}
	
	@Override
	public final int getPaperWidth(){
        return 100;
    }
}
