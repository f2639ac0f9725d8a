package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * No operation button action to close the dialog
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener{

    NoOpDialogListener() {

    }

    /**
     * Used where a button should only close the dialog, which Android does after the tap.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which){
        // do nothing
    }

}
