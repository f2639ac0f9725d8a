/*
 * Click listener for the payment option on LicenseTypeAskScreen. It only shows a long toast saying
 * payment is not yet available and suggesting the trial, and leaves the screen open.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.view.View;

 final class TrialPaymentClickListener implements android.view.View.OnClickListener
{
 
    final LicenseTypeAskScreen licenseScreen;

    TrialPaymentClickListener(LicenseTypeAskScreen licensescreen)
    {
        licenseScreen = licensescreen;
        
    }

    public final void onClick(View view)
    {
    	CommonUtils.getInstance().showLongToast(licenseScreen,
				"Payment options will be enabled soon."+"Continue to use trail version for now.");
    }

   

}
