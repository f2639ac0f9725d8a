package com.veldevia.ui.printing.escpos;

import com.veldevia.ui.printer.PrinterInfo;

/**
 * Reports a fixed paper width of 100 through one shared instance.
 */
public final class PrintLimit implements PrinterInfo {
	private static PrintLimit print = null;
	
	private PrintLimit() {
		
	}
	
	public static PrintLimit getInstance() {
		if(print == null) {
			print = new PrintLimit();
		}
		return print;
	}
	
	@Override
	public final int getPaperWidth(){
		return 100;
	}
}
