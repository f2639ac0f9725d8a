package com.veldevia.ui.printer.escpos;

import com.veldevia.ui.printer.PrinterInfo;

/**
 * Adapter to limit the display width for the result strings.
 */
public final class EscPosMaxWidth implements PrinterInfo { 
	private static EscPosMaxWidth object = null; 
	private EscPosMaxWidth() { }	
	public static EscPosMaxWidth getInstance() {  
      if(object == null) object = new EscPosMaxWidth(); 
      return object; 
	} 
	
	@Override
	public final int getPaperWidth() { 
		// Fixed width of 100, the same value FontMaxWidth reports.
		return 100;
	} 
}
