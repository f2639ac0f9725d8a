/*
 * Binds sales transaction records to list rows, each showing a title, a recipient and a formatted
 * amount, with the recipient and amount coloured by the record's status label. A row is inflated
 * only when no recycled view is passed in. Each bound row gets a click listener on its image
 * button, and TransactionClickListener then opens the details screen for that row.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

public final class TransactionAdapter
    extends ArrayAdapter
{
    Context context;
    String label;
    final AllSalesTransactions transactions;

    public TransactionAdapter(AllSalesTransactions transactions, Context context, List list, String label)
    {
        // getView below inflates its own layout, so the layout id given to super does not decide
        // how these rows look.
        super(context, 2130903120, list);
        this.transactions = transactions;
        this.context = context;
        this.label = label;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if (view == null)
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903101, null);

        Object obj = null;
        // If an item is not an OrderFormSettings, or getItem throws, obj stays null and the row is
        // returned as inflated or recycled, with none of its texts set.
        try {
        	obj = (OrderFormSettings) getItem(i);
        	
        } catch (Exception e) {
        }
        
        if (obj != null) {
            TextView textview = (TextView)view.findViewById(2131493486);
            TextView textview1 = (TextView)view.findViewById(2131493487);
            ImageButton imagebutton = (ImageButton)view.findViewById(2131493409);
            Button button = (Button)view.findViewById(2131493165);
            ((TextView)view.findViewById(2131493488)).setText(((OrderFormSettings) (obj)).getTitle());
            view.findViewById(2131493410);
            // Hidden on every bind, whatever a recycled row showed before.
            button.setVisibility(View.GONE);
            // Recipient and amount are filled in only when the row layout has both text views.
            if (textview != null && textview1 != null) {
                textview.setText(((OrderFormSettings) (obj)).getRecipient());
                // The amount comes from getQuantityRatio, formatted by ReceiptPrinter with the
                // AllSalesTransactions screen passed as its first argument.
                textview1.setText(ReceiptPrinter.getInstance().formatAmount(transactions, ((OrderFormSettings) (obj)).getQuantityRatio()));
                // "Cancelled" is red, "Pending" is dark orange, and any other label, an empty one
                // included, is green; getExecuteLabel must not return null here.
                if (((OrderFormSettings) (obj)).getExecuteLabel().equals("Cancelled")) {
                    textview.setTextColor(0xffff0000);
                    textview1.setTextColor(0xffff0000);
                } else if (((OrderFormSettings) (obj)).getExecuteLabel().equals("Pending")) {
                    textview.setTextColor(Color.parseColor("#ff8c00"));
                    textview1.setTextColor(Color.parseColor("#ff8c00"));
                } else {
                    textview.setTextColor(0xff00ff00);
                    textview1.setTextColor(0xff00ff00);
                }
            }
            if (imagebutton != null) {
                // A new listener is attached on every bind and replaces the one from any earlier
                // use of this recycled row.
                imagebutton.setOnClickListener(new TransactionClickListener(this));
            }
        }
        return view;
    }
}
