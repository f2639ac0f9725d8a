/*
 * Clears the list screen's search field on click by setting its text to an empty string.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener {
    final ExpensesListScreen screen;
    ClearSearchListener(ExpensesListScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View view) {
        this.screen.searchField.setText("");
    }
}
