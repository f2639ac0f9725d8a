/*
 * Builds one row per date for the date-wise receipts report. Each row shows the item's start time
 * formatted as a date, its getQuantityRatio value as a currency amount, and a receipt count. The
 * count comes from a database query run synchronously in getView for every bound row. The query
 * matches DATE to the row's start time and adds the activity's filter clause.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

public final class DateWiseReceiptsAdapter extends ArrayAdapter {
    Context context;
    final DateWiseReceipts receipts;

    public DateWiseReceiptsAdapter(DateWiseReceipts receipts, Context context, List list) {
        super(context, 0x7f03004a, list);
        this.receipts = receipts;
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        OrderFormSettings item = (OrderFormSettings)getItem(position);
        // A new row is inflated only when no recycled view is passed in.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(0x7f030076, null);
        }
        // With a null item the row is returned without any field being set.
        if(item != null) {
            TextView dateView = (TextView)view.findViewById(0x7f0c009b);
            TextView amountView = (TextView)view.findViewById(0x7f0c009e);
            TextView extraView = (TextView)view.findViewById(0x7f0c0162);
            TextView countView = (TextView)view.findViewById(0x7f0c009d);
            // All four fields are shown whatever state the view had before.
            dateView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            dateView.setText(ReceiptPrinter.getInstance().formatDate(receipts, item.getStartTime()));
            amountView.setText((new StringBuilder("Amt : ")).append(ReceiptPrinter.getInstance().formatCurrency(receipts, item.getQuantityRatio())).toString());
            ArrayList records = null;
            try {
                CursorItemReader reader = DataManager.getInstance().getDatabase();
                DateWiseReceipts activity = receipts;
                long startTime = item.getStartTime();
                // The clause compares DATE to the raw millisecond value, so only records stored
                // with exactly that value are counted. For example, a start time of 1000 gives
                // DATE = 1000 AND <filter clause>.
                records = reader.queryRecords(activity, 17, null, (new StringBuilder("DATE = ")).append(startTime).append(" AND ").append(DateWiseReceipts.buildWhereClause(receipts.filter)).toString(), null, null);
            }catch(Exception ignored) { }
            if(records != null) {
                countView.setText((new StringBuilder("Rcpts : ")).append(records.size()).toString());
            }
        }
        return view;
    }
}
