/*
 * Draws the lines of the BillItems list, where each entry is a FreeSelectable that is either a
 * SaleItem or a BillItem. getView inflates a row once, caches its widgets in an ItemRowHolder kept
 * as the view's tag, and refills them when the row is reused. The two line types fill the same
 * widgets from different fields and get different delete icons. Each bound row's checkbox gets an
 * ItemCheckChangeListener, which reaches the session through this adapter's items.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class BillItemAdapter extends ArrayAdapter
{
    /**
     * The owning BillItems screen. It is the Context for inflating, resources and currency
     * formatting, and ItemCheckChangeListener uses it to reach the session.
     */
    final BillItems items;
    /**
     * This is a field rather than a local, so it holds the item of whichever row was bound last.
     */
    FreeSelectable currentItem;

        public BillItemAdapter(BillItems items, Context context, List list)
        {
            // The same layout resource is inflated for each new row in getView.
            super(context, 2130903155, list);
            this.items = items;
        }

        public final View getView(int index, View view, ViewGroup viewgroup)
        {
            ItemRowHolder holder;
            // A null view means there is no row to recycle, so the row is inflated and its widgets
            // cached; otherwise the holder set as the tag here is read back.
            if (view == null)
            {
                LayoutInflater inflater = (LayoutInflater)items.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(2130903155, null);
                holder = new ItemRowHolder(items, (byte)0);
                holder.checkBox = (CheckBox)view.findViewById(2131493780);
                holder.deleteButton = (ImageButton)view.findViewById(2131493886);
                holder.nameText = (TextView)view.findViewById(2131493887);
                holder.totalText = (TextView)view.findViewById(2131493032);
                holder.priceText = (TextView)view.findViewById(2131493021);
                holder.quantityText = (TextView)view.findViewById(2131493889);
                holder.amountText = (TextView)view.findViewById(2131493022);
                view.setTag(holder);
            } else
            {
                holder = (ItemRowHolder)view.getTag();
            }
            try{
        		// If getItem throws, the error is ignored and currentItem keeps the item from the
        		// previous call.
        		currentItem = (FreeSelectable)getItem(index);
        	}catch(Exception e){}
            if(currentItem != null)
            {
                // Any entry that is not a SaleItem is cast to BillItem without a check.
                if(currentItem instanceof SaleItem)
                {
                    holder.checkBox.setChecked(((SaleItem)currentItem).isFreeSelected());
                    holder.nameText.setText(((SaleItem)currentItem).getCategory());
                    ReceiptPrinter.getInstance();
                    // The quantity field is rounded with roundToConfiguredPlaces and then
                    // formatted; the leading space is part of the shown text.
                    holder.priceText.setText((new StringBuilder()).append(" ").append(ReceiptPrinter.formatDecimal((float)ReceiptPrinter.roundToConfiguredPlaces(((SaleItem)currentItem).quantity))).toString());
                    // With no description, the quantity text is cleared.
                    if(((SaleItem)currentItem).description != null)
                        holder.quantityText.setText((new StringBuilder()).append(" ").append(((SaleItem)currentItem).description).toString());
                    else
                        holder.quantityText.setText("");
                    ReceiptPrinter.getInstance();
                    // Only sale lines show an amount; bill lines show formatCurrency of zero.
                    holder.amountText.setText((new StringBuilder()).append(" ").append(ReceiptPrinter.formatCurrency(items, (float)((SaleItem)currentItem).getAmount())).toString());
                    // The creation time is written as plain digits, with no formatting.
                    holder.totalText.setText((new StringBuilder()).append("").append(((SaleItem)currentItem).getCreatedAt()).toString());
                    holder.deleteButton.setImageDrawable(items.getResources().getDrawable(2130837517));
                } else
                {
                    holder.checkBox.setChecked(((BillItem)currentItem).isFreeSelected());
                    holder.nameText.setText(((BillItem)currentItem).getSku());
                    ReceiptPrinter.getInstance();
                    holder.priceText.setText((new StringBuilder()).append(" ").append(ReceiptPrinter.formatDecimal((float)ReceiptPrinter.roundToConfiguredPlaces(((BillItem)currentItem).unitPrice))).toString());
                    if(((BillItem)currentItem).remark != null)
                        holder.quantityText.setText((new StringBuilder()).append(" ").append(((BillItem)currentItem).remark).toString());
                    else
                        holder.quantityText.setText("");
                    ReceiptPrinter.getInstance();
                    holder.amountText.setText((new StringBuilder()).append(" ").append(ReceiptPrinter.formatCurrency(items, 0.0F)).toString());
                    holder.totalText.setText((new StringBuilder()).append("").append(((BillItem)currentItem).getCreatedTime()).toString());
                    holder.deleteButton.setImageDrawable(items.getResources().getDrawable(2130837529));
                }
                // A new listener is attached on every bind; setOnClickListener replaces the
                // previous one, so a recycled row keeps only the latest.
                holder.checkBox.setOnClickListener(new ItemCheckChangeListener(this));
            }
            return view;
        }
}
