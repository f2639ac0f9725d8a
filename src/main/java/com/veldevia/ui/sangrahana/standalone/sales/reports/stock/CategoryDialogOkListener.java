/*
 * Refreshes the category summary text when the category dialog's OK button is pressed, reading the
 * names from the shared filter data that the row listener has already updated.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class CategoryDialogOkListener implements DialogInterface.OnClickListener {

    final StockOrderAndFilterScreen screen;

    public CategoryDialogOkListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Leaving by any other route keeps the toggled
            // picks but does not refresh the text.
            case DialogInterface.BUTTON_POSITIVE:
                // The text restarts from the bare prefix rather than appending, so repeated OK
                // presses never stack names; j adds a comma before each name after the first, in
                // keys() order.
                screen.categoriesText.setText((new StringBuilder()).append("Chosen Categories : ").toString());
                int j = 0;
                for (Enumeration enumeration = screen.filterData.getCategories().keys(); enumeration.hasMoreElements();) {
                    if (j > 0)
                        screen.categoriesText.setText((new StringBuilder()).append(screen.categoriesText.getText().toString()).append(",").toString());
                    screen.categoriesText.setText((new StringBuilder()).append(screen.categoriesText.getText().toString()).append((String) screen.filterData.getCategories().get(enumeration.nextElement())).toString());
                    j++;
                }

                break;
        }
    }
}
