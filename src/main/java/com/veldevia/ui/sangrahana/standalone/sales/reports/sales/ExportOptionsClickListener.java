/*
 * Opens a dialog on the client-wise sales screen listing the export_options strings. Picking an
 * entry goes to ExportOptionsItemListener, and Cancel goes to ExportOptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.view.View;

class ExportOptionsClickListener implements View.OnClickListener {
    final ClientWiseSales sales;

    ExportOptionsClickListener(ClientWiseSales clientWiseSales) {
        sales = clientWiseSales;
    }

    public void onClick(View v) {
        // The order of this array must match the indexes 0 to 3 that ExportOptionsItemListener
        // switches on.
        String[] choices = sales.getResources().getStringArray(R.array.export_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        builder.setItems(choices, new ExportOptionsItemListener(this));
        builder.setNegativeButton("Cancel", new ExportOptionsCancelListener(this));
        builder.show();
    }
}
