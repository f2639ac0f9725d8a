/*
 * Handles a click on a bill row's checkbox. It finds the row's line in the session by the id shown
 * in the row and sets the line's selection from the checkbox, subject to a stock check. It then
 * runs the line-item limit check, stores the line back and redraws the list. Sale lines compare
 * quantity with freeValue and bill lines compare unitPrice with freeValue, both after
 * roundToConfiguredPlaces. Setting 8475 decides whether a line over its stock may still be
 * selected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ItemCheckChangeListener implements View.OnClickListener
{
    final BillItemAdapter adapter;

    public final void onClick(View view)
    {
        LinearLayout linearlayout = (LinearLayout)view.getParent();
        // The row's third child must hold the line id as digits; any other text throws
        // NumberFormatException here, outside the try.
        long l = Long.parseLong(((TextView)linearlayout.getChildAt(2)).getText().toString());
        CheckBox checkbox = (CheckBox)linearlayout.getChildAt(0);
        FreeSelectable line = adapter.items.session.findLine(l);
        try{
            if(line instanceof SaleItem)
            {
                SaleItem saleitem = (SaleItem)line;
                // For example, quantity 2 with freeValue 2 takes the checkbox state, while
                // quantity 3 with freeValue 2 goes to the setting check.
                if(ReceiptPrinter.roundToConfiguredPlaces(saleitem.quantity) <= ReceiptPrinter.roundToConfiguredPlaces(saleitem.freeValue))
                {
                    saleitem.setSaleItem(checkbox.isChecked());
                } else
                {
                    ReceiptPrinter.getInstance();
                    // Unless setting 8475 reads "true", the line is forced unselected and the
                    // available stock is shown in a toast; the checkbox can still look checked
                    // until the list is redrawn.
                    if(!Boolean.parseBoolean(ReceiptPrinter.getSetting(adapter.items, 8475)))
                    {
                        saleitem.setSaleItem(false);
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(adapter.items, (new StringBuilder()).append("Available stock is only ").append(ReceiptPrinter.roundToConfiguredPlaces(saleitem.freeValue)).toString());
                    } else
                    {
                        saleitem.setSaleItem(checkbox.isChecked());
                    }
                }
            } else
            {
            	BillItem billitem = (BillItem)line;
                if(ReceiptPrinter.roundToConfiguredPlaces(billitem.unitPrice) <= ReceiptPrinter.roundToConfiguredPlaces(billitem.freeValue))
                {
                    billitem.setFreeSelected(checkbox.isChecked());
                } else
                {
                    ReceiptPrinter.getInstance();
                    if(!Boolean.parseBoolean(ReceiptPrinter.getSetting(adapter.items, 8475)))
                    {
                        billitem.setFreeSelected(false);
                        ReceiptPrinter.getInstance();
                        ReceiptPrinter.showShortToast(adapter.items, (new StringBuilder()).append("Available stock is only ").append(ReceiptPrinter.roundToConfiguredPlaces(billitem.freeValue)).toString());
                    } else
                    {
                        billitem.setFreeSelected(checkbox.isChecked());
                    }
                }
            }
            BillGenerator.checkLineItemLimit(adapter.items);
        }catch(Exception e){e.printStackTrace();}
        
        // This runs even when the block above threw, so the line is stored back in either case.
        adapter.items.session.addLine(line);
        
        // The redraw brings each checkbox in line with the state just set on its line.
        adapter.items.refreshList();
    }

    ItemCheckChangeListener(BillItemAdapter billitemadapter)
    {
        adapter = billitemadapter;
    }
}
