/*
 * Cancels the dialog whose button it is attached to, whichever button index is reported, and holds
 * the option listener that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {
    final OptionSelectListener optionListener;

    CancelClickListener2(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
