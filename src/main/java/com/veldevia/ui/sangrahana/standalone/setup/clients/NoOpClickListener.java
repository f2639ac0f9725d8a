/*
 * Dialog button handler that does nothing, so on an AlertDialog button the click only closes the
 * dialog through the platform's default handling.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final ClientsByRoute route;

    NoOpClickListener(ClientsByRoute route) {
        super();
        this.route = route;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
