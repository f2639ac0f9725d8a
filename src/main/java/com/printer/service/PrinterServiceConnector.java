/*
 * Manages the Android service binding for PrinterManager. bind stores the context, creates the
 * callback adapter only when a listener is set, and then starts and binds the print service by a
 * fixed package and action. unbind uses the stored context, so it needs an earlier bind.
 */
package com.printer.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

final class PrinterServiceConnector {
    private ServiceConnection connection;
    final PrinterManager manager;
    private Context context;

    private PrinterServiceConnector(PrinterManager me) {
        this.manager = me;
        this.connection = new PrinterConnection(this);
    }

    final void unbind() {
        this.context.unbindService(this.connection);
    }

    final void bind(Context context) {
        this.context = context;

        try {
            if (this.manager.listener != null) {
                this.manager.callback = new PrinterCallbackAdapter(this.manager);
            }

            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            // Starting the service before binding keeps it running beyond this binding, and
            // BIND_AUTO_CREATE creates it if it is not already running.
            this.context.startService(intent);
            this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // Failures go to ExceptionHandler instead of propagating to the caller of init.
            ExceptionHandler.handle(e);
        }

    }

    PrinterServiceConnector(PrinterManager manager, byte unused) {
        this(manager);
    }
}
