package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Handles "No" on the remove-all prompt. It does nothing: the dialog closes on its own and the
 * bill items stay as they are.
 */
final class RemoveAllCancelListener implements DialogInterface.OnClickListener {
    final OptionsItemSelectListener parent;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     */

    RemoveAllCancelListener(final OptionsItemSelectListener parent) {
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
    }

}
