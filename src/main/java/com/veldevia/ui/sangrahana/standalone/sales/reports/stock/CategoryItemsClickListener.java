/*
 * Opens a plain list dialog of the filter_options strings, titled with the stock screen's title,
 * whenever the attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.R;

final class CategoryItemsClickListener implements View.OnClickListener {

    final CategoryWiseStock stock;

    CategoryItemsClickListener(CategoryWiseStock stock) {
        this.stock = stock;
    }

    @Override
    public final void onClick(View view) {
        String[] filterOptions = stock.getResources().getStringArray(R.array.filter_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(stock);
        builder.setTitle(stock.getTitle().toString());
        // A row tap goes to FilterOptionClickListener and Cancel to DismissDialogListener; both
        // receive this listener, not the screen.
        builder.setItems(filterOptions, new FilterOptionClickListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener(this));
        builder.show();
    }
}
