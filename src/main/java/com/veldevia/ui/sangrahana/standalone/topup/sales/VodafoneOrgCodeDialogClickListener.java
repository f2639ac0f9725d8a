package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a picker of code types on the Vodafone sales screen. Picking an item opens the code-entry
 * screen; Cancel only closes the picker.
 */
final class VodafoneOrgCodeDialogClickListener implements View.OnClickListener {
    final VodafoneTopupSales sales;

    private VodafoneOrgCodeDialogClickListener(VodafoneTopupSales paramVodafoneTopupSales) {
        sales = paramVodafoneTopupSales;
    }

    VodafoneOrgCodeDialogClickListener(VodafoneTopupSales paramVodafoneTopupSales, byte paramByte) {
        this(paramVodafoneTopupSales);
    }

    @Override
    public final void onClick(View paramView) {
        // The order of this array must match the positions handled in
        // VodafoneOrgCodeItemClickListener.
        String[] arrayOfString = sales.getResources().getStringArray(2131230752);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(sales);
        localBuilder.setTitle(sales.getTitle().toString());
        localBuilder.setItems(arrayOfString, new VodafoneOrgCodeItemClickListener(this));
        localBuilder.setNegativeButton("Cancel", new VodafoneDismissClickListener(this));
        localBuilder.show();
    }
}
