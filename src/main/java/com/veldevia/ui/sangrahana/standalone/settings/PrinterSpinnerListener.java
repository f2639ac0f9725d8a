/*
 * Handles a new printer type selection on the settings screen. It first skips one flagged
 * callback, then disconnects any connected printer, stopping with a toast if that throws. The
 * selected position, 0 to 3, is written to setting 16696. Per-type values are written to 16675,
 * 16694 and 16693, default values to 16641 and 16642, and the header layouts and text are set for
 * that type. Finally it resets the printer name to "NOT SET", shows the configure button only when
 * 16696 reads "3", and hides the clear button.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.DefaultValues;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.printer.PrinterRouter;

// Printer type selection: disconnects the current printer and applies the chosen type's settings
final class PrinterSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TycoonPrinterSettings settings;
    
    PrinterSpinnerListener(final TycoonPrinterSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> adapterView,
    		final View view,
    		final int pos,
            final long id) {
    	
    	// The flag lets the settings screen skip one selection callback. Clearing it here means
    	// that only the first callback after it is set is ignored, and the next one is handled
    	// normally.
    	if (this.settings.ignoreSpinnerEvent) {
    		this.settings.ignoreSpinnerEvent = false;
    		return;
    	}

    	// An exception from isConnected or disconnect returns before any setting is written, so
    	// the previous type's stored values and views stay unchanged.
    	try {
			if (PrinterRouter.isConnected(settings)) {
				PrinterRouter.disconnect(settings);
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this.settings, "Printer Disconnetced.");
			}
        } catch (Exception e) {
        	ReceiptPrinter.getInstance();
        	ReceiptPrinter.showShortToast(this.settings, "Disconnect the present printer before choosing the other.");
        	return;
        }
    	
        // The switch reads the spinner's current position rather than the pos argument. A position
        // outside 0 to 3 writes no type settings but still runs the reset that follows the switch.
        switch (this.settings.printerTypeSpinner.getSelectedItemPosition()) {
            // Type 0 is the only case that shows the header, body and footer layouts, and the only
            // one that leaves 16675, 16694 and 16693 untouched.
            case 0: {
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16696, "0");
            	
            	settings.headerView.setText("Tycoon Printer is mini mobile thermal printer.Which enables you to print your bills and receipts instantly.Currently Tycoon sells 2-inch and 3-inch paper printers.Contact us for more details and demo.");
            	settings.headerLayout.setVisibility(View.VISIBLE);
                this.settings.footerLayout.setVisibility(View.VISIBLE);
                this.settings.bodyLayout.setVisibility(View.VISIBLE);
                
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16641, DefaultValues.primaryValue);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16642, DefaultValues.secondaryValue);

                break;
            }

            // Types 1 and 2 write identical settings and differ only in header text. Both store
            // "1" under 16675, whereas type 3 stores "0".
            case 1: {
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16696, "1");

            	settings.headerLayout.setVisibility(View.GONE);
            	settings.footerLayout.setVisibility(View.GONE);
            	settings.bodyLayout.setVisibility(View.GONE);
            	
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16675, "1");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16694, "0");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16693, "0");
            	
            	settings.headerView.setText("App supports 2 Inch ( TM-P60II) and 3 Inch (TM-P80) portable thermal Bluetooth Printers. Contact your nearest Epson dealers to buy these models.");
            	
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16641, DefaultValues.primaryValue);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16642, DefaultValues.secondaryValue);
                break;
            }
            case 2: {

            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16696, "2");

            	settings.headerLayout.setVisibility(View.GONE);
            	settings.footerLayout.setVisibility(View.GONE);
            	settings.bodyLayout.setVisibility(View.GONE);
            	
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16675, "1");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16694, "0");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16693, "0");
            	
            	settings.headerView.setText("App supports 2 Inch portable thermal Serial Printers.");
            	
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16641, DefaultValues.primaryValue);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16642, DefaultValues.secondaryValue);
            	
            	break;
            }

            case 3: {

            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16696, "3");

            	settings.headerLayout.setVisibility(View.GONE);
            	settings.footerLayout.setVisibility(View.GONE);
            	settings.bodyLayout.setVisibility(View.GONE);

            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16675, "0");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16694, "0");
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(16693, "0");
            	
            	
            	settings.headerView.setText("App supports 2 Inch NGXNIX Printers.");
            	
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16641, DefaultValues.primaryValue);
                ReceiptPrinter.getInstance();
                ReceiptPrinter.updateItemName(16642, DefaultValues.secondaryValue);


            	break;
            }
        }
        // The configure button is shown only for the NGX-NIX printer type.
		settings.printerNameView.setText("NOT SET");
		settings.configureButton.setVisibility(View.GONE);
		ReceiptPrinter.getInstance();
        // Setting 16696 is read back after the switch has written it. For example, choosing
        // position 3 stores "3", this check then matches, and the configure button hidden on the
        // line above becomes visible again.
        if (ReceiptPrinter.getSetting(settings, 16696).equals("3")) {
        	settings.configureButton.setVisibility(View.VISIBLE);
        }
        
        // Clear stays hidden after every handled type change; only a connect success message from
        // the handlers shows it again.
        settings.clearButton.setVisibility(View.GONE);
    }
    
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
