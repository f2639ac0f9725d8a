/*
 * Filters the expenses list as the search text changes. Each change posts a loading message to the
 * screen's handler, rebuilds the adapter over either the matching records or the full list, and
 * then posts a done message, so what codes 0 and 2 bracket the work. Nothing runs while the
 * screen's expense list is null.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.SaleRecord2;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {
    final ExpensesListScreen screen;

    SearchTextWatcher(ExpensesListScreen ExpensesListScreen) {
        this.screen = ExpensesListScreen;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (screen.expenses != null) {
            Message message = Message.obtain(screen.handler, 0, "Loading,Please Wait...");
            screen.handler.sendMessage(message);
            String string = sequence.toString();
            int i;
            // Whitespace-only text counts as empty and shows the full list; otherwise matching is
            // a case-insensitive substring test on the SKU, so for example "tax" matches "Taxi
            // Fare".
            if (string.trim().length() > 0) {
                // expenseItems is cleared and refilled in place from the full list, and the full
                // list itself stays unchanged.
                screen.expenseItems.clear();
                for (i = 0; i < screen.expenses.size(); i++) {
                    SaleRecord2 expense = (SaleRecord2) screen.expenses.get(i);
                    if (expense.getSku().toLowerCase().contains(string.toLowerCase())) {
                        screen.expenseItems.add(expense);
                    }
                }
                // With no matches, a new empty list replaces expenseItems before the adapter is
                // built.
                if (screen.expenseItems.size() == 0) {
                    screen.expenseItems = new ArrayList();
                    screen.adapter = new ExpenseAdapter(screen, screen, 2130903093, screen.expenseItems);
                    screen.setListAdapter(screen.adapter);
                } else {
                    screen.adapter = new ExpenseAdapter(screen, screen, 2130903093, screen.expenseItems);
                    screen.setListAdapter(screen.adapter);
                }
            } else if (screen.expenses == null) {
                screen.expenses = new ArrayList();
                screen.adapter = new ExpenseAdapter(screen, screen, 2130903093, screen.expenses);
                screen.setListAdapter(screen.adapter);
            } else {
                screen.adapter = new ExpenseAdapter(screen, screen, 2130903093, screen.expenses);
                screen.setListAdapter(screen.adapter);
            }
            Message msg1 = Message.obtain(screen.handler, 2, "");
            screen.handler.sendMessage(msg1);
        }
    }
}
