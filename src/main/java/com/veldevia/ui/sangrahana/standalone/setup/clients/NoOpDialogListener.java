/*
 * Button handler whose click does nothing of its own; it only keeps a reference to the clients
 * screen it was created for.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    final TycoonClientsScreen screen;

    NoOpDialogListener(TycoonClientsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
