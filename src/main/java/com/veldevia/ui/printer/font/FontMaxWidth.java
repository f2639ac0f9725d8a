package com.veldevia.ui.printer.font;

import com.veldevia.ui.printer.PrinterInfo;

/**
 * Adapter to limit the display width for the result strings.
 */
public final class FontMaxWidth implements PrinterInfo { 
	private static FontMaxWidth object = null; 
	private FontMaxWidth() { }	
	public static FontMaxWidth getInstance() {  
      if(object == null) object = new FontMaxWidth(); 
      return object; 
	} 
	
	@Override
	public final int getPaperWidth() { 
		// Fixed width of 100, the same value EscPosMaxWidth reports.
		return 100;
	} 
}
