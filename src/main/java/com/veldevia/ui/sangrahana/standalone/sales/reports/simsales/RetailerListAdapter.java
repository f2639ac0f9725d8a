/*
 * Fills each row of the retailer's sales list from an ItemLog. The row shows the log's code as the
 * name, its summary prefixed by "IMSI : ", and its logged time formatted as a date. Rows are
 * inflated once and then recycled through a view holder stored in the view's tag.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.ItemLog;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class RetailerListAdapter extends ArrayAdapter
{
	public RetailerListAdapter(MnpSIMSaleOfARetailer _retailer, Context context, ArrayList customerarraylist) {
		super(context, R.layout.categorycode_row, customerarraylist);
		retailer = _retailer;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
        View aview = convertView;
        RetailerRowViewHolder catrowviewholder = null;
        ItemLog customer = (ItemLog)getItem(position);
        // Only new rows are inflated and have their children looked up. A recycled row reuses the
        // holder saved in its tag, which saves a findViewById pass per bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)retailer.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            aview = inflater.inflate(R.layout.mnp_sim_report_item, null);
            catrowviewholder = new RetailerRowViewHolder(retailer, (byte)0);
            catrowviewholder.nameText = (TextView)aview.findViewById(R.id.textView_mnp_retailer_list_row_retailername);
            catrowviewholder.statusText = (TextView)aview.findViewById(R.id.textView_mnp_status);
            catrowviewholder.imsiText = (TextView)aview.findViewById(R.id.textView_mnp_retailer_list_row_retailerloc);
            catrowviewholder.dateText = (TextView)aview.findViewById(R.id.textView_mnp_retailer_list_row_retailerpin);
            catrowviewholder.deleteButton = (ImageButton)aview.findViewById(R.id.btn_mnp_retailer_list_row_img);
            // Visibility is set once when the row is created; recycled rows keep whatever
            // visibility they already have.
            catrowviewholder.nameText.setVisibility(View.VISIBLE);
            catrowviewholder.imsiText.setVisibility(View.VISIBLE);
            catrowviewholder.dateText.setVisibility(View.VISIBLE);
            catrowviewholder.statusText.setVisibility(View.VISIBLE);
            aview.setTag(catrowviewholder);
        } else {
            catrowviewholder = (RetailerRowViewHolder)aview.getTag();
        }
        // For a null item nothing is written, so a recycled row keeps the texts from the item it
        // showed before.
        if (customer != null)
        {
            catrowviewholder.nameText.setText(customer.getCode());
            catrowviewholder.imsiText.setText((new StringBuilder("IMSI : ")).append(customer.getSummary()).toString());
            TextView textview = catrowviewholder.dateText;
            // The date text is the logged time run through the shared printer's date formatter,
            // prefixed with "Date : ".
            StringBuilder stringbuilder = (new StringBuilder("Date : ")).append(ReceiptPrinter.getInstance().formatDate(retailer, customer.getLoggedTime()));
            textview.setText(stringbuilder.toString());
        }
		return aview;
    }
	
	final MnpSIMSaleOfARetailer retailer;
}
