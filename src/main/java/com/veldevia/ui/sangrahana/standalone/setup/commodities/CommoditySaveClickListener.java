/*
 * Validates the commodity edit form when Save is pressed. Only when every check passes does it
 * disable the save button and start OrgCodeAskScreen with request code 1. Checks run in a fixed
 * order and stop at the first failure. That failure puts an error message and alert icon on the
 * field and moves focus to it. The item id is required only in trial mode. Cost price and markup
 * percent are required only when two application strings equal "1" and "0".
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CommoditySaveClickListener implements View.OnClickListener
{
    final CommodityEditScreen screen;

    CommoditySaveClickListener(CommodityEditScreen editscreen)
    {
        screen = editscreen;
    }

    public final void onClick(View view)
    {
        if(ReceiptPrinter.getInstance().isTrialMode(screen) && screen.skuField.length() == 0)
        {
            screen.skuField.setError("Please enter the Item Id.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.skuField.requestFocus();
            return;
        }
        if(screen.nameField.length() == 0)
        {
            screen.nameField.setError("Please enter the Item Name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.nameField.requestFocus();
            return;
        }
        if(screen.getApplication().getString(0x7f060020).equals("1") && screen.getApplication().getString(0x7f060005).equals("0"))
        {
            if(screen.sellingPriceField.length() == 0)
            {
                screen.sellingPriceField.setError("Please enter Cost Price.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.sellingPriceField.requestFocus();
                return;
            }
            if(screen.percentField.length() == 0)
            {
                screen.percentField.setError("Please enter Mark Up Percent.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.percentField.requestFocus();
                return;
            }
            // parseFloat runs only after the field is known to be non-empty. A markup of -5 is
            // rejected here, while 0 passes.
            if(screen.percentField.length() > 0 && Float.parseFloat(screen.percentField.getText().toString()) < 0.0F)
            {
                screen.percentField.setError("Mark Up Percent can not be Negative.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.percentField.requestFocus();
                return;
            }
        }
        if(screen.costField.length() == 0)
        {
            screen.costField.setError("Please enter Sale Price.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.costField.requestFocus();
            return;
        }
        if(screen.unitCostField.length() == 0)
        {
            screen.unitCostField.setError("Please enter MRP.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.unitCostField.requestFocus();
            return;
        }
        // This check applies only when setting 8478 parses as true. Then a sale price above the
        // MRP is rejected: sale 120 with MRP 100 fails, while equal values pass. For any other
        // setting value, the && skips both parses.
        if(Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8478)) && Float.parseFloat(screen.costField.getText().toString()) > Float.parseFloat(screen.unitCostField.getText().toString()))
        {
            screen.costField.setError("Sale price can't be greater than MRP.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.costField.requestFocus();
            return;
        } else
        {
            // SaveCommodityTask2 makes the button clickable again only when a save fails. Until
            // then, a second tap cannot start OrgCodeAskScreen again.
            screen.saveButton.setClickable(false);
            screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
            return;
        }
    }
}
