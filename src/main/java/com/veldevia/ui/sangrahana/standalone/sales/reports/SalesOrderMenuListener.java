/*
 * Shows the Sales and Order report chooser. Unlike the export menus, it does no telephony check
 * and leaves reportIndex unchanged. SalesOrderItemListener opens the chosen screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.view.View;

final class SalesOrderMenuListener implements View.OnClickListener {
    final AllSalesReports reports;

    SalesOrderMenuListener(AllSalesReports allSalesReports) {
        reports = allSalesReports;
    }

    @Override
    public final void onClick(View view) {
        String[] items = { "Sales", "Order" };
        AlertDialog.Builder builder = new AlertDialog.Builder(reports);
        builder.setTitle("Sales & Order Reports");
        builder.setItems(items, new SalesOrderItemListener(this));
        builder.setNegativeButton("Cancel",   new SalesOrderCancelListener(this));
        builder.show();
    }

}
