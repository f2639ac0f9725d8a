// Stand-in for the printer SDK's status listener under its service package (a device): the same listener.
package com.printer.service.listener;

public interface PrinterStatusListener extends com.printer.listener.PrinterStatusListener {
}
