/*
 * Binds each Bill in a list to a bill-wise report row for the BillsList screen. getView reuses a
 * recycled row or inflates a new one. It fills the row's texts from the Bill using
 * ReceiptPrinter's currency and time formatting, then sets a status stamp from the bill's owner
 * text. The owner activity supplies the inflater, the resources and the formatting context.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillAdapter extends ArrayAdapter
{
    final BillsList owner;

    public BillAdapter(BillsList owner, Context context, ArrayList bills)
    {
      // The resource id given to the superclass is not used for rows, because getView inflates its
      // own layout and never calls the superclass version.
      super(context, 2130903086, bills);
      this.owner = owner;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      Bill bill = (Bill) this.getItem(position);

      if (convertView == null)
      {
        LayoutInflater inflater = (LayoutInflater) this.owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.rep_billwise_item_row, null);
      }

      // With a null item the view is returned unchanged, so a recycled row keeps the previous
      // bill's texts and stamp.
      if (bill != null)
      {
        TextView billAmount = (TextView) convertView.findViewById(R.id.amount);
        TextView customerName = (TextView) convertView.findViewById(R.id.customer_name);
        TextView billId = (TextView) convertView.findViewById(R.id.bill_id);
        TextView balance = (TextView) convertView.findViewById(R.id.balance);
        TextView reference = (TextView) convertView.findViewById(R.id.reference);
        TextView createTime = (TextView) convertView.findViewById(R.id.createtime);
        // The stamp is chosen by an exact, case-sensitive match of getOwner against Complete,
        // Pending and Cancelled. Calling equals on the literal makes a null owner safe, and any
        // other value clears the image so a reused row shows no old stamp.
        ImageButton status = (ImageButton)convertView.findViewById(R.id.expand);

        // These are set on every bind so a reused row always shows these fields, whatever state it
        // was left in.
        customerName.setVisibility(View.VISIBLE);
        billAmount.setVisibility(View.VISIBLE);
        billId.setVisibility(View.VISIBLE);
        balance.setVisibility(View.VISIBLE);
        createTime.setVisibility(View.VISIBLE);
        
        
        billAmount.setText("Bill Amt : " + ReceiptPrinter.getInstance().formatCurrency(owner, bill.getTaxAmount()));
        balance.setText("Bal : " + ReceiptPrinter.getInstance().formatCurrency(owner, bill.getDiscount()));
        
        createTime.setText(ReceiptPrinter.getInstance().formatTimeOnly(owner, bill.getUpdateTime()));

        // The bank code holds the bill number; a bill without one shows its bill id.
        if (bill.getBankCode() == null)
        	billId.setText("" + bill.getChequeNo());
        else
          billId.setText(bill.getBankCode());
        
        reference.setText("" + bill.getChequeNo());
        
        // compute status tag here
        if("Complete".equals(bill.getOwner()))
          status.setImageDrawable(owner.getResources().getDrawable(R.drawable.stamp_green_paid));
        else if("Pending".equals(bill.getOwner()))
          status.setImageDrawable(owner.getResources().getDrawable(2130837529));
        else if("Cancelled".equals(bill.getOwner()))
          status.setImageDrawable(owner.getResources().getDrawable(2130837530));
        else
          status.setImageDrawable(null);
      }

      return convertView;
    }
  }
