package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles "No" on the bill confirmation. It re-enables the button that was made unclickable when
 * the dialog opened, then closes the dialog.
 */
final class BillConfirmNoListener2
        implements DialogInterface.OnClickListener {
    final BillConfirmClickListener parent;

    private final View view;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent listener
     * @param view   the view being clicked
     */

    BillConfirmNoListener2(final BillConfirmClickListener parent, final View view) {
        super();
        this.parent = parent;
        this.view = view;
    }

    /**
     * Handles the onclick event.
     *
     * @param dialog the dialog on which the event occured
     * @param which  the button being clicked
     */

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.view.setClickable(true);
        dialog.dismiss();
    }

}
