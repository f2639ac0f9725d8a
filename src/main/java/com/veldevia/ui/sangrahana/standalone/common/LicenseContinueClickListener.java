/*
 * Continue button for LicenseTypeAskScreen. It finishes the screen with RESULT_OK, and first shows
 * a help-menu hint when the chosen user value matches a number stored in a string resource.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.view.View;

 final class LicenseContinueClickListener implements android.view.View.OnClickListener
{
 
    final LicenseTypeAskScreen licenseScreen;

    private final long USER;
    
 

    LicenseContinueClickListener(LicenseTypeAskScreen licensescreen, long puser)
    {
        licenseScreen = licensescreen;
        USER = puser;
        
    }

    public final void onClick(View view)
    {
    	
    	// The resource text is parsed with Long.parseLong, which throws NumberFormatException if
    	// it is not a plain integer.
    	if(USER == Long.parseLong(licenseScreen.getString(R.string.trial_ver_promo_pack_year_decoded))){
    		CommonUtils.getInstance().showLongToast(licenseScreen,
    				"Please use help menu for quick user guide.");
    	}
        
        // The result is set before finish(), so the caller receives RESULT_OK in onActivityResult.
        licenseScreen.setResult(Activity.RESULT_OK);
        licenseScreen.finish();
    }

   

}
