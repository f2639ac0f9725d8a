package com.printer.service;

import android.util.Log;

/**
 * Where the printer service's connect failures end: they are logged, not thrown.
 */
final class ExceptionHandler {

    static void handle(Exception e) {
        Log.e("PosPrinter", "Printer service error", e);
    }
}
