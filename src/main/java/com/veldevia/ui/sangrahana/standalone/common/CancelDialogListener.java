/*
 * Dialog button listener for OptionsScreen dialogs that cancels the dialog on any button, which
 * also fires that dialog's cancel listener if one is set.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

 final class CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
 
    final OptionsScreen optionsScreen;

    CancelDialogListener(OptionsScreen optionsScreen)
    {
        this.optionsScreen = optionsScreen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
         dialog.cancel();
    }
}
