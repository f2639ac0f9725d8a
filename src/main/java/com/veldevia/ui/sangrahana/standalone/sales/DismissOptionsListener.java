/*
 * Negative-button handler for the options menu built by OptionsMenuClickListener; it dismisses the
 * dialog, which, unlike cancel, does not fire a cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissOptionsListener implements android.content.DialogInterface.OnClickListener {
    DismissOptionsListener(OptionsMenuClickListener optionsclicklistener) {
        parent = optionsclicklistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final OptionsMenuClickListener parent;
}
