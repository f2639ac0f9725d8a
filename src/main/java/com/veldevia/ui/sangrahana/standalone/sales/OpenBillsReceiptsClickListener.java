/*
 * View click handler that launches the BillsReceiptsTabGenerator activity from the sales options
 * screen with a plain explicit intent, carrying no extras and expecting no result back.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.billsreceipts.BillsReceiptsTabGenerator;

final class OpenBillsReceiptsClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenBillsReceiptsClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, BillsReceiptsTabGenerator.class);
        screen.startActivity(intent);
    }
}
