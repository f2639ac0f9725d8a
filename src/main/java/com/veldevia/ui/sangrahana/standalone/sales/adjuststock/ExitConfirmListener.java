/*
 * Yes button of the Done confirmation. It finishes the priority edit screen held by the parent
 * DoneClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final DoneClickListener parent;

    ExitConfirmListener(DoneClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.screen.finish();
    }
}
