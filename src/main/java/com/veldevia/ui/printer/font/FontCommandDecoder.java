/*
 * Turns the first byte of a printer reply into an integer code from 0 to 7, through one shared,
 * lazily created instance. Seven byte values each map to a fixed code, and any other byte gives 1.
 */
package com.veldevia.ui.printer.font;

import com.veldevia.ui.printer.PrinterStatusDecoder;

/**
 * Adapts printer data sent during a printer operation to common codes
 */
public final class FontCommandDecoder implements PrinterStatusDecoder { 
	private static FontCommandDecoder object = null; 
	private FontCommandDecoder() { }	
	public static FontCommandDecoder getInstance() {  
      if(object == null) object = new FontCommandDecoder(); 
      return object; 
	} 
	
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
	            		
	      case 0x44 : 	ret = 5;
	            		break;
	
	      case 0x48 : 	ret = 6;
	            		break;
	
	      case 0x50 : 	ret = 7;
	            		break;
	
	      case 0x60 : 	ret = 3;
	            		break;
	            			            		
		  default : ret = 1;
		            break;
		}
		return ret;
	} 
}
