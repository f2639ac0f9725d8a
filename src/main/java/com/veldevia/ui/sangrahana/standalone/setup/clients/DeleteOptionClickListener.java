/*
 * Reacts to the delete option on ClientSetupOptionScreen. With no client list loaded it only shows
 * a toast whose wording depends on isFlagThreeSet. Otherwise it asks for confirmation, with Yes
 * going to DeleteConfirmListener2 and No to DeleteCancelListener2; both are handed this listener,
 * and the Yes handler reaches the screen through its owner field.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteOptionClickListener implements View.OnClickListener {

    final ClientSetupOptionScreen owner;

    DeleteOptionClickListener(ClientSetupOptionScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only a null clientList counts as nothing to delete; an empty but non-null list still
        // gets the dialog.
        if (owner.clientList == null) {
            if (ReceiptPrinter.getInstance().isFlagThreeSet(owner))
                ReceiptPrinter.getInstance().showShortToast(owner, "There is no flat to delete..");
            else
                ReceiptPrinter.getInstance().showShortToast(owner, "There is no client to delete..");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner);
            builder.setTitle("");
            if (ReceiptPrinter.getInstance().isFlagThreeSet(owner))
                builder.setMessage("Do you want to delete all flats  ?");
            else
                builder.setMessage("Do you want to delete all clients  ?");
            builder.setPositiveButton("Yes", new DeleteConfirmListener2(this))
                    .setNegativeButton("No", new DeleteCancelListener2(this));
            builder.show();
        }
    }
}
