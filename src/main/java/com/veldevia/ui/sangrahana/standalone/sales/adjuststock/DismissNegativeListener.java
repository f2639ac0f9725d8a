/*
 * Negative button handler for the "All" menu dialog that only dismisses the dialog, keeping a
 * reference to the menu listener that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissNegativeListener implements DialogInterface.OnClickListener {
	
    final AdjustAllMenuClickListener menu;

    DismissNegativeListener(final AdjustAllMenuClickListener menuListener) {
        this.menu = menuListener;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
