/*
 * Gates entry to SetupMainScreen on licence state. If the setup_licence_status resource is not
 * "1", it opens setup directly. Otherwise it reads the days remaining from CommonUtils and picks
 * one of three paths.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.setup.SetupMainScreen;

final class LicenceCheckClickListener implements View.OnClickListener
{
 
    final  OptionsScreen optionsScreen;

    LicenceCheckClickListener(OptionsScreen optionsscreen)
    {
        optionsScreen = optionsscreen;
        
    }

    public final void onClick(View view)
    {
    	
    	long licExpiresinDays = CommonUtils.getInstance().getDaysRemaining(optionsScreen);
    	
    	// Compared as a string resource, so only the exact text "1" turns on the day checks.
    	if(optionsScreen.getString(R.string.setup_licence_status).equals("1"))
    	{
	    	// For example, 3 days left shows the warning, whose OK button then opens setup. 0 or
	    	// -2 shows the expired dialog, whose OK button opens nothing. 6 opens setup at once.
	    	if((licExpiresinDays <= 5)&&(licExpiresinDays > 0))
	    	{
				AlertDialog.Builder builder = new AlertDialog.Builder(optionsScreen);
		        
		        builder.setMessage("Your licence has only "+licExpiresinDays+" dys");
		        builder.setNeutralButton("OK", new LicenceLowDialogListener(this));
		        builder.show();
	    	}
	    	else if(licExpiresinDays <= 0)
	    	{
	    		AlertDialog.Builder builder = new AlertDialog.Builder(optionsScreen);
		        builder.setTitle("Licence Expired");
		        builder.setMessage("Your licence has been expired please contact the Acme Apps Ltd.");
		        builder.setNeutralButton("OK", new LicenceExpiredDialogListener(this));
		        builder.show();
	    	}
	    	else
	    	{
	    		optionsScreen.startActivity(new Intent(optionsScreen, SetupMainScreen.class));
	    	}
    	}
    	else
    	{
    		optionsScreen.startActivity(new Intent(optionsScreen, SetupMainScreen.class));
    	}
    }

   

}
