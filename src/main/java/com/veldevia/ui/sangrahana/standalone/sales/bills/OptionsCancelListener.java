package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Handles "Cancel" on the options menu by dismissing the dialog. No option is acted on and the
 * bill stays unchanged.
 */
final class OptionsCancelListener implements DialogInterface.OnClickListener {
    final OptionsMenuClickListener parent;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     */

    OptionsCancelListener(final OptionsMenuClickListener parent) {
        super();
        this.parent = parent;
    }

    /**
     * Handles the onclick event.
     *
     * @param dialog the dialog on which the event occured
     * @param which  the button being clicked
     */

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
