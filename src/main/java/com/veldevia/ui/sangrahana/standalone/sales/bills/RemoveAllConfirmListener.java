package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Handles "Yes" on the remove-all prompt. It removes every item from the bill screen, reached
 * through the two parent listeners.
 */
final class RemoveAllConfirmListener implements DialogInterface.OnClickListener {
    final OptionsItemSelectListener parent;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     */

    RemoveAllConfirmListener(final OptionsItemSelectListener parent) {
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
        this.parent.parent.items.clearAllItems();
    }

}
