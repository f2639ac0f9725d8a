/*
 * Renders each OrderFormSettings in the client transaction list as a row with a formatted date, a
 * currency amount and the row id. Date and amount are coloured by the item's page size and execute
 * label. The sync and details buttons are hidden on every row, and a
 * TransactionDetailsClickListener is still attached to the details button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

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

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

final class TransactionListAdapter extends ArrayAdapter {

    final ClientSalesTransactionListScreen screen;

    public TransactionListAdapter(ClientSalesTransactionListScreen parent, Context context, List objects) {
        super(context, 2130903247, objects);
        this.screen = parent;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = ((LayoutInflater) this.screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903247, null);
        }
        OrderFormSettings item = null;
        try {
            item = (OrderFormSettings) getItem(position);
        } catch (Exception e) {
        }
        TextView date = (TextView) itemView.findViewById(2131493486);
        TextView amount = (TextView) itemView.findViewById(2131493487);
        ImageButton detailsBtn = (ImageButton) itemView.findViewById(2131493409);
        Button sync = (Button) itemView.findViewById(2131493165);
        TextView rowTextView = (TextView) itemView.findViewById(2131493488);
        // Both buttons are hidden on every row, whatever the item holds.
        sync.setVisibility(View.GONE);
        detailsBtn.setVisibility(View.GONE);
        // getUpdatedAt is taken as epoch milliseconds and shown as a three-letter month, a
        // two-digit day and a two-digit year, separated by spaces.
        date.setText(new SimpleDateFormat("MMM dd yy").format(new Date(item.getUpdatedAt())));
        ReceiptPrinter.getInstance();
        // The amount shown is getQuantityRatio formatted through ReceiptPrinter.formatCurrency.
        amount.setText(ReceiptPrinter.formatCurrency(this.screen, item.getQuantityRatio()));
        rowTextView.setText(new StringBuilder().append(item.getRowId()).toString());
        // There are four colour cases. Page size 3 with label "Offline" uses "#ff6347". Page size
        // 3 with any other label, any other size with "Offline", and all remaining rows each use
        // their own packed ARGB int. For example, page size 1 with any label other than "Offline"
        // takes the last branch.
        if (item.getPageSize() == 3) {
            if (item.getExecuteLabel().equals("Offline")) {
                date.setTextColor(Color.parseColor("#ff6347"));
                amount.setTextColor(Color.parseColor("#ff6347"));
            } else {
                date.setTextColor(-65536);
                amount.setTextColor(-65536);
            }
        } else if (item.getExecuteLabel().equals("Offline")) {
            date.setTextColor(-256);
            amount.setTextColor(-256);
        } else {
            date.setTextColor(-16711936);
            amount.setTextColor(-16711936);
        }
        if (detailsBtn != null) {
            detailsBtn.setOnClickListener(new TransactionDetailsClickListener(this));
        }
        return itemView;
    }
}
