/*
 * Dialog button handler that finishes the sales options screen; unlike FinishClickListener, it is
 * attached to a dialog button rather than a view.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class FinishScreenClickListener implements DialogInterface.OnClickListener {
    final SalesOptionsScreen screen;

    FinishScreenClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
