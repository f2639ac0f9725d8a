package com.veldevia.ui.printer;

/**
 * Maps a raw status reply from the printer to an int state code.
 */
public interface PrinterStatusDecoder {
	
	int decodeStatus(byte[] status);
}
