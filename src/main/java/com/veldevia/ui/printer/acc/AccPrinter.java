/*
 * Encodes commands for printer type 2 as framed byte arrays. Each frame is 0x7E, a command byte,
 * then content and the terminator 0x04, followed by one checksum byte. The checksum is the XOR of
 * every byte from index 1 through the terminator. Text frames use command 0xB2 and put a mode byte
 * before each line: F0 small, F1 header or large, F2 normal or banner, F3 bold. The single
 * instance is created lazily.
 */
package com.veldevia.ui.printer.acc;

import com.veldevia.ui.printer.PrinterCommands;

public final class AccPrinter implements PrinterCommands {
	private static AccPrinter instance = null;
	
	private AccPrinter() {
	}
	
	public static AccPrinter getInstance() {
		if (instance == null)
			instance = new AccPrinter();
		return instance;
	}
	
	@Override
	public final byte[] getInitCommand() {
		// Example: bytes 7E B3 04 give checksum B3 XOR 04 = B7, so the command is 7E B3 04 B7.
		byte cmd[] = new byte[4];
		cmd[0] = 0x7E;
		cmd[1] = (byte) 0xB3;
		cmd[2] = 0x04;
		byte checkSum = 0;
		for (int i = 1; i < 3; i++)
			checkSum = (byte) (checkSum ^ cmd[i]);
		cmd[3] = checkSum;
		return cmd;
	}
	
	@Override
	public final byte[] getBannerCommand() {
		// Same layout as the header command, with mode byte F2 and a fixed 24-character text, so
		// the checksum covers indices 1 to 27.
		byte command[] = new byte[29];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		command[2] = (byte) 0xF2;
		command[3] = 'E';
		command[4] = 'x';
		command[5] = 'a';
		command[6] = 'm';
		command[7] = 'p';
		command[8] = 'l';
		command[9] = 'e';
		command[10] = ' ';
		command[11] = 'C';
		command[12] = 'o';
		command[13] = 'r';
		command[14] = 'p';
		command[15] = ' ';
		command[16] = 'P';
		command[17] = 'O';
		command[18] = 'S';
		command[19] = ' ';
		command[20] = 'P';
		command[21] = 'r';
		command[22] = 'i';
		command[23] = 'n';
		command[24] = 't';
		command[25] = 'e';
		command[26] = 'r';
		command[27] = 0x04;
		byte checkSum = 0;
		for (int i = 1; i < 28; i++)
			checkSum = (byte) (checkSum ^ command[i]);
		command[28] = checkSum;
		return command;
	}
	
	@Override
	public final byte[] getHeaderCommand(String text) {
		// Fixed 29 bytes: 3 header bytes, a 24-byte space-padded text field, 0x04 and the
		// checksum.
		byte command[] = new byte[29];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		command[2] = (byte) 0xF1;
		// Longer text is cut to 24 characters and shorter text is padded with spaces, so the
		// terminator always lands at index 27 and the checksum at 28. Each char keeps only its low
		// 8 bits.
		if (text.length() > 24)
			text = text.substring(0, 24);
		int j = 3;
		int i = 0;
		for (i = 0; i < text.length(); i++) {
			command[j] = (byte) text.charAt(i);
			j++;
		}
		if (i < 24)
			while (i < 24) {
				command[j] = ' ';
				j++;
				i++;
			}
		command[j] = 0x04;
		j++;
		byte checkSum = 0;
		for (int k = 1; k < j; k++)
			checkSum = (byte) (checkSum ^ command[k]);
		command[j] = checkSum;
		return command;
	}
	
	@Override
	public final byte[] getNormalTextCommand(String text) {
		// Builds in a 1000-byte scratch buffer, then copies the used length into a trimmed array
		// at the end.
		byte command[] = new byte[1000];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		int j = 2;
		int charCount = 0;
		int i = 0;
		// Lines are 42 characters wide and each starts with mode byte F2. Characters past 42 are
		// dropped until the next newline, and a newline pads the line to 42 with spaces. Example:
		// "AB\nC" gives 7E B2 F2 'A' 'B', 40 spaces, F2 'C', 04 and the checksum, 49 bytes in all.
		for (i = 0; i < text.length(); i++) {
			// The limit is checked only before each character; 88 is 2 + 2 × (1 + 42), the end of
			// two full lines.
			if (j == 88)
				break;
			if (charCount == 0) {
				command[j] = (byte) 0xF2;
				j++;
			}
			if (charCount == 42 && text.charAt(i) != '\n')
				;
			else {
				if (text.charAt(i) == '\n') { // Linea o Codigo Feed
					while (charCount < 42) {
						command[j] = ' ';
						j++;
						charCount++;
					}
					charCount = 0;
				} else {
					command[j] = (byte) text.charAt(i);
					j++;
					charCount++;
				}
			}
		}
		// Empty text gives 7E B2 04 B6: four bytes with no mode byte.
		command[j] = 0x04;
		j++;
		byte checkSum = 0;
		for (int k = 1; k < j; k++)
			checkSum = (byte) (checkSum ^ command[k]);
		command[j] = checkSum;
		j++;
		byte order[] = new byte[j];
		System.arraycopy(command, 0, order, 0, j);
		return order;
	}
	
	@Override
	public final byte[] getBoldTextCommand(String text) {
		// Same layout as normal text, but each line starts with mode byte F3.
		byte command[] = new byte[1000];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		int j = 2;
		int charCount = 0;
		int i = 0;
		for (i = 0; i < text.length(); i++) {
			if (j == 88)
				break;
			if (charCount == 0) {
				command[j] = (byte) 0xF3;
				j++;
			}
			if (charCount == 42 && text.charAt(i) != '\n')
				;
			else {
				if (text.charAt(i) == '\n') { // Linea o Codigo Feed
					while (charCount < 42) {
						command[j] = ' ';
						j++;
						charCount++;
					}
					charCount = 0;
				} else {
					command[j] = (byte) text.charAt(i);
					j++;
					charCount++;
				}
			}
		}
		command[j] = 0x04;
		j++;
		byte checkSum = 0;
		for (int k = 1; k < j; k++)
			checkSum = (byte) (checkSum ^ command[k]);
		command[j] = checkSum;
		j++;
		byte order[] = new byte[j];
		System.arraycopy(command, 0, order, 0, j);
		return order;
	}
	
	@Override
	public final byte[] getSmallTextCommand(String text) {
		byte command[] = new byte[1000];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		int j = 2;
		int charCount = 0;
		int i = 0;
		// Lines are 24 characters wide with mode byte F0. The body stops once the index reaches 88
		// or more, which at 25 bytes per line allows three full lines and part of a fourth.
		for (i = 0; i < text.length(); i++) {
			if (j >= 88)
				break;
			if (charCount == 0) {
				command[j] = (byte) 0xF0;
				j++;
			}
			if (charCount == 24 && text.charAt(i) != '\n')
				;
			else {
				if (text.charAt(i) == '\n') { // Linea o Codigo Feed
					while (charCount < 24) {
						command[j] = ' ';
						j++;
						charCount++;
					}
					charCount = 0;
				} else {
					command[j] = (byte) text.charAt(i);
					j++;
					charCount++;
				}
			}
		}
		command[j] = 0x04;
		j++;
		byte checkSum = 0;
		for (int k = 1; k < j; k++)
			checkSum = (byte) (checkSum ^ command[k]);
		command[j] = checkSum;
		j++;
		byte order[] = new byte[j];
		System.arraycopy(command, 0, order, 0, j);
		return order;
	}
	
	@Override
	public final byte[] getLargeTextCommand(String text) {
		byte command[] = new byte[1000];
		command[0] = 0x7E;
		command[1] = (byte) 0xB2;
		int j = 2;
		int charCount = 0;
		int i = 0;
		// Lines are 24 characters wide with mode byte F1. 102 is 2 + 4 × (1 + 24), so up to four
		// full lines fit.
		for (i = 0; i < text.length(); i++) {
			if (j == 102)
				break;
			if (charCount == 0) {
				command[j] = (byte) 0xF1;
				j++;
			}
			if (charCount == 24 && text.charAt(i) != '\n')
				;
			else {
				if (text.charAt(i) == '\n') { // Linea o Codigo Feed
					while (charCount < 24) {
						command[j] = ' ';
						j++;
						charCount++;
					}
					charCount = 0;
				} else {
					command[j] = (byte) text.charAt(i);
					j++;
					charCount++;
				}
			}
		}
		command[j] = 0x04;
		j++;
		byte checkSum = 0;
		for (int k = 1; k < j; k++)
			checkSum = (byte) (checkSum ^ command[k]);
		command[j] = checkSum;
		j++;
		byte order[] = new byte[j];
		System.arraycopy(command, 0, order, 0, j);
		return order;
	}
}
