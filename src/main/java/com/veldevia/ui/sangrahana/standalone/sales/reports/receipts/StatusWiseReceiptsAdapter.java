/*
 * Renders each status row of the status-wise receipts list. For each row, getView shows the status
 * label, a formatted amount and a status icon. It then queries the database for receipts with that
 * status that also match the screen's filter, and shows their count. The adapter reads the hosting
 * StatusWiseReceipts for resources, currency formatting and the filter clause, so each bind
 * reflects the filter held at that moment. One database query runs per getView call.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;
import java.util.List;

public final class StatusWiseReceiptsAdapter extends ArrayAdapter
{

    final StatusWiseReceipts receipts;
    Context context;

    public StatusWiseReceiptsAdapter(StatusWiseReceipts receipts, Context context1, List list)
    {
        // The layout resource passed to the superclass differs from the one getView inflates;
        // getView never calls super, so only its own layout is used.
        super(context1, 0x7f03004a, list);
        this.receipts = receipts;
        // Used for the LayoutInflater system service in getView.
        context = context1;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        View view1 = view;
        OrderFormSettings orderformsettings = (OrderFormSettings)getItem(position);
        if(view1 == null)
        {
            // Inflates only when there is no view to recycle, so a reused row still carries the
            // texts and image of the item it showed before.
            view1 = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030072, null);
        }
        // With a null item the row is returned as it was inflated or recycled.
        if(orderformsettings != null)
        {
            TextView statusView = (TextView)view1.findViewById(0x7f0c009b);
            TextView amountView = (TextView)view1.findViewById(0x7f0c009e);
            TextView extraView = (TextView)view1.findViewById(0x7f0c0162);
            TextView countView = (TextView)view1.findViewById(0x7f0c009d);
            ImageButton imagebutton = (ImageButton)view1.findViewById(0x7f0c005a);
            // Set visible on every bind.
            statusView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            // The status label drives the text, the icon and the query below.
            statusView.setText(orderformsettings.getExecuteLabel());
            com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
            // Shows "Amt : " followed by the currency-formatted getQuantityRatio value.
            amountView.setText((new StringBuilder("Amt : ")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.formatCurrency(receipts, orderformsettings.getQuantityRatio())).toString());
            // The match is exact and case-sensitive. Other labels clear the button image.
            if(orderformsettings.getExecuteLabel().equals("Complete"))
            {
                imagebutton.setImageDrawable(receipts.getResources().getDrawable(0x7f02000d));
            } else
            if(orderformsettings.getExecuteLabel().equals("Cancelled"))
            {
                imagebutton.setImageDrawable(receipts.getResources().getDrawable(0x7f02001a));
            } else
            {
                imagebutton.setImageDrawable(null);
            }
            // Stays null if the query throws, because the catch swallows any Exception.
            ArrayList arraylist = null;
            try
            {
                CursorItemReader database = DataManager.getInstance().getDatabase();
                StatusWiseReceipts statuswisereceipts = receipts;
                com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
                // Queries record type 17 with a WHERE text of "STATUS = ", the quoted label, " AND
                // ", and the filter clause built from the screen's filter. For the label
                // "Complete" this reads STATUS = quote("Complete") AND followed by the clause.
                // Only the size of the returned list is used.
                arraylist = database.queryRecords(statuswisereceipts, 17, null, (new StringBuilder("STATUS = ")).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.quote(orderformsettings.getExecuteLabel())).append(" AND ").append(StatusWiseReceipts.buildFilterClause(receipts.filter)).toString(), null, null);
            }
            catch(Exception exception) { }
            // receipt count is shown only when the query succeeded
            if(arraylist != null)
            {
                // If the query failed, the count view keeps its earlier text, which for a recycled
                // row is the previous item's count.
                countView.setText((new StringBuilder("Rcpts : ")).append(arraylist.size()).toString());
            }
        }
        return view1;
    }
}
