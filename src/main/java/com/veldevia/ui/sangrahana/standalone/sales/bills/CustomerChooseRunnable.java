package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;

/**
 * Opens the client chooser under request code 1.
 */
final class CustomerChooseRunnable implements Runnable {
    final CustomerChangeClickListener parent;

    /**
     * Creates a new instance of this runnable.
     *
     * @param parent the parent listener
     */

    CustomerChooseRunnable(final CustomerChangeClickListener parent) {
        super();
        this.parent = parent;
    }

    /**
     * Runs this runnable.
     */

    @Override
    public final void run() {
        this.parent.screen.startActivityForResult(new Intent(this.parent.screen, ClientChooseScreen.class), 1);
    }
}
