/*
 * Singleton front end to the remote print service. init stores the listener and starts binding,
 * and the connection callback later fills printerService and calls initPrinter. printLine and
 * feedLine call printerService directly, so they work only after the connection has arrived;
 * before that, or after a disconnect, the field is null.
 */
package com.printer.service;

import aidl.printer.service.IPrinterService;
import aidl.printer.service.PrintCallback;
import com.printer.listener.PrinterStatusListener;
import com.printer.align.PrintAlignment;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class PrinterManager {
    private static final PrinterManager instance;

    static {
        // Created eagerly when the class loads, so getInstance always returns this same object.
        instance = new PrinterManager();
    }

    /**
     * These fields are package-private so that PrinterConnection and PrinterServiceConnector can
     * set and read them.
     */
    IPrinterService printerService;
    PrintCallback callback;
    PrinterStatusListener listener;
    private PrinterServiceConnector connection;

    private PrinterManager() {
        this.printerService = null;
        this.callback = null;
        this.listener = null;
        this.connection = new PrinterServiceConnector(this, (byte) 0);
    }

    public static PrinterManager getInstance() {
        return instance;
    }

    public final void init(Context context, PrinterStatusListener statusListener) {
        this.listener = statusListener;
        this.connection.bind(context);
    }

    public final void printLine(String text, PrintAlignment lineAlign, int textSize) throws RemoteException {
        this.printerService.setFontSize((float) textSize, this.callback);
        // The alignment is sent as the enum ordinal, so LEFT, CENTER and RIGHT become 0, 1 and 2.
        // Reordering PrintAlignment changes what the service receives.
        this.printerService.setAlignment(lineAlign.ordinal(), this.callback);
        this.printerService.printText(text, this.callback);
        // The byte 0xA is a line feed, which ends the printed line after the text.
        this.printerService.sendRawData(new byte[]{0xA}, this.callback);
    }

    public final void unbind() {
        this.connection.unbind();
    }

    public final void initPrinter() {
        // If the service is not bound yet, or no callback exists because init got no listener,
        // this only logs and skips printerInit.
        if (this.printerService == null) {
            Log.i("PosPrinter", " woyouService NULL Value present");
        } else if (this.callback == null) {
            Log.i("PosPrinter", "NULL Value present");
        } else {
            try {
                this.printerService.printerInit(this.callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void feedLine() throws RemoteException {
        int temp;

        // The loop runs once, with temp equal to 0, so it sends a single line-feed byte.
        for (temp = 0; temp <= 0; temp++) {
            this.printerService.sendRawData(new byte[]{0xA}, this.callback);
        }
    }
}
