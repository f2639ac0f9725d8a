/*
 * Keypad decimal-point handler for whichever of the screen's quantity or rate fields has focus;
 * with neither field focused, it does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class DecimalPointClickListener implements View.OnClickListener
{
    final BillItemChooseOnShortCodeScreen screen;

    public final void onClick(View view)
    {
    if(screen.quantityField.isFocused())
    {
            // A pending replace wipes the field to a lone "." and clears the flag;
            // AddBillItemClickListener2 rejects that text if it is submitted as is.
            if(screen.replaceOnNextInput)
            {
                screen.quantityField.setText((new StringBuilder()).append(".").toString());
                screen.disableReplaceOnNextInput();
                return;
            }
            // Each field gets at most one point: "12" becomes "12.", while "12.5" is left alone.
            if(!screen.quantityField.getText().toString().contains("."))
                screen.quantityField.setText((new StringBuilder()).append(screen.quantityField.getText().toString()).append(".").toString());
            else
                return;
        }else
            if(screen.rateField.isFocused())
            {
                // The rate field follows the same replace-then-single-point rules as quantity.
                if(screen.replaceOnNextInput)
                {
                    screen.rateField.setText((new StringBuilder()).append(".").toString());
                    screen.disableReplaceOnNextInput();
                    return;
                }
                if(!screen.rateField.getText().toString().contains("."))
                    screen.rateField.setText((new StringBuilder()).append(screen.rateField.getText().toString()).append(".").toString());
                else
                    return;
            }
    }

    DecimalPointClickListener(BillItemChooseOnShortCodeScreen screen)
    {
        this.screen = screen;
    }
}
