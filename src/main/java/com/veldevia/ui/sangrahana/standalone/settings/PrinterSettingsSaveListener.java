/*
 * Saves the TycoonPrinterSettings form when its save button is clicked. Each of six checkboxes is
 * written as "true" or "false", and each of five spinners as its selected position in text, each
 * through ReceiptPrinter.updateItemName. A toast then confirms the save and the activity finishes.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterSettingsSaveListener implements View.OnClickListener {
    PrinterSettingsSaveListener(TycoonPrinterSettings settings)
    {
        super();
        this.settings = settings;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument form.
     */
    PrinterSettingsSaveListener(TycoonPrinterSettings settings, byte unused)
    {
        this(settings);
    }

    @Override
    public final void onClick(View view)
    {
        settings.saveButton = view;
        // Disabling the button before any write keeps a second tap from starting another save. It
        // is not re-enabled, because the activity finishes at the end.
        settings.saveButton.setClickable(false);
        // Each option is stored under its own setting key
        if(settings.showLogoCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8456, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8456, "false");
        }
        if(settings.autoPrintCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8509, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8509, "false");
        }
        if(settings.showHeaderCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8470, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8470, "false");
        }
        if(settings.cutPaperCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12560, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12560, "false");
        }
        if(settings.reprintCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12564, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12564, "false");
        }
        if(settings.previewCheck.isChecked())
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12566, "true");
        } else
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(12566, "false");
        }
        // Only positions 0 and 1 are written. Any other position, including
        // AdapterView.INVALID_POSITION (-1) when nothing is selected, leaves key 16675 at its
        // previous value.
        switch(settings.pageSizeSpinner.getSelectedItemPosition())
        {
        case 0:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16675, "0");
            break;

        case 1:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16675, "1");
            break;
        }
        // As with page size, only positions 0 and 1 update key 16693.
        switch(settings.titleFontSpinner.getSelectedItemPosition())
        {
        case 0:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16693, "0");
            break;

        case 1:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16693, "1");
            break;
        }
        // Only positions 0 and 1 update key 16694.
        switch(settings.regularFontSpinner.getSelectedItemPosition())
        {
        case 0:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16694, "0");
            break;

        case 1:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16694, "1");
            break;
        }
        // Positions 0 to 5 map directly to "0" to "5"; for example, position 3 stores "3" under
        // key 16692. Any other position writes nothing.
        switch(settings.roundOffSpinner.getSelectedItemPosition())
        {
        case 0:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "0");
            break;

        case 1:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "1");
            break;

        case 2:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "2");
            break;

        case 3:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "3");
            break;

        case 4:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "4");
            break;

        case 5:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16692, "5");
            break;
        }
        // "1" makes PrinterManagerLaunchListener open EPSONPrintManager and "0" opens
        // TycoonPrinterManager; this switch never writes "3".
        switch(settings.printerTypeSpinner.getSelectedItemPosition())
        {
        case 0:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16696, "0");
            break;

        case 1:
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(16696, "1");
            break;
        }
        // finish() runs last, after every key has been written and the toast queued.
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showShortToast(settings, "Changes Saved Successfully.");
        settings.finish();
    }

    final TycoonPrinterSettings settings;
}
