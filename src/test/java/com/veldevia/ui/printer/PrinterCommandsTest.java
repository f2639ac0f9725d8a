/*
 * Checks three parts of the printer layer: which singleton command set PrinterFactory returns for
 * a device name, the exact bytes some command sets build for init, header and text, and how two
 * status decoders map a reply byte to a status code. Every test works only through static
 * getInstance singletons and factory calls, so no setup is needed.
 */
package com.veldevia.ui.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.veldevia.ui.printer.acc.AccPrinter;
import com.veldevia.ui.printer.escpos.EscPosCommands;
import com.veldevia.ui.printer.font.FontCommandDecoder;
import com.veldevia.ui.printer.font.FontCommands;
import com.veldevia.ui.printer.wrapped.WrappedCommandDecoder;
import com.veldevia.ui.printer.wrapped.WrappedCommands;
import com.veldevia.ui.printing.alt.AltEncoder;
import com.veldevia.ui.printing.escpos.EscPosEncoder;
import java.util.Arrays;
import org.junit.Test;

/** The command set a printer's name selects, the bytes of its commands, and its status replies decoded. */
public class PrinterCommandsTest {
	@Test
	public void deviceNamePicksTheCommandSetAndAnUnknownNameIsNotSupported() throws Exception {
		assertSame(WrappedCommands.getInstance(), PrinterFactory.createPrinter("ESYS-PR2"));
		assertSame(AccPrinter.getInstance(), PrinterFactory.createPrinter("ACC-58"));
		assertSame(FontCommands.getInstance(), PrinterFactory.createPrinter("MP80-1"));
		assertSame(EscPosEncoder.getInstance(), PrinterFactory.createPrinter("BTP-R580"));
		assertSame(EscPosCommands.getInstance(), PrinterFactory.createPrinter("PHI BP 2"));
		assertSame(AltEncoder.getInstance(), PrinterFactory.createPrinter("Zicox CC3"));
		// An unknown name gives type 0 from getPrinterType, while createPrinter throws with the
		// message checked below.
		assertEquals(0, PrinterFactory.getPrinterType("JBL Flip"));
		try{
			PrinterFactory.createPrinter("JBL Flip");
			fail();
		}catch(Exception e){
			assertEquals("Printer not Supported", e.getMessage());
		}
	}

	@Test
	public void escPosHeaderAndTextBytes(){
		PrinterCommands p = EscPosEncoder.getInstance();
		assertArrayEquals(new byte[]{10}, p.getInitCommand());
		assertArrayEquals(new byte[]{27, 116, 1, 'B', 'I', 'L', 'L', 10}, p.getHeaderCommand("BILL"));
		// Each line of the text, split at the newline, is preceded by the same three prefix bytes
		// and followed by byte 10.
		assertArrayEquals(new byte[]{27, 116, 0, 'A', 10, 27, 116, 0, 'B', 10}, p.getNormalTextCommand("A\nB"));
		// a header longer than 24 columns is cut to 24
		assertEquals(3 + 24 + 1, p.getHeaderCommand("ABCDEFGHIJKLMNOPQRSTUVWXYZ").length);
	}

	@Test
	public void fixedWidthHeadersArePaddedAndChecksummed(){
		byte[] wrapped = WrappedCommands.getInstance().getHeaderCommand("BILL");
		// The wrapped header has a fixed 28 bytes: after a three-byte prefix, BILL is padded with
		// spaces.
		assertEquals(28, wrapped.length);
		assertArrayEquals(new byte[]{(byte)0x8A, (byte)0xC3, (byte)0x91, 'B', 'I', 'L', 'L', ' '}, Arrays.copyOf(wrapped, 8));
		assertEquals(4, wrapped[27]);

		byte[] acc = AccPrinter.getInstance().getHeaderCommand("BILL");
		assertEquals(29, acc.length);
		// The ACC frame starts with 0x7E and is one byte longer than the wrapped one because of
		// the trailing checksum at index 28.
		assertEquals(0x7E, acc[0]);
		assertEquals(' ', acc[7]);
		assertEquals(4, acc[27]);
		byte xor = 0;
		// The checksum is the XOR of every byte between the 0x7E start and the checksum itself,
		// indices 1 to 27.
		for(int i = 1; i < 28; i++){
			xor ^= acc[i];
		}
		assertEquals(xor, acc[28]);
		// The init frame follows the same rule: 0xB3 XOR 0x04 gives 0xB7 as its last byte.
		assertArrayEquals(new byte[]{0x7E, (byte)0xB3, 0x04, (byte)(0xB3 ^ 0x04)}, AccPrinter.getInstance().getInitCommand());
	}

	@Test
	public void statusRepliesDecoded(){
		PrinterStatusDecoder font = FontCommandDecoder.getInstance();
		// A reply is decoded from its first byte; byte 0x44 gives 5 here but 7 from the wrapped
		// decoder, so the codes depend on the decoder.
		assertEquals(0, font.decodeStatus(new byte[]{(byte)0x80}));
		assertEquals(2, font.decodeStatus(new byte[]{0x41}));
		assertEquals(5, font.decodeStatus(new byte[]{0x44}));
		assertEquals(3, font.decodeStatus(new byte[]{0x60}));
		assertEquals(1, font.decodeStatus(new byte[]{0x7F}));
		// the wrapped printer reports data error, head cold and battery low on other bytes
		PrinterStatusDecoder wrapped = WrappedCommandDecoder.getInstance();
		assertEquals(7, wrapped.decodeStatus(new byte[]{0x44}));
		assertEquals(3, wrapped.decodeStatus(new byte[]{0x50}));
		assertEquals(5, wrapped.decodeStatus(new byte[]{0x60}));
	}
}
