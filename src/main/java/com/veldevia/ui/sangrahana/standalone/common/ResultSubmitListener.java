/*
 * Packs the amount, discount and tax fields of an AmountEdit screen into an Intent, along with the
 * quantity and item name given at construction. It then finishes the screen.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ResultSubmitListener
    implements android.view.View.OnClickListener
{

    ResultSubmitListener(AmountEdit edit, float quantity, String itemName)
    {
        this.edit = edit;
        this.quantity = quantity;
        this.itemName = itemName;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // Each empty field is sent as the string "0". A filled field is sent as its raw text
        // without parsing, so the receiver must parse it.
        if(edit.amountEdit.getText().length() == 0)
            intent.putExtra("AMOUNT_PER_UNIT", "0");
        else
            intent.putExtra("AMOUNT_PER_UNIT", edit.amountEdit.getText().toString());
        if(edit.discountEdit.getText().length() == 0)
            intent.putExtra("DISCOUNT_PERCENTAGE", "0");
        else
            intent.putExtra("DISCOUNT_PERCENTAGE", edit.discountEdit.getText().toString());
        if(edit.taxEdit.getText().length() == 0)
            intent.putExtra("TAX_PERCENTAGE", "0");
        else
            intent.putExtra("TAX_PERCENTAGE", edit.taxEdit.getText().toString());
        // Quantity goes as a float extra, unlike the three string extras above.
        intent.putExtra("QUANTITY", quantity);
        intent.putExtra("ITEM_NAME", itemName);
        // The caller receives these extras as a success.
        edit.setResult(Activity.RESULT_OK, intent);
        edit.finish();
    }

    final AmountEdit edit;
    private final float quantity;
    private final String itemName;
}
