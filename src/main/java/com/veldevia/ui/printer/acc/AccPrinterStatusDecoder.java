/*
 * Turns a status reply into a state number using only its first byte. 0x80 gives 0, 'A' gives 2,
 * 0x60 gives 3, 0x42 gives 4, 0x44 gives 5, 'H' gives 6, 0x50 gives 7, and any other byte gives 1.
 */
package com.veldevia.ui.printer.acc;

import com.veldevia.ui.printer.PrinterStatusDecoder;

public final class AccPrinterStatusDecoder implements PrinterStatusDecoder {
	private static AccPrinterStatusDecoder instance = null;
	
	private AccPrinterStatusDecoder() {
	}
	
	public static AccPrinterStatusDecoder getInstance() {
		if (instance == null)
			instance = new AccPrinterStatusDecoder();
		return instance;
	}
	
	@Override
	public final int decodeStatus(byte[] status) {
		int state = 0;
		// An empty array throws ArrayIndexOutOfBoundsException here.
		if (status[0] != (byte) 0x80)
			switch (status[0]) {
				case 'A' :
					state = 2;
					break;
				case 'H' :
					state = 6;
					break;
				case (byte) 0x80 :
					break;
				case 0x60 :
					state = 3;
					break;
				case 0x50 :
					state = 7;
					break;
				case 0x44 :
					state = 5;
					break;
				case 0x42 :
					state = 4;
					break;
				default :
					state = 1;
					break;
			}
		return state;
	}
}
