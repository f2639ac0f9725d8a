/*
 * Renders one row per payment mode for the receipts screen, showing the mode name, its amount and
 * how many receipts match. Each item is an OrderFormSettings whose getQuantity holds the payment
 * type code and whose getQuantityRatio holds the total. The count comes from a database query
 * built from that code, the screen's filter clause and the selected statuses. The receipts screen
 * supplies the filter data and the formatting context, while the separate context is used only to
 * inflate rows.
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
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

public final class PaymentModeReceiptsAdapter extends ArrayAdapter {
    Context context;
    final PaymentModeWiseReceipts receipts;

    public PaymentModeReceiptsAdapter( PaymentModeWiseReceipts paymentModeWiseReceipts, Context context, List resource) {
        super(context, R.layout.cell_2lines_text_with_icon_button,  resource);
         this.receipts = paymentModeWiseReceipts;
         this.context = context;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderFormSettings rowItem = (OrderFormSettings) getItem(position);
        View rowView = convertView;
        // A recycled row is reused as it is. A new one is inflated only when convertView is null,
        // with no parent attached.
        if (rowView == null) {
            rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.need_indent_cell, null);
        }
        // A null item leaves the row's views untouched.
        if (rowItem != null) {
            TextView heading = (TextView) rowView.findViewById(R.id.headLine);
            TextView lineOne = (TextView) rowView.findViewById(R.id.line1);
            TextView lineTwo = (TextView) rowView.findViewById(R.id.line3);
            TextView lineThree = (TextView) rowView.findViewById(R.id.line2);
            ImageButton buttonImage = (ImageButton) rowView.findViewById(R.id.button_image);
            // Every text view is made visible and the icon button hidden, so a recycled row starts
            // from the same state.
            heading.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.VISIBLE);
            buttonImage.setVisibility(View.GONE);
            // Codes 0 to 3 map to Cash, Check, DD and Card. Any other code leaves the heading text
            // unchanged.
            switch (rowItem.getQuantity()) {
                case 0:
                    heading.setText("Cash");
                    break;
                case 1:
                    heading.setText("Check");
                    break;
                case 2:
                    heading.setText("DD");
                    break;
                case 3:
                    heading.setText("Card");
                    break;
            }
            ReceiptPrinter.getInstance();
            float total = rowItem.getQuantityRatio();
            lineOne.setText(new StringBuilder("Amt : ").append(ReceiptPrinter.formatCurrency( this.receipts, total)).toString());
            ArrayList extraTotalSetting = null;
            try {
                // Receipts of this payment mode within the current filter
                CursorItemReader queryRecords = DataManager.getInstance().getDatabase();
                int type = rowItem.getQuantity();
                // For type 2 the selection becomes PAYMENT_TYPE = 2 AND followed by the clause
                // buildFilterClause derives from the current filter.
                StringBuilder sb = new StringBuilder("PAYMENT_TYPE = ");
                sb.append(type);
                sb.append(" AND ");
                sb.append(PaymentModeWiseReceipts.buildFilterClause(this.receipts.filterData));
                // With all statuses chosen, an empty array is passed. Otherwise the keys of the
                // selected-statuses table become the array, in enumeration order.
                String[] statuses = this.receipts.filterData.getAllStatuses() ? new String[0]
                        : (String[]) java.util.Collections.list(this.receipts.filterData.getSelectedStatuses().keys()).toArray(new String[0]);
                extraTotalSetting = queryRecords.queryRecords(this.receipts , 17, null, sb.toString(), null, null, statuses);
            } catch (Exception e) {

            }
            // If the query threw, the list stays null and the count line keeps its previous text.
            // Otherwise the count shown is the number of returned rows.
            if (extraTotalSetting != null) {
                lineThree.setText(new StringBuilder("Rcpts : ").append(extraTotalSetting.size()).toString());
            }
        }
        return rowView;
    }
}
