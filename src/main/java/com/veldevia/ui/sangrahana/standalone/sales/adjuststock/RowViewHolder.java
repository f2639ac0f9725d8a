/*
 * Holds one row's views for the sales target screen: a label, a value view and an editable value
 * field, plus the owning screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.widget.EditText;
import android.widget.TextView;

final class RowViewHolder {
    TextView labelView;
    TextView valueView;
    final AdjustAllSalesTargetCategoryWise screen;
    EditText valueView1;

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    RowViewHolder(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise, byte b) {
        this(adjustAllSalesTargetCategoryWise);
    }

    private RowViewHolder(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise) {
        this.screen = adjustAllSalesTargetCategoryWise;
    }
}
