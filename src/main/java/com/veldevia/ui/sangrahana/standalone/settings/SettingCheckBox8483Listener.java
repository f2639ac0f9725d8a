/*
 * Writes the clicked checkbox's state to setting 8483 as "true" or "false".
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.CheckBox;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SettingCheckBox8483Listener implements View.OnClickListener {
    final TycoonPrinterSettings settings;
    
    SettingCheckBox8483Listener(final TycoonPrinterSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public void onClick(final View view) {
        // The view has to be a CheckBox. isChecked gives the state after the click's toggle, so a
        // box that was unchecked stores "true".
        if (((CheckBox) view).isChecked()) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8483, "true");
        }
        else {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateItemName(8483, "false");

        }
    }
}
