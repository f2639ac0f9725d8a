/*
 * Binds each OrderFormSettings item to a row that shows its start time as a date and its
 * getQuantityRatio() value as currency. A recycled view is reused when one is given; otherwise the
 * same layout passed to the superclass is inflated.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

public final class DateWiseTransactionAdapter extends ArrayAdapter {

    Context context;

    /**
     * This activity is the Context passed to formatCurrency; context is used only for inflating
     * rows.
     */
    final DateWiseAllSalesTransactions transactions;

    public DateWiseTransactionAdapter(DateWiseAllSalesTransactions transactions, Context context, List list) {
        super(context, 0x7f03004c, list);
        this.transactions = transactions;

        this.context = context;
    }

    public final View getView(int pos, View view, ViewGroup parent)
    {
        OrderFormSettings settings;
        settings = (OrderFormSettings)getItem(pos);
        if(view == null)
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f03004c, null);
        // A null item leaves a recycled view showing its previous row's text.
        if(settings != null)
        {
            TextView name = (TextView)view.findViewById(0x7f0c02f2);
            TextView price = (TextView)view.findViewById(0x7f0c02f3);
            // The pattern gives abbreviated weekday, abbreviated month, two-digit day and
            // four-digit year in the default locale; getStartTime() is taken as epoch
            // milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy");
            name.setText((new StringBuilder()).append(formatter.format(new Date(settings.getStartTime()))).toString());
            ReceiptPrinter.getInstance();
            price.setText(ReceiptPrinter.formatCurrency(this.transactions,settings.getQuantityRatio()));
        }
        return view;
    }
}
