/*
 * OK-button listener for the low-licence warning. Pressing OK still opens SetupMainScreen,
 * reaching the activity through the parent LicenceCheckClickListener's optionsScreen.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.setup.SetupMainScreen;

 final class LicenceLowDialogListener implements android.content.DialogInterface.OnClickListener
{
 
    final LicenceCheckClickListener parent;
    
    LicenceLowDialogListener(LicenceCheckClickListener listener)
    {
        parent = listener;
        
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	parent.optionsScreen.startActivity(new Intent(parent.optionsScreen, SetupMainScreen.class));
    }

   

   
}
