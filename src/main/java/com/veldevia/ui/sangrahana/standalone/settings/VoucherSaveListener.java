/*
 * Saves the voucher edit form. An empty Next# field only shows a toast. Otherwise the button is
 * disabled, a ProductRecord is filled from the fields and screen state, and the record is passed
 * with six column names to ReceiptPrinter.updateRecord for screen.voucherId. A toast and finish()
 * follow.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class VoucherSaveListener implements View.OnClickListener {
    private VoucherSaveListener(VoucherSettingEditScreen screen)
    {
        super();
        this.screen = screen;
    }

    VoucherSaveListener(VoucherSettingEditScreen screen, byte unused)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        if(screen.numberField.length() == 0)
        {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Please enter Next# before you save.");
        } else
        {
            screen.saveButton = view;
            screen.saveButton.setClickable(false);
            ProductRecord productrecord = new ProductRecord();
            String columns[] = new String[6];
            columns[0] = "RESET_DATE";
            columns[1] = "VOUCHER_LENGTH";
            columns[2] = "RESET_NUMBER";
            columns[3] = "RUNNING_NUMBER";
            columns[4] = "SUFFIX";
            columns[5] = "PREFIX";
            // The Next# text goes into both setMinStock and setReorderPoint; for example, "25"
            // sets both to 25.
            productrecord.setMinStock(Integer.parseInt(screen.numberField.getText().toString()));
            productrecord.setReorderPoint(Integer.parseInt(screen.numberField.getText().toString()));
            // originalMillis holds the last value set by VoucherDateChangeListener.
            productrecord.setLastUpdated(screen.originalMillis);
            // padding is -1 when RunningNumberWatcher's last edit inserted nothing, and that -1 is
            // saved as is.
            productrecord.setPriority(screen.padding);
            productrecord.setLocation(screen.prefixField.getText().toString());
            productrecord.setBarcode(screen.nameField.getText().toString());
            ReceiptPrinter.getInstance();
            ReceiptPrinter.updateRecord(columns, screen.voucherId, productrecord, false);
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Settings saved successfully.");
            screen.finish();
        }
    }

    final VoucherSettingEditScreen screen;
}
