/*
 * Recomputes the add screen's markup percent from its selling price and cost on each cost edit,
 * and mirrors the cost text into the unit amount field.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CostWatcher
    implements TextWatcher
{

    CostWatcher(CommodityAddScreen commodityaddscreen)
    {
        screen = commodityaddscreen;
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    	// The mirroring runs on every change, even while suppressWatcher or locked blocks the
    	// recalculation.
    	screen.unitCostField.setText(screen.costField.getText().toString());
        if(!screen.suppressWatcher && !screen.locked)
        {
            screen.updatingPercent = true;
            // A blank or lone-dot cost resets percent to 0, and a blank or lone-dot price leaves
            // percent unchanged. Any other non-numeric text makes Float.parseFloat throw.
            if(!screen.costField.getText().toString().trim().equals("") && !screen.costField.getText().toString().trim().equals("."))
            {
                if(!screen.sellingPriceField.getText().toString().trim().equals("") && !screen.sellingPriceField.getText().toString().trim().equals("."))
                {
	        		float sellingPrice = Float.parseFloat(screen.sellingPriceField.getText().toString().trim());
	        		float cost = Float.parseFloat(screen.costField.getText().toString().trim());                    
                    // E.g. price 80 and cost 100 give a percent of 25.
                    float margin = CommodityAddScreen.computeMarkup(sellingPrice, cost);
                    screen.percentField.setText(String.valueOf(ReceiptPrinter.getInstance().roundToConfiguredPlaces(margin)));
                }
            } else
            {
                screen.percentField.setText("0");
            }
            screen.updatingPercent = false;
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    final CommodityAddScreen screen;
}
