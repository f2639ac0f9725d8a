/*
 * Builds framed messages for a printer that prints fixed-width columns. Every message except init
 * opens with 0x8A, 0xC3 and a section byte, and ends with 0x04. Lines are padded with spaces to a
 * set width: 24 columns for the header and large text under section byte 0x91, and 42 columns for
 * normal and small text under 0x92. Bold text gets no bytes, only null.
 */
package com.veldevia.ui.printer.wrapped;

import com.veldevia.ui.printer.PrinterCommands;

/**
 * Implementation for printer commands for a wrapped printer
 */
public final class WrappedCommands implements PrinterCommands { 
	private static WrappedCommands object = null; 
	private WrappedCommands() { }	
	public static WrappedCommands getInstance() {  
      // Creates the instance on the first call, and every later call returns that same object.
      if(object == null) object = new WrappedCommands(); 
      return object; 
	} 
	
	@Override
	public final byte[] getInitCommand() { 
		return new byte[] { (byte)0x8A, (byte)0xC2, 0x04 };
	} 
	
	@Override
	public final byte[] getBannerCommand() {
		return new byte[] { (byte)0x8A, (byte)0xC3, (byte)0x91, 0x45, 0x78, 0x61, 0x6D, 0x70,
				0x6C, 0x65, 0x20, 0x50, 0x72, 0x69, 0x6E, 0x74, 0x69, 0x6E, 0x67,
				0x20, 0x50, 0x43, 0x4D, 0x20, 0x41, 0x70, 0x70, 0x04 };
	} 
	
	@Override
	public final byte[] getHeaderCommand(String line) {
		final byte init[] = {(byte)0x8A,(byte)0xC3, (byte)0x91};
		// The size is exact: 3 start bytes, 24 columns and the end byte give 28.
		byte cmdOut[] = new byte[28];
		final byte end[] = { 0x4 };
		int cnt = 0;
		int pos;

		cmdOut[cnt++] = init[0];
		cmdOut[cnt++] = init[1];
		cmdOut[cnt++] = init[2];
		
		// A line over 24 chars is cut to 24.
		if (line.length() > 24)
			line = line.substring(0, 24);

		for (pos = 0; pos < line.length(); pos ++) {
			cmdOut[cnt ++] = (byte)line.charAt(pos);
		}
		// pad the header text to 24 characters
		if (pos < 24) {
			while (pos < 24) {
				cmdOut[cnt ++] = 0x20;
				pos ++;
			}
		}
		cmdOut[cnt++] = end[0];
		
		return cmdOut;
	} 
		
	@Override
	public final byte[] getBoldTextCommand(String line) {
		// Returns null, not an array, so callers must check for null before sending the result.
		return null;
	} 
	
	@Override
	public final byte[] getNormalTextCommand(String line) {
		// 1000 bytes holds the worst case. k is below 250 when a char is read, and one char adds
		// at most a section byte and 42 spaces, so the result is at most 293 bytes.
		byte buf[] = new byte[1000];
		final byte init[] = { (byte)0x8A, (byte)0xC3 };
		final byte section[] = { (byte)0x92 };
		final byte end[] = { 0x4 };
		int i = 0;
		int j = 0;
		int k = 0;

		buf[k++] = init[0];
		buf[k++] = init[1];

		for (i = 0; i < line.length(); i++) {
			// Reading stops once 250 or more bytes have been written.
			if (k >= 250) {
				break;
			}
			// A section byte opens each line, even when its first char is '\n'. An empty line is
			// therefore the section byte followed by 42 spaces.
			if (j == 0) {
				buf[k++] = section[0];
			}
			// Once a line has 42 chars, further chars are dropped until the next newline, so long
			// lines are cut, not wrapped.
			if (j == 42 && line.charAt(i) != '\n') {
				continue;
			}
			if (line.charAt(i) == '\n') {
				// Pads the ended line to 42 columns. The last line is padded only if a newline
				// closes it. For "ab\ncd" the output is 2 start bytes, section, a, b, 40 spaces,
				// section, c, d, 0x04, which is 49 bytes.
				while (j < 42) {
					buf[k++] = 0x20;
					j++;
				}
				j = 0;
				continue;
			}
			buf[k++] = (byte)line.charAt(i);
			j++;
		}
		// An empty string gives only the two start bytes and this end byte.
		buf[k++] = end[0];
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
		
	@Override
	public final byte[] getSmallTextCommand(String line) {
		byte buf[] = new byte[1000];
		final byte init[] = { (byte)0x8A, (byte)0xC3 };
		final byte section[] = { (byte)0x92 };
		final byte end[] = { 0x4 };
		int i = 0;
		int j = 0;
		int k = 0;

		buf[k++] = init[0];
		buf[k++] = init[1];

		for (i = 0; i < line.length(); i++) {
			// The same loop as normal text, with the same section byte and 42-column lines.
			if (k >= 250) {
				break;
			}
			if (j == 0) {
				buf[k++] = section[0];
			}
			if (j == 42 && line.charAt(i) != '\n') {
				continue;
			}
			if (line.charAt(i) == '\n') {
				while (j < 42) {
					buf[k++] = 0x20;
					j++;
				}
				j = 0;
				continue;
			}
			buf[k++] = (byte)line.charAt(i);
			j++;
		}
		buf[k++] = end[0];
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
		
	@Override
	public final byte[] getLargeTextCommand(String line) {
		byte buf[] = new byte[1000];
		final byte init[] = { (byte)0x8A, (byte)0xC3 };
		final byte section[] = { (byte)0x91 };
		final byte end[] = { 0x4 };
		int i = 0;
		int j = 0;
		int k = 0;

		buf[k++] = init[0];
		buf[k++] = init[1];

		for (i = 0; i < line.length(); i++) {
			if (k >= 250) {
				break;
			}
			// Large text uses section byte 0x91 and 24-column lines, the same width as the header.
			if (j == 0) {
				buf[k++] = section[0];
			}
			// Chars past column 24 are dropped until the next newline.
			if (j == 24 && line.charAt(i) != '\n') {
				continue;
			}
			if (line.charAt(i) == '\n') {
				while (j < 24) {
					buf[k++] = 0x20;
					j++;
				}
				j = 0;
				continue;
			}
			buf[k++] = (byte)line.charAt(i);
			j++;
		}
		buf[k++] = end[0];
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
}
