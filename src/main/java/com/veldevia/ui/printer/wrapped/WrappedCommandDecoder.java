/*
 * Turns the first byte of a reply from this printer into an integer code from 0 to 7, through one
 * lazily created shared instance. It reads the same seven byte values as the other decoders. Here,
 * however, 0x44 gives 7, 0x50 gives 3 and 0x60 gives 5, and any unlisted byte gives 1.
 */
package com.veldevia.ui.printer.wrapped;

import com.veldevia.ui.printer.PrinterStatusDecoder;

/**
 * Adapts printer data sent during a printer operation to common codes
 */
public final class WrappedCommandDecoder implements PrinterStatusDecoder { 
	private static WrappedCommandDecoder object = null; 
	private WrappedCommandDecoder() { }	
	public static WrappedCommandDecoder getInstance() {  
      if(object == null) object = new WrappedCommandDecoder(); 
      return object; 
	} 
	
	// Codes sent from the Wrapped Printer
	
	@Override
	public final int decodeStatus(byte[] data) {
		int ret = 0;
		// The sign is kept on widening, so a reply byte of 0x80 becomes -128 and matches case
		// (byte)0x80. An empty array throws ArrayIndexOutOfBoundsException.
		int status = data[0];
		
	    switch (status) {

	      case (byte)0x80 :	ret = 0;
	                	break;
	
	      case 0x41 : 	ret = 2;
	                	break;
	
	      case 0x42 : 	ret = 4;
	            		break;
	            		
	      case 0x44 : 	ret = 7;
	            		break;
	
	      case 0x48 : 	ret = 6;
	            		break;
	
	      case 0x50 : 	ret = 3;
	            		break;
	
	      case 0x60 : 	ret = 5;
	            		break;
	            			            		
		  default : ret = 1;
		            break;
		}
		return ret;
	} 
}
