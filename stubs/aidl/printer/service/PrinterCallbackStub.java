// Stand-in for the printer service's AIDL callback stub (a device): the base of the app's callback.
package aidl.printer.service;

public abstract class PrinterCallbackStub implements PrintCallback {
}
