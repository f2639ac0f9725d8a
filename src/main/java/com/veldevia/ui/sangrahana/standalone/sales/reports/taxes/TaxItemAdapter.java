/*
 * Turns a list of Bill objects into rows of the commodity-wise tax report. Each row shows the
 * bill's receipt type as the commodity name and its paid amount as the tax. It then queries the
 * records for that commodity under the screen's current filter and sums their AMOUNT values as the
 * sales total. The query runs inside getView, once for every row drawn.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class TaxItemAdapter extends ArrayAdapter
{

    final CommodityWiseTax tax;

    public TaxItemAdapter(CommodityWiseTax screen, Context context, ArrayList items)
    {
        super(context, 0x7f03003a, items);
        tax = screen;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        Bill bill;
        try
        {
            // A failed lookup or cast is logged and leaves bill null. The row view is then
            // returned without any text being set.
            bill = (Bill)getItem(position);
        }
        catch(Exception exception)
        {
            System.out.println(exception);
            bill = null;
        }
        // A recycled view is reused; a new row layout is inflated only when none is passed in.
        if(view == null)
            view = ((LayoutInflater)tax.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        if(bill != null)
        {
            TextView nameView = (TextView)view.findViewById(0x7f0c009b);
            TextView detailView = (TextView)view.findViewById(0x7f0c0162);
            view.findViewById(0x7f0c00a8);
            TextView salesAmountView = (TextView)view.findViewById(0x7f0c009d);
            TextView taxAmountView = (TextView)view.findViewById(0x7f0c009e);
            nameView.setVisibility(View.VISIBLE);
            taxAmountView.setVisibility(View.VISIBLE);
            salesAmountView.setVisibility(View.VISIBLE);
            // The detail line is made visible only when the filter has at least one disabled
            // level.
            if(tax.filterData.getDisabledLevels().length != 0)
                detailView.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            String taxAmount = ReceiptPrinter.formatCurrency(tax, bill.getPaidAmount());
            taxAmountView.setText((new StringBuilder("Tax Amt : ")).append(taxAmount).toString());
            nameView.setText((new StringBuilder(String.valueOf(bill.getReceiptType()))).toString());
            String columns[] = (new String[] {
                "AMOUNT"
            });
            ArrayList records = null;
            try
            {
                CursorItemReader reader = DataManager.getInstance().getDatabase();
                CommodityWiseTax screen = tax;
                ReceiptPrinter.getInstance();
                String commodityName = ReceiptPrinter.quote(bill.getReceiptType());
                CommodityWiseTax sameScreen = tax;
                // The selection matches the quoted commodity name and adds the filter's clause, as
                // in COMMODITY_NAME=<quoted name> AND <filter clause>.
                String selection = (new StringBuilder("COMMODITY_NAME=")).append(commodityName).append(" AND ").append(CommodityWiseTax.buildWhereClause(tax.filterData)).toString();
                // Results are read as ProductInfo2 items below. Any exception here leaves records
                // null.
                records = reader.queryRecords(screen, 16, columns, selection, null, null);
            }
            catch(Exception exception)
            {
                // the sales amount is cleared below when the query fails
            }
            if(records != null)
            {
                // The amounts are summed as a float, e.g. 10.5 and 4.25 give 14.75, which is then
                // formatted as currency.
                float total = 0.0F;
                for(int j = 0; j < records.size(); j++)
                    total += ((ProductInfo2)records.get(j)).getAmount();

                ReceiptPrinter.getInstance();
                String salesAmount = ReceiptPrinter.formatCurrency(tax, total);
                salesAmountView.setText((new StringBuilder("Sales Amt : ")).append(salesAmount).toString());
                return view;
            }
            // This is reached when the query failed or gave null. It clears any sales text that a
            // recycled row still holds.
            salesAmountView.setText("");
        }
        return view;
    }
}
