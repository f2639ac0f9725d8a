/*
 * Builds one list row per client for the client-wise receipts report. Each row shows the item's
 * getEmail value as the name, its getQuantityRatio value formatted as currency, and a count of
 * receipts. The count comes from a database query for that client name combined with the
 * activity's filter clause. The query runs synchronously inside getView, once for every row each
 * time the row is bound.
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

public final class ClientWiseReceiptsAdapter extends ArrayAdapter {
    Context context;
    final ClientWiseReceipts receipts;

    public ClientWiseReceiptsAdapter(ClientWiseReceipts receipts, Context context, List list) {
        super(context, 0x7f03004a, list);
        this.receipts = receipts;
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        OrderFormSettings item = (OrderFormSettings)getItem(position);
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled view is reused as it is; a new row is inflated only when the list passes
            // null.
            view = inflater.inflate(0x7f030076, null);
        }
        // With a null item the row is returned without any of its fields being set.
        if(item != null) {
            TextView nameView = (TextView)view.findViewById(0x7f0c009b);
            TextView amountView = (TextView)view.findViewById(0x7f0c009e);
            TextView extraView = (TextView)view.findViewById(0x7f0c0162);
            TextView countView = (TextView)view.findViewById(0x7f0c009d);
            // All four fields are shown whatever state the view had before.
            nameView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            nameView.setText(item.getEmail());
            amountView.setText((new StringBuilder("Amt : ")).append(ReceiptPrinter.getInstance().formatCurrency(receipts, item.getQuantityRatio())).toString());
            ArrayList records = null;
            // Any exception from the lookup is swallowed and records stays null.
            try {
                CursorItemReader reader = DataManager.getInstance().getDatabase();
                ClientWiseReceipts activity = receipts;
                ReceiptPrinter.getInstance();
                // The where clause is CLIENT_NAME equal to the quoted client name, then AND, then
                // the filter clause. For a client A this gives CLIENT_NAME = <quoted A> AND
                // <filter clause>, and the count shown is the size of the returned list.
                records = reader.queryRecords(activity, 17, null, (new StringBuilder("CLIENT_NAME = ")).append(ReceiptPrinter.quote(item.getEmail())).append(" AND ").append(ClientWiseReceipts.buildFilterClause(receipts.filter)).toString(), null, null);
            }catch(Exception ignored) { }
            // When the query failed, the count view keeps whatever text it already had.
            if(records != null) {
                countView.setText((new StringBuilder("Rcpts : ")).append(records.size()).toString());
            }
        }
        return view;
    }
}
