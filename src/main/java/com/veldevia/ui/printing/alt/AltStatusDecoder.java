/*
 * Lazily created singleton that turns a printer response into an integer status, judged by its
 * first byte alone.
 */
package com.veldevia.ui.printing.alt;

import com.veldevia.ui.printer.PrinterStatusDecoder;

public final class AltStatusDecoder implements PrinterStatusDecoder {
	private static AltStatusDecoder pd = null;
	
	private AltStatusDecoder() {
		
	}
	
	public static AltStatusDecoder getInstance() {
		if(pd == null) {
			pd = new AltStatusDecoder();
		}
		return pd;
	}
	
	@Override
	public final int decodeStatus(byte[] responseByte){
	    // The array must hold at least one byte or indexing throws ArrayIndexOutOfBoundsException;
	    // any later bytes are ignored.
	    int result = 0;
	    // Maps the first response byte to a status code
	    switch(responseByte[0]){
	        // Cases are cast because 0x80 lies outside the signed byte range; (byte)0x80 is -128,
	        // which is how that byte reads from the array.
	        case (byte)0x80:
	            result = 0;
	            break;
	        case (byte)0x41:
	            result = 2;
	            break;
	        case (byte)0x48:
	            result = 6;
	            break;
	        case (byte)0x44:
	            result = 5;
	            break;
	        case (byte)0x60:
	            result = 3;
	            break;
	        case (byte)0x50:
	            result = 7;
	            break;
	        case (byte)0x42:
	            result = 4;
	            break;
	        default:
	            result = 1;
	            break;
	    }
	    return result;
	}
}
