/*
 * Opens a list dialog titled "Adjust Stock And Price" with entries from the
 * AdjustStock_and_PriceArray resource. A pick goes to OptionSelectListener by index and Cancel
 * goes to DismissClickListener, so the array's order decides which action each index triggers.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class ShowOptionsClickListener implements View.OnClickListener {
    final AdjustAllStockAndPrice screen;

    ShowOptionsClickListener(AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(screen);
        final String[] Items = screen.getResources().getStringArray(R.array.AdjustStock_and_PriceArray);
        alert.setTitle("Adjust Stock And Price");
        alert.setItems(Items, new OptionSelectListener(this));
        alert.setNegativeButton("Cancel", new DismissClickListener(this));
        alert.show();
    }
}
