/*
 * Clear button for the StockCategories search box. Setting empty text fires any TextWatcher on
 * searchField, just as deleting the text by hand would.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearSearchClickListener2 implements View.OnClickListener {
    final StockCategories categories;

    ClearSearchClickListener2(StockCategories categories) {
        this.categories = categories;
        return;
    }

    @Override
    public final void onClick(View v) {
        this.categories.searchField.setText("");
    }
}
