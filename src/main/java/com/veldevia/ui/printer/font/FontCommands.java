/*
 * Builds the byte sequences for a printer that ends lines with 0x0D: a fixed init and banner, a
 * header, and text in four styles. Each text method puts a three-byte escape prefix at the start
 * and after each newline, copies chars as single bytes, and ends with 0x0D. Bold and normal share
 * one prefix, and small and large share the prefix that the banner also uses.
 */
package com.veldevia.ui.printer.font;

import com.veldevia.ui.printer.PrinterCommands;

/**
 * Implementation for printer commands for an font printer
 */
public final class FontCommands implements PrinterCommands { 
	private static FontCommands object = null; 
	private FontCommands() { }	
	public static FontCommands getInstance() {  
      // Creates the instance on the first call, and every later call returns that same object.
      if(object == null) object = new FontCommands(); 
      return object; 
	} 
	
	// Uses font code to set printer display size
	
	@Override
	public final byte[] getInitCommand() { 
		return new byte[] { (byte)0x0D }; // just send carriage return
	} 
	
	@Override
	public final byte[] getBannerCommand() {
		return new byte[] { 0x1B, 0x21, 0x09, 0x45, 0x78, 0x61, 0x6D, 0x70, 0x6C, 0x65, 0x20, 0x50,
				0x72, 0x69, 0x6E, 0x74, 0x69, 0x6E, 0x67, 0x20, 0x50, 0x43, 0x4D, 0x20, 0x41,
				0x70, 0x70, 0x0D, 0x0D };
	} 
	
	@Override
	public final byte[] getHeaderCommand(String line) {
		// 30 bytes holds the largest header: 3 prefix bytes, 24 chars and one 0x0D.
		byte buf[] = new byte[30];
		int cnt = 0;
		
		buf[cnt++]	= 0x1B;
		buf[cnt++]	= 0x21;
		// The cast is needed because 0x81 is above the byte range; it is stored as -127, with the
		// same bit pattern.
		buf[cnt++]	= (byte)0x81;

		// 24 character header max
		if (line.length() > 24)
			line = line.substring(0, 24);
		
		for (int pos = 0; pos < line.length(); pos ++) {
			buf[cnt ++] = (byte)line.charAt(pos);
		}
		buf[cnt ++] = 0x0D;
		
		byte ret[] = new byte[cnt];
		System.arraycopy(buf, 0, ret, 0, cnt);
		return ret;
	} 
		
	@Override
	public final byte[] getBoldTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;
		int k = 0;

		for (int i = 0; i < line.length(); i++) {
			// A prefix opens every output line. For "ab\ncd" the output is prefix, a, b, 0x0D,
			// prefix, c, d, 0x0D, which is 12 bytes.
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x21;
				buf[k++]	= 0x02;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0D;
				j = 0;
			} else {
				// The cast keeps only the low 8 bits of each char.
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		// An empty string yields only this 0x0D. Input ending in '\n' gives two 0x0D bytes with no
		// prefix between them. The result has to fit in 10000 bytes.
		buf[k++] = 0x0D;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
	
	@Override
	public final byte[] getNormalTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;  // count chars since previous CR
		int k = 0;  // position in the output buffer

		for (int i = 0; i < line.length(); i++) {  // i: position in the input string
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x21;
				buf[k++]	= 0x02;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0D;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0D;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
		
	@Override
	public final byte[] getSmallTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;
		int k = 0;

		for (int i = 0; i < line.length(); i++) {
			// Small and large use this prefix byte, while bold and normal use another one.
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x21;
				buf[k++]	= 0x09;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0D;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0D;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
		
	@Override
	public final byte[] getLargeTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;
		int k = 0;

		for (int i = 0; i < line.length(); i++) {
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x21;
				buf[k++]	= 0x09;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0D;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0D;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
}
