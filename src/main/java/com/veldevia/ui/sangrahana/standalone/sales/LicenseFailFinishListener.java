/*
 * OK handler for the reason-291 denial dialog built in LicenseCheckCallback.dontAllow; it finishes
 * the sales options screen, reached through the callback's screen field.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class LicenseFailFinishListener implements
        android.content.DialogInterface.OnClickListener {
    final LicenseCheckCallback parent;

    LicenseFailFinishListener(LicenseCheckCallback licensecheckcallback) {
        parent = licensecheckcallback;
    }

    public final void onClick(DialogInterface dialog, int id) {
        parent.screen.finish();
    }
}
