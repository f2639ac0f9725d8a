package com.veldevia.ui.printer;

/**
 * Per-family printer constant; only the paper width value is exposed.
 */
public interface PrinterInfo {
	
	int getPaperWidth();
}
