package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds the views of one bill item row. The byte constructor argument is ignored; it only reaches
 * the private constructor.
 */
final class ItemRowHolder {
    final BillItems items;

    CheckBox checkBox;
    TextView nameText;
    TextView priceText;
    TextView quantityText;
    TextView totalText;
    TextView amountText;
    ImageButton deleteButton;

    /**
     * Creates a new instance of the row holder of the
     * list of bills.
     *
     * @param parent the parent screen element
     */

    private ItemRowHolder(final BillItems parent) {
        super();
        this.items = parent;
    }

    ItemRowHolder(final BillItems parent, final byte unused) {
        this(parent);
    }
}
