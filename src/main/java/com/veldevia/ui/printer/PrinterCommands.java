/*
 * Builds raw printer byte commands for initialization, a banner and text in five styles.
 */
package com.veldevia.ui.printer;

public interface PrinterCommands {
	
	byte[] getInitCommand();
	
	byte[] getHeaderCommand(String text);
	
	byte[] getBannerCommand();
	
	byte[] getNormalTextCommand(String text);
	
	byte[] getBoldTextCommand(String text);
	
	byte[] getSmallTextCommand(String text);
	
	byte[] getLargeTextCommand(String text);
}
