/*
 * Dialog button listener that writes "0" to item 8452 through CommonUtils.updateItemName and then
 * cancels the dialog. PrinterConnectHandler writes "1" to the same item once the printer connects.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

 final class PrinterCancelListener implements android.content.DialogInterface.OnClickListener
{
 
    final OptionsScreen optionsScreen;

    PrinterCancelListener(OptionsScreen optionsScreen)
    {
        this.optionsScreen = optionsScreen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    	CommonUtils.getInstance().updateItemName(8452,"0");
         dialog.cancel();
    }
}
