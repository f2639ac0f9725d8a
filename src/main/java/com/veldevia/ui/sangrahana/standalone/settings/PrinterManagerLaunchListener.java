/*
 * Opens a printer manager screen from TycoonPrinterSettings according to setting 16696. That is
 * the key PrinterSettingsSaveListener writes from the printer type spinner, where position 1
 * stores "1" and so leads here to EPSONPrintManager.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.epson.EPSONPrintManager;
import com.veldevia.util.printer.tycoon.TycoonPrinterManager;

final class PrinterManagerLaunchListener implements View.OnClickListener {
    PrinterManagerLaunchListener(TycoonPrinterSettings settings)
    {
        super();
        this.settings = settings;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument form.
     */
    PrinterManagerLaunchListener(TycoonPrinterSettings settings, byte unused)
    {
        this(settings);
    }

    @Override
    public final void onClick(View view)
    {
        ReceiptPrinter.getInstance();
        // equals is called on the returned string, so this relies on getSetting giving a non-null
        // value for key 16696.
        if(ReceiptPrinter.getSetting(settings, 16696).equals("1"))
        {
            settings.startActivity(new Intent(settings, EPSONPrintManager.class));
        } else
        // A value of "3" only shows a toast. Any other value but "1", including "0", opens
        // TycoonPrinterManager.
        if(ReceiptPrinter.getSetting(settings, 16696).equals("3"))
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(settings, "Not Supported Now...");
        } else
        {
            settings.startActivity(new Intent(settings, TycoonPrinterManager.class));
        }
    }

    final TycoonPrinterSettings settings;
}
