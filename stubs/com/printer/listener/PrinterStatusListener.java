// Stand-in for the printer SDK's status listener (a device): the app passes one and the SDK calls nothing on it.
package com.printer.listener;

public interface PrinterStatusListener {
}
