/*
 * Receives the print service's result, status and error callbacks for PrinterManager. Each method
 * reads the manager's listener field when the call arrives, so it sees whichever listener init
 * stored most recently.
 */
package com.printer.service;

import aidl.printer.service.PrinterCallbackStub;
import com.printer.listener.PrinterStatusListener;

final class PrinterCallbackAdapter extends PrinterCallbackStub {
    private PrinterManager manager;

    PrinterCallbackAdapter(PrinterManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(boolean isSuccess) {
        PrinterStatusListener listener = this.manager.listener;
    }

    @Override
    public final void onStatus(String status) {
        PrinterStatusListener listener = this.manager.listener;
    }

    @Override
    public final void onError(int error, String msg) {
        PrinterStatusListener listener = this.manager.listener;
    }
}
