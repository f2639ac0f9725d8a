/*
 * Builds and shows the Categories action menu when the bound view is clicked. It reads two boolean
 * settings through ReceiptPrinter and picks one of four item lists. Each list is paired with a
 * listener whose switch indexes match that list, and the chosen listener then launches screens on
 * the StockCategories host.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CategoriesMenuClickListener implements View.OnClickListener {
    final StockCategories categories;

    private CategoriesMenuClickListener(StockCategories categories) {
        this.categories = categories;
        return;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    CategoriesMenuClickListener(StockCategories categories, byte unused) {
        this(categories);
        return;
    }

    @Override
    public final void onClick(View v) {
        // Four versions of one menu. The priority entry goes in at index 1, and the target entry
        // goes in after the stock-with-cost entry, so every later index shifts when either entry
        // is present.
        String[] baseItems = {"Adjust All - Stock", "Adjust All - Mark Up & Sales Price",
                "Adjust All - Stock With Cost Price", "View XLS", "Export XLS", "Mail XLS", "Help"};
        String[] priorityItems = {"Adjust All - Stock", "Adjust All - Sales Priority",
                "Adjust All - Mark Up & Sales Price", "Adjust All - Stock With Cost Price", "View XLS", "Export XLS",
                "Mail XLS", "Help"};
        String[] targetItems = {"Adjust All - Stock", "Adjust All - Mark Up & Sales Price",
                "Adjust All - Stock With Cost Price", "Adjust All - Sales Target", "View XLS", "Export XLS",
                "Mail XLS", "Help"};
        String[] allItems = {"Adjust All - Stock", "Adjust All - Sales Priority",
                "Adjust All - Mark Up & Sales Price", "Adjust All - Stock With Cost Price",
                "Adjust All - Sales Target", "View XLS", "Export XLS", "Mail XLS", "Help"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.categories);
        builder.setTitle("Categories");
        // Settings 12565 and 12582 add the sales priority and sales target entries
        ReceiptPrinter.getInstance();
        // Both settings on gives allItems; only 12565 on gives priorityItems; only 12582 on gives
        // targetItems; neither on gives baseItems. A null setting, or any string other than "true"
        // with case ignored, counts as off, because Boolean.parseBoolean returns false for it.
        chooseItems: {
            if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12565))) {
                ReceiptPrinter.getInstance();
                if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12582))) {
                    builder.setItems(allItems, new CategoriesMenuAllOptionsListener(this));
                    break chooseItems;
                }
            }
            ReceiptPrinter.getInstance();
            // This point is reached only when at least one setting is off, so 12565 being true
            // here means 12582 is off.
            if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12565))) {
                builder.setItems(priorityItems, new CategoriesMenuNoTargetListener(this));
            } else {
                ReceiptPrinter.getInstance();
                if (Boolean.parseBoolean(ReceiptPrinter.getSetting(this.categories, 12582))) {
                    builder.setItems(targetItems, new CategoriesMenuNoPriorityListener(this));
                } else {
                    builder.setItems(baseItems, new CategoriesMenuBaseListener(this));
                }
            }
        }
        // The Cancel button is added in all four variants.
        builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
        builder.show();
        return;
    }
}
