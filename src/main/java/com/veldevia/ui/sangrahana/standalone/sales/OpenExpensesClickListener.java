/*
 * View click handler that opens ExpensesListScreen from the sales options screen. When
 * ReceiptPrinter.isOptionOneEnabled reports true for this screen, it instead only shows a long
 * toast telling the user to contact a manager, and nothing is opened.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.expenses.ExpensesListScreen;

final class OpenExpensesClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenExpensesClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isOptionOneEnabled(screen)) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showLongToast(screen, "Disabled, Please contact Manager.");
        } else {
            Intent intent = new Intent(screen, ExpensesListScreen.class);
            screen.startActivity(intent);
        }
    }
}
