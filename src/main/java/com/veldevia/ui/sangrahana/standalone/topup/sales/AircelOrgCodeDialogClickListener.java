package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a picker of code types on the Aircel sales screen. Picking an item opens the code-entry
 * screen; Cancel only closes the picker.
 */
final class AircelOrgCodeDialogClickListener implements View.OnClickListener {
    final AircelTopupSales screen;

    private AircelOrgCodeDialogClickListener(AircelTopupSales paramAircelTopupSales) {
        screen = paramAircelTopupSales;
    }

    AircelOrgCodeDialogClickListener(AircelTopupSales paramAircelTopupSales, byte paramByte) {
        this(paramAircelTopupSales);
    }
    
    @Override
    public final void onClick(View paramView) {
        
        // Uses the same array as the Vodafone picker. Its order must match the positions handled
        // in AircelOrgCodeItemClickListener.
        String[] codeType = screen.getResources().getStringArray(2131230752);
        
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(screen);
        localBuilder.setTitle(screen.getTitle().toString());
        localBuilder.setItems(codeType, new AircelOrgCodeItemClickListener(this));
        localBuilder.setNegativeButton("Cancel", new AircelDismissClickListener(this));
        
        localBuilder.show();
    }
}
