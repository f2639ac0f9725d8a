/*
 * OK handler for the application-error dialog built in LicenseCheckCallback.applicationError; it
 * reaches the sales options screen through the callback's screen field and finishes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class LicenseErrorFinishListener implements
        android.content.DialogInterface.OnClickListener {
    final LicenseCheckCallback parent;

    LicenseErrorFinishListener(LicenseCheckCallback licensecheckcallback) {
        parent = licensecheckcallback;
    }

    public final void onClick(DialogInterface dialog, int id) {
        parent.screen.finish();
    }
}
