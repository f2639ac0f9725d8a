/*
 * Keeps the total field of an AmountEdit screen in step with the amount, tax and discount fields
 * as text is typed, and fills the amount back in when the total is edited. After each edit it
 * switches on the watched view's id. A branch acts only if its own field has focus. It then parses
 * the current fields as floats and writes the ReceiptPrinter result into the other field; any
 * other id does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AmountTextWatcher
    implements TextWatcher
{

    AmountTextWatcher(AmountEdit edit, View view)
    {
        this.edit = edit;
        this.view = view;
    }

    AmountTextWatcher(AmountEdit edit, View view, byte unused)
    {
        this(edit, view);
    }

    public final void afterTextChanged(Editable editable)
    {
        // A blank or all-space entry counts as 0, so clearing a field recomputes with zero instead
        // of failing to parse.
        String s = editable.toString().trim();
        if(s.length() == 0)
            s = "0";
        switch(view.getId())
        {
        case 2131493118: 
        case 2131493120: 
        case 2131493123: 
        default:
            return;

        case 2131493117: 
            // Focus guard: a setText made by another branch fires the watcher of a field that
            // lacks focus, so that branch breaks out here instead of writing back in a loop.
            if(edit.amountEdit.isFocused())
            {
                ReceiptPrinter.getInstance();
                // An empty tax or discount field is read as "0", while text that is not a number,
                // such as a lone ".", makes parseFloat throw. The float is written in its Java
                // string form, so 110 becomes "110.0".
                float total = ReceiptPrinter.computeSellingPrice(Float.parseFloat(s), Float.parseFloat(edit.taxEdit.getText().toString().length() != 0 ? edit.taxEdit.getText().toString() : "0"), Float.parseFloat(edit.discountEdit.getText().toString().length() != 0 ? edit.discountEdit.getText().toString() : "0"));
                edit.totalEdit.setText((new StringBuilder()).append(total).toString());
                return;
            }
            break;

        case 2131493119: 
            if(edit.discountEdit.isFocused())
            {
                ReceiptPrinter.getInstance();
                float total = ReceiptPrinter.computeSellingPrice(Float.parseFloat(edit.amountEdit.getText().toString().length() != 0 ? edit.amountEdit.getText().toString() : "0"), Float.parseFloat(edit.taxEdit.getText().toString().length() != 0 ? edit.taxEdit.getText().toString() : "0"), Float.parseFloat(s));
                edit.totalEdit.setText((new StringBuilder()).append(total).toString());
                return;
            }
            break;

        case 2131493121: 
            if(edit.taxEdit.isFocused())
            {
                ReceiptPrinter.getInstance();
                float total = ReceiptPrinter.computeSellingPrice(Float.parseFloat(edit.amountEdit.getText().toString().length() != 0 ? edit.amountEdit.getText().toString() : "0"), Float.parseFloat(s), Float.parseFloat(edit.discountEdit.getText().toString().length() != 0 ? edit.discountEdit.getText().toString() : "0"));
                edit.totalEdit.setText((new StringBuilder()).append(total).toString());
                return;
            }
            break;

        case 2131493122: 
            if(edit.totalEdit.isFocused())
            {
                // Reverse path: computeCostPrice turns the typed total back into an amount, using
                // the same tax and discount fields.
                float amount = ReceiptPrinter.computeCostPrice(Float.parseFloat(s), Float.parseFloat(edit.taxEdit.getText().toString().length() != 0 ? edit.taxEdit.getText().toString() : "0"), Float.parseFloat(edit.discountEdit.getText().toString().length() != 0 ? edit.discountEdit.getText().toString() : "0"));
                edit.amountEdit.setText((new StringBuilder()).append(amount).toString());
                return;
            }
            break;
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final AmountEdit edit;
    private View view;
}
