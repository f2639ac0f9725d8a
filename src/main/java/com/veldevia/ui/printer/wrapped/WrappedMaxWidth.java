package com.veldevia.ui.printer.wrapped;

import com.veldevia.ui.printer.PrinterInfo;

/**
 * Adapter to limit the display width for the result strings.  
 */
public final class WrappedMaxWidth implements PrinterInfo { 
	private static WrappedMaxWidth object = null; 
	private WrappedMaxWidth() { }	
	public static WrappedMaxWidth getInstance() {  
      if(object == null) object = new WrappedMaxWidth(); 
      return object; 
	} 
	
	@Override
	public final int getPaperWidth() { 
		// Returns 5, against the 100 reported by the ESC/POS and font printers.
		return 5;
	} 
}
