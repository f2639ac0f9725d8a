/*
 * Picks a PrinterCommands implementation from a printer name. getPrinterType matches the name's
 * prefix to a type from 1 to 6, or 0 when nothing matches. createPrinter maps that type to the
 * matching singleton encoder and throws for 0.
 */
package com.veldevia.ui.printer;

public final class PrinterFactory {
	private PrinterFactory() {
	}
	
	private static PrinterFactory instance = null;
	
	/**
	 * Lazily creates the single instance; the static methods below never use it.
	 */
	public static PrinterFactory getInstance() {
		if (instance == null)
			instance = new PrinterFactory();
		return instance;
	}
	
	public static PrinterCommands createPrinter(String printer) throws Exception {
		PrinterCommands _printer = null;
		// Type 0, an unrecognized name, reaches default and throws "Printer not Supported".
		switch (getPrinterType(printer)) {
			case 1 :
				_printer = com.veldevia.ui.printer.wrapped.WrappedCommands.getInstance();
				break;
			case 2 :
				_printer = com.veldevia.ui.printer.acc.AccPrinter.getInstance();
				break;
			case 3 :
				_printer = com.veldevia.ui.printer.font.FontCommands.getInstance();
				break;
			case 4 :
				_printer = com.veldevia.ui.printing.escpos.EscPosEncoder.getInstance();
				break;
			case 5 :
				_printer = com.veldevia.ui.printer.escpos.EscPosCommands.getInstance();
				break;
			case 6 :
				_printer = com.veldevia.ui.printing.alt.AltEncoder.getInstance();
				break;
			default :
				throw new Exception("Printer not Supported");
		}
		return _printer;
		
	}
	
	/**
	 * Prefixes are tested in order and the first match wins, and matching is case-sensitive. For
	 * example, "MP57-2" gives 3, "BTP-1" gives 4 and "bp100" gives 0. Before each test, a
	 * singleton from the same package as that branch's encoder is obtained and discarded.
	 */
	public static int getPrinterType(String printer) {
		int type = 0;
		com.veldevia.ui.printer.wrapped.WrappedMaxWidth.getInstance();
		if (printer.startsWith("ESYS"))
			type = 1;
		else {
			com.veldevia.ui.printer.acc.AccPrinterInfo.getInstance();
			if (printer.startsWith("ACC"))
				type = 2;
			else {
				com.veldevia.ui.printer.font.FontMaxWidth.getInstance();
				if (printer.startsWith("MMSL") || printer.startsWith("GE") || printer.startsWith("MP80") || printer.startsWith("MP57"))
					type = 3;
				else {
					com.veldevia.ui.printing.escpos.PrintLimit.getInstance();
					if (printer.startsWith("BTP"))
						type = 4;
					else {
						com.veldevia.ui.printer.escpos.EscPosMaxWidth.getInstance();
						if (printer.startsWith("BP") || printer.startsWith("Printer") || printer.startsWith("PHI BP"))
							type = 5;
						else {
							com.veldevia.ui.printing.alt.AltPrintLimit.getInstance();
							if (printer.startsWith("Zicox"))
								type = 6;
						}
					}
				}
			}
		}
		return type;
	}
}
