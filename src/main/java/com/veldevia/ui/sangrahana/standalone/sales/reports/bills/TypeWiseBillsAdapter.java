/*
 * Builds one list row per ExpenseEntry for TypeWiseBills, each row summing up one bill type: a
 * Cash or Credit label, its amount and a count of matching bills. The count comes from a database
 * query run inside getView. That query combines the entry's type with the screen's current filter
 * condition, so a read happens each time a row is bound.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class TypeWiseBillsAdapter extends ArrayAdapter {
    final TypeWiseBills screen;

    public TypeWiseBillsAdapter(TypeWiseBills screen, Context context, List objects) {
        super(context, R.layout.row_bills_list, objects);
        this.screen = screen;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ExpenseEntry entry;
        try {
            // If the cast or lookup fails, entry stays null and the row is returned without any of
            // its fields changed.
            entry = (ExpenseEntry) getItem(position);
        } catch (Exception e) {
            System.out.println(e);
            entry = null;
        }
        View view = convertView;
        // Rows are recycled through convertView, so the fields below are set again for each
        // non-null entry rather than only when the row is first inflated.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.row_type_wise_bills_list, null);
        }
        if (entry != null) {
            TextView typeV = (TextView) view.findViewById(R.id.type_text_view);
            // The entry's quantity holds the bill type: 1 is labelled Cash, and any other value,
            // such as 2, is labelled Credit.
            if (entry.getQuantity() == 1) {
                typeV.setText("Cash");
            } else {
                typeV.setText("Credit");
            }
            typeV.setVisibility(View.VISIBLE);

            TextView handlerV = (TextView) view.findViewById(R.id.issued_by_text_view);
            handlerV.setVisibility(View.VISIBLE);

            TextView amtV = (TextView) view.findViewById(R.id.amount_text_view);
            amtV.setText("Amt: " + ReceiptPrinter.getInstance().formatCurrency(screen, entry.getAmount().floatValue()));
            amtV.setVisibility(View.VISIBLE);

            TextView billsCount = (TextView) view.findViewById(R.id.bills_count_text_view);
            billsCount.setVisibility(View.VISIBLE);

            new Hashtable<>();
            ArrayList bills = null;
            try {
                CursorItemReader database = DataManager.getInstance().getDatabase();
                // For quantity 2 the condition reads BILL_TYPE = 2 AND, followed by the condition
                // from TypeWiseBills.buildBillsCondition. On a DbException, bills stays null and
                // the count text is left as it was.
                bills = database.queryRecords(screen, 15, null, "BILL_TYPE = " + entry.getQuantity() + " AND " + TypeWiseBills.buildBillsCondition(screen.filter), null, null);
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (bills != null) {
                billsCount.setText("Bills : " + bills.size());
            }
        }
        return view;
    }
}
