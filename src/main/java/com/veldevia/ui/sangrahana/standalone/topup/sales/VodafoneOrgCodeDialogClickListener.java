/*
 * On a click, shows a list dialog of a resource string array titled with the Vodafone screen's
 * title. Choosing an entry goes to VodafoneOrgCodeItemClickListener, and Cancel goes to
 * VodafoneDismissClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.view.View;

final class VodafoneOrgCodeDialogClickListener implements View.OnClickListener {
    final VodafoneTopupSales sales;

    private VodafoneOrgCodeDialogClickListener(VodafoneTopupSales sales) {
        this.sales = sales;
    }

    VodafoneOrgCodeDialogClickListener(VodafoneTopupSales sales, byte unused) {
        this(sales);
    }

    @Override
    public final void onClick(View view) {
        String[] arrayOfString = sales.getResources().getStringArray(2131230752);
        AlertDialog.Builder builder = new AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        // The item listener launches its request from this object's sales field.
        builder.setItems(arrayOfString, new VodafoneOrgCodeItemClickListener(this));
        builder.setNegativeButton("Cancel", new VodafoneDismissClickListener(this));
        builder.show();
    }
}
