/*
 * Click listener on the expenses list that starts the add-expense screen for a result, so the list
 * screen receives its answer under request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.Intent;
import android.view.View;

final class AddExpenseClickListener implements View.OnClickListener {
    final ExpensesListScreen screen;

    private AddExpenseClickListener(ExpensesListScreen screen) {
        this.screen = screen;
    }

    AddExpenseClickListener(ExpensesListScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        screen.startActivityForResult(new Intent(this.screen, AddExpensesScreen.class), 1);
    }
}
