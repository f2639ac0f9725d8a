/*
 * Listener handed to the printer service by ReceiptPrinter.connect; it declares no members.
 */
package com.veldevia.util.printer.receipt;

import com.printer.service.listener.PrinterStatusListener;

final class PrinterCallback implements PrinterStatusListener {

}
