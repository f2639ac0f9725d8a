/*
 * Opens the import confirmation for clients or flats on ClientSetupOptionScreen. The title depends
 * on isFlagThreeSet, the message comes from a string resource of the owner, and OK and Cancel are
 * wired to ImportConfirmListener2 and ImportCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ImportOptionClickListener implements View.OnClickListener {

    final ClientSetupOptionScreen owner;

    ImportOptionClickListener(ClientSetupOptionScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
        if (ReceiptPrinter.getInstance().isFlagThreeSet(this.owner))
            builder.setTitle("Import Flats");
        else
            builder.setTitle("Import Clients");
        // The StringBuffer only wraps the one resource string before it becomes the message.
        StringBuffer sb = new StringBuffer();
        sb.append(this.owner.getString(2131099923));
        builder.setMessage(sb.toString());
        builder.setPositiveButton("OK", new ImportConfirmListener2(this))
                .setNegativeButton("Cancel", new ImportCancelListener(this));
        builder.show();
    }
}
