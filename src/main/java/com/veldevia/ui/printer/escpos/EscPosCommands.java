/*
 * Builds the byte sequences for a line-based printer: a fixed init and banner, a header line, and
 * text in four styles. Each text method puts a three-byte escape prefix at the start and after
 * every newline, copies each char as one byte, and ends with 0x0A. Bold and normal share one
 * prefix, and small and large share another, so each pair gives identical bytes for the same
 * input. Results are trimmed copies of a scratch buffer.
 */
package com.veldevia.ui.printer.escpos;

import com.veldevia.ui.printer.PrinterCommands;

/**
 * Implementation for printer commands for an ESC/POS thermal printer
 */
public final class EscPosCommands implements PrinterCommands { 
	private static EscPosCommands object = null; 
	private EscPosCommands() { }	
	public static EscPosCommands getInstance() {  
      // Creates the instance on the first call, and every later call returns that same object.
      if(object == null) object = new EscPosCommands(); 
      return object; 
	} 
	
	@Override
	public final byte[] getInitCommand() { 
		return new byte[] { 0x0A }; // just send new line
	} 
	
	@Override
	public final byte[] getBannerCommand() {
		// Fixed bytes: the same three-byte prefix as the header, then text bytes and two line
		// feeds.
		return new byte[] { 0x1B, 0x74, 0x01, 0x45, 0x78, 0x61, 0x6D, 0x70, 0x6C, 0x65, 0x20, 0x50,
				0x72, 0x69, 0x6E, 0x74, 0x69, 0x6E, 0x67, 0x20, 0x50, 0x43, 0x4D, 0x20, 0x41,
				0x70, 0x70, 0x0A, 0x0A };
	} 
	
	@Override
	public final byte[] getHeaderCommand(String line) {
		// 30 bytes holds the largest header: 3 prefix bytes, 24 chars and one line feed.
		byte buf[] = new byte[30];
		int cnt = 0;
		
		buf[cnt++]	= 0x1B;
		buf[cnt++]	= 0x74;
		buf[cnt++]	= 0x01;

		// A line over 24 chars is cut to its first 24, so a 40-char line gives 3 + 24 + 1 = 28
		// bytes.
		if (line.length() > 24)
			line = line.substring(0, 24);
		
		for (int pos = 0; pos < line.length(); pos ++) {
			buf[cnt ++] = (byte)line.charAt(pos);
		}
		buf[cnt ++] = 0x0A;
		
		byte ret[] = new byte[cnt];
		System.arraycopy(buf, 0, ret, 0, cnt);
		return ret;
	} 
		
	@Override
	public final byte[] getBoldTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;  // count chars since previous line feed
		int k = 0;  // position in the output buffer

		for (int i = 0; i < line.length(); i++) {
			// j is zero at the start and right after each newline, so every output line opens with
			// a prefix. For "ab\ncd" the output is prefix, a, b, 0x0A, prefix, c, d, 0x0A, which
			// is 12 bytes.
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x74;
				buf[k++]	= 0x00;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0A;
				j = 0;
			} else {
				// The cast keeps only the low 8 bits of each char.
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		// An empty string yields only this 0x0A. Input ending in '\n' gives two 0x0A bytes with no
		// prefix between them. The whole result has to fit in the 10000-byte buffer.
		buf[k++] = 0x0A;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
	
	@Override
	public final byte[] getNormalTextCommand(String line) {
		byte buf[] = new byte[10000];
		int j = 0;
		int k = 0;

		for (int i = 0; i < line.length(); i++) {
			// j is zero at the start and after each newline, so a prefix opens every output line.
			if (j == 0) {
				buf[k++]	= 0x1B;
				buf[k++]	= 0x74;
				buf[k++]	= 0x00;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0A;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0A;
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
			// Small uses a different prefix byte from bold and normal, but the same loop.
			if (j == 0) {
				buf[k++]	= (byte)0x1B;
				buf[k++]	= (byte)0x74;
				buf[k++]	= (byte)0x01;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0A;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0A;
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
				buf[k++]	= (byte)0x1B;
				buf[k++]	= (byte)0x74;
				buf[k++]	= (byte)0x01;
			}
			if (line.charAt(i) == '\n') {
				buf[k++] = 0x0A;
				j = 0;
			} else {
				buf[k++] = (byte)line.charAt(i);
				j++;
			}
		}
		buf[k++] = 0x0A;
		byte ret[] = new byte[k];
		System.arraycopy(buf, 0, ret, 0, k);
		return ret;
	} 
}
