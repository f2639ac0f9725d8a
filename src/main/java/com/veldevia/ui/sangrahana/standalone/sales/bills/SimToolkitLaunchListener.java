/*
 * Opens the platform SIM toolkit menu activity by explicit component name, after checking that the
 * device has telephony.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Launches SIM toolkit
 */
final class SimToolkitLaunchListener implements View.OnClickListener{

    final BillScreen screen;

    SimToolkitLaunchListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if(!ReceiptPrinter.getInstance().hasTelephony(screen)){
            ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
        }else{
            // If the component is absent, startActivityForResult throws ActivityNotFoundException,
            // which is caught here and reported as a toast; the launch uses request code 99.
            try{
                Intent intent = new Intent();
        		intent.setComponent(new ComponentName("com.android.stk", "com.android.stk.StkMenuActivity"));
        		screen.startActivityForResult(intent, 99);
            }catch(Exception e){
                ReceiptPrinter.getInstance().showLongToast(screen, "SIM ToolKit Launch Error.");
            }
        }
    }
}
