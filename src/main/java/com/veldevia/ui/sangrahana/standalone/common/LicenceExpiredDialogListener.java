/*
 * OK-button listener for the licence-expired dialog. It does nothing, so the dialog simply closes
 * after the click and setup is never opened from it.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

 final class LicenceExpiredDialogListener implements android.content.DialogInterface.OnClickListener
{
 
    final LicenceCheckClickListener parent;
    
    LicenceExpiredDialogListener(LicenceCheckClickListener listener)
    {
        parent = listener;
        
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        //no op
    }

   

   
}
