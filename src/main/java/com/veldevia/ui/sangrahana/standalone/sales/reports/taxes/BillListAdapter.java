/*
 * Fills each row of the month-wise tax list from a Bill: its month, and two amounts formatted by
 * ReceiptPrinter with the MonthWiseTax activity as context. The activity also supplies the layout
 * inflater and the filter, and the filter's disabled levels decide whether the item-name text is
 * shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillListAdapter extends ArrayAdapter {

    public BillListAdapter(MonthWiseTax monthWiseTax, Context context,
            ArrayList list)
    {
        super(context, R.layout.list_taxes_month, list);
        tax = monthWiseTax;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Bill item = null;

        // A getItem call that fails, or returns something that is not a Bill, is printed and
        // leaves item null. The row is then returned without its texts set.
        try
        {
            item = (Bill) getItem(position);
        }
        catch (Exception e)
        {
            System.out.println(e);
        }

        // A recycled row is reused as is, so with a null item it keeps the texts of the bill it
        // showed before.
        if (convertView == null)
        {
            convertView = ((LayoutInflater) tax
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.receipt_list_client_items, null);
        }

        if (item != null)
        {
            TextView date = (TextView) convertView
                    .findViewById(R.id.receiptDate);
            TextView itemNameTxt = (TextView) convertView
                    .findViewById(R.id.receiptItemNameTxt);
            convertView.findViewById(R.id.receiptDeliveryStatus);
            TextView salesAmount = (TextView) convertView
                    .findViewById(R.id.txtTaxApplicableAmount);
            TextView taxAmount = (TextView) convertView
                    .findViewById(R.id.txtTaxForMonth);
            date.setVisibility(View.VISIBLE);
            salesAmount.setVisibility(View.VISIBLE);
            taxAmount.setVisibility(View.VISIBLE);
            // The item-name text is made visible only when at least one level is disabled;
            // otherwise it keeps the visibility it already has.
            if (tax.filter.getDisabledLevels().length != 0)
            {
                itemNameTxt.setVisibility(View.VISIBLE);
            }
            date.setText(item.getMonth());
            taxAmount.setText((new StringBuilder())
                    .append("Tax Amt: ")
                    .append(
                            ReceiptPrinter.getInstance().formatAmount(tax,
                                    ((Bill) (item)).getPaidAmount()))
                    .toString());

            salesAmount.setText((new StringBuilder())
                    .append("Sales Amt : ")
                    .append(
                            ReceiptPrinter.getInstance().formatAmount(tax,
                                    ((Bill) (item)).getTaxAmount()))
                    .toString());
        }

        return convertView;
    }

    /**
     * The owning activity, read for the inflater, the filter and as the formatting context.
     */
    final MonthWiseTax tax;
}
