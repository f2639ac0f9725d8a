/*
 * Opens the clients options list when its view is clicked. Item labels come from a string array
 * resource, and the ReceiptPrinter flag picks the title Flats or Clients. A pick goes to
 * OptionSelectListener by index, and Cancel goes to DismissOptionListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ShowOptionsListener implements View.OnClickListener {
    final ClientsByRoute route;

    ShowOptionsListener(ClientsByRoute route) {
        super();
        this.route = route;
    }

    /**
     * The byte argument is ignored; this overload forwards to the one-argument constructor.
     */
    ShowOptionsListener(ClientsByRoute route, byte unused) {
        this(route);
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.route);
        String[] options = this.route.getResources().getStringArray(2131230771);
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isFlagThreeSet(this.route)) {
            builder.setTitle("Flats");
        }
        else {
            builder.setTitle("Clients");
        }

        builder.setItems(options, new OptionSelectListener(this));
        builder.setNegativeButton("Cancel", new DismissOptionListener(this));
        builder.show();
    }
}
