/*
 * ServiceConnection that hands the bound print service to the shared PrinterManager. On connect it
 * turns the binder into the service interface and then initializes the printer. On disconnect it
 * clears that reference, so later print calls find printerService null.
 */
package com.printer.service;

import aidl.printer.service.PrinterServiceStub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class PrinterConnection implements ServiceConnection {
    private PrinterServiceConnector connector;

    PrinterConnection(PrinterServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.connector.manager.printerService = PrinterServiceStub.asInterface(service);
        // initPrinter tests printerService first, so the assignment above must come before this
        // call. It also needs the manager's callback, which bind creates only when init was given
        // a listener.
        this.connector.manager.initPrinter();
        Log.i("PosPrinter", "Service Connected");
        if (this.connector.manager.printerService == null) {
            Log.i("PosPrinter", "woyouService is null");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("PosPrinter", "Component Name " + componentName.toString());
        this.connector.manager.printerService = null;
        Log.i("PosPrinter", "Service Disconnected");
    }
}
