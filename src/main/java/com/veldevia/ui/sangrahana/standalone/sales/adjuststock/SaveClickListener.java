/*
 * Validates every commodity row of AdjustAllStockAndPrice before anything is saved. It walks the
 * rows in step with screen.commodities and requires cost price, markup, sale price and MRP to be
 * filled, with markup a non-negative number. The first failing field gets an error icon and focus,
 * and checking stops there. Only when every row passes are the table and list handed to
 * AdjustAllStockAndPrice.buildTable with a SaveResultHandler.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

final class SaveClickListener implements View.OnClickListener {
    final AdjustAllStockAndPrice screen;

    SaveClickListener(AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        TextView item_Purchase_price;
        LinearLayout ll_item_per_row;

        // All rows sit under one LinearLayout, the table's first child as placed by LoadListTask.
        // Row i is read for commodity i, so rows and list must match in count and order.
        ll_item_per_row = (LinearLayout) screen.table.getChildAt(0);
        TableRow tr;

        EditText et_sale_price;
        EditText et_mark_up;
        EditText et_mrp;

        for (int i = 0; i < screen.commodities.size(); i++) {
            tr = (TableRow) ll_item_per_row.getChildAt(i);

            screen.commodities.get(i);

            item_Purchase_price = (TextView) tr.findViewById(R.id.costprice_row);
            et_mark_up = (EditText) tr.findViewById(R.id.markup_row);
            et_sale_price = (EditText) tr.findViewById(R.id.saleprice_row);
            et_mrp = (EditText) tr.findViewById(R.id.mrp_row);

            // Fields are checked in a fixed order and the method returns on the first failure, so
            // only one error shows at a time. For example, a row with empty cost price and empty
            // MRP reports only the cost price.
            if (item_Purchase_price.length() == 0) {
                item_Purchase_price.setError("Please enter Cost Price.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                item_Purchase_price.requestFocus();
                return;
            }
            if (et_mark_up.length() == 0) {
                et_mark_up.setError("Please enter Mark Up Percent.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                et_mark_up.requestFocus();
                return;
            } else if (et_mark_up.length() > 0) {
                // Negative markup is rejected. Text that is not a number also gets an error.
                float markUp;
                try {
                    markUp = Float.parseFloat(et_mark_up.getText().toString());
                } catch (NumberFormatException e) {
                    et_mark_up.setError("Please enter a valid Mark Up Percent.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                    et_mark_up.requestFocus();
                    return;
                }
                // "-5" parses to -5 and is rejected, while "0" passes.
                if (markUp < 0) {
                    et_mark_up.setError("Mark Up Percent can not be Negative.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                    et_mark_up.requestFocus();
                    return;
                }
            }
            // Sale price and MRP are checked only for presence here, not parsed.
            if (et_sale_price.length() == 0) {
                et_sale_price.setError("Please enter Sale Price.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                et_sale_price.requestFocus();
                return;
            }
            if (et_mrp.length() == 0) {
                et_mrp.setError("Please enter MRP.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                et_mrp.requestFocus();
                return;
            }


        }
        // Reached only when every row passed. The handler given here finishes the screen when it
        // is sent code 2.
        AdjustAllStockAndPrice.buildTable(screen, screen.table, screen.commodities, new SaveResultHandler(this));

    }
}
