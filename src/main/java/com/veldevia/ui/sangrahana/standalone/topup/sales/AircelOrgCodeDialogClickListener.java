/*
 * On a click, shows a list dialog of the strings in a resource array, titled with the screen's own
 * title. Picking an entry is handled by AircelOrgCodeItemClickListener, and Cancel by
 * AircelDismissClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class AircelOrgCodeDialogClickListener implements View.OnClickListener {
    final AircelTopupSales screen;

    private AircelOrgCodeDialogClickListener(AircelTopupSales screen) {
        this.screen = screen;
    }

    AircelOrgCodeDialogClickListener(AircelTopupSales screen, byte unused) {
        this(screen);
    }
    
    @Override
    public final void onClick(View view) {
        
        String[] codeType = screen.getResources().getStringArray(2131230752);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        // The item listener reaches the Aircel screen through this object's screen field, so that
        // field is what the chosen entry's request is launched from.
        builder.setItems(codeType, new AircelOrgCodeItemClickListener(this));
        builder.setNegativeButton("Cancel", new AircelDismissClickListener(this));
        
        builder.show();
    }
}
