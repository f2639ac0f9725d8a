/*
 * Fills each row of the category-wise sales list from a ProductInfo2: the category name, the sales
 * quantity and, in some builds, cost, sales amount and margin. It reads string resources from the
 * CategoryWiseSales screen's Application to decide on the money columns. It also reads that
 * screen's filterData to decide whether to show the category_modified field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class CategoryWiseSalesAdapter extends ArrayAdapter {

    final CategoryWiseSales categoryScreen;
    /**
     * This context is used only to get the layout inflater.
     */
    Context context;

    public CategoryWiseSalesAdapter(CategoryWiseSales categoryScreen, Context context1, List list)
    {
        // getView below inflates its own layout, so the layout passed here is not used for these
        // rows.
        super(context1, R.layout.products_without_category_info, list);
        this.categoryScreen = categoryScreen;
        context = context1;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {

        ProductInfo2 productinfo2 = (ProductInfo2)getItem(i);
        // A recycled view is reused as it is. This method only ever sets fields to VISIBLE, so the
        // starting visibility comes from the layout.
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.category_wise_sales_items_report, null);
        }
        if(productinfo2 != null)
        {

            TextView textview = (TextView)view.findViewById(R.id.item_no);
            TextView textview1 = (TextView)view.findViewById(R.id.category_modified);
            TextView textview2 = (TextView)view.findViewById(R.id.item_stock);
            TextView textview3 = (TextView)view.findViewById(R.id.item_cost);
            TextView textview4 = (TextView)view.findViewById(R.id.item_amount);
            TextView textview5 = (TextView)view.findViewById(R.id.item_margin);

            // Both values are string resources, so the money columns are fixed per build: only
            // is_franchise "1" with entry_category "0" shows them.
            if(categoryScreen.getApplication().getString(R.string.is_franchise).equals("1") && categoryScreen.getApplication().getString(R.string.entry_category).equals("0"))
            {
                textview3.setVisibility(View.VISIBLE);
                textview4.setVisibility(View.VISIBLE);
                textview5.setVisibility(View.VISIBLE);
                ReceiptPrinter.getInstance();
                textview3.setText("Cost: "+ReceiptPrinter.formatAmount(categoryScreen, productinfo2.getWholesalePrice()));
                ReceiptPrinter.getInstance();
                textview4.setText("Sales Amt: "+ReceiptPrinter.formatAmount(categoryScreen, productinfo2.getRetailPrice()));
                ReceiptPrinter.getInstance();
                // Margin is retail minus wholesale price. For example, retail 120 and wholesale 90
                // give "Margin: " followed by 30 as formatted by ReceiptPrinter.
                textview5.setText("Margin: "+ReceiptPrinter.formatAmount(categoryScreen, productinfo2.getRetailPrice() - productinfo2.getWholesalePrice()));
            }
            textview.setVisibility(View.VISIBLE);

            // category_modified is shown only when at least one disabled group exists; its text is
            // not set here.
            if(this.categoryScreen.filterData.getDisabledGroups().length > 0)
            {
                textview1.setVisibility(View.VISIBLE);
            }
            textview2.setVisibility(View.VISIBLE);
            // The sales quantity comes from getLength on the item.
            textview2.setText((new StringBuilder()).append("Sales Qty: ").append(productinfo2.getLength()).toString());

            // The item_no field shows the category name.
            textview.setText((new StringBuilder(String.valueOf(productinfo2.getCategoryName()))).toString());
        }
        return view;
    }
}
