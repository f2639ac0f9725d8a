/*
 * Supplies the list rows for receipts recorded against a bill. Each row shows an OrderRecord's
 * kind, its time, its rate as an amount, and a status icon. getView reuses a recycled row or
 * inflates a new one. It then queries table 17 for records of type 1 whose transaction id matches
 * the record's quoted code, and picks the icon from the first result. The ReceiptsAgainstBillList
 * activity is kept so that inflating, drawable lookup and ReceiptPrinter formatting all run
 * through it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.OrderRecord;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillReceiptsAdapter extends ArrayAdapter {
	final ReceiptsAgainstBillList activity;

	public BillReceiptsAdapter(ReceiptsAgainstBillList activity, Context context,
								  ArrayList list) {
		super(context, R.layout.transaction_list_item, list);
		this.activity = activity; 
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// The row is inflated with a null parent, so the layout's root layout params are not
			// resolved against the list.
			view = ((LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
							R.layout.common_list_item, null);
		}

		// getItem returns the raw list element, which is cast here. A null element leaves the view
		// exactly as it was.
		OrderRecord record = (OrderRecord) getItem(position);
		if (record != null) {
			ImageButton statusImageButton = (ImageButton) view.findViewById(R.id.check_button);

			TextView textView = (TextView) view.findViewById(R.id.bottom_text_one);
			// Rows reuse convertView, so each field is made visible and
			// refilled on every call.
			textView.setVisibility(View.VISIBLE);
			textView.setText(record.getKind());
			
			
			textView = (TextView) view.findViewById(R.id.top_text_middle);
			textView.setVisibility(View.VISIBLE);
			
			textView = (TextView) view.findViewById(R.id.bottom_text_two);
			textView.setVisibility(View.VISIBLE);
			textView.setText(ReceiptPrinter.getInstance().formatTimeOnly(activity, record.getTimestamp()));
			
			textView = (TextView) view.findViewById(R.id.top_text_two);
			textView.setVisibility(View.VISIBLE);
			textView.setText("Amt : " + ReceiptPrinter.getInstance().formatCurrency(activity, record.getRate()));
			
			ArrayList items = null;
			try{
				// The query runs on every getView call, once per displayed row. The code is passed
				// through quote before it is joined into the WHERE text.
				items = DataManager.getInstance().getDatabase().queryRecords(activity, 
						17, null,
						"TYPE=1 AND TRANSACTION_ID=" +ReceiptPrinter.getInstance().quote(record.getCode()), null, null);
			}catch(DbException e){
				// On a query failure the trace is printed, items stays null and the icon is not
				// touched.
				e.printStackTrace();
			}
			// The status icon follows the state of the bill's first sync record
			if(items != null && !items.isEmpty()){
				// The labels are matched exactly and case-sensitively: "Cancelled" gives alert,
				// "Pending" gives hide, and any other label gives allow.
				if(((OrderFormSettings)items.get(0)).getExecuteLabel().equals("Cancelled")){
					statusImageButton.setImageDrawable(activity.getResources().
							getDrawable(R.drawable.alert));
				} else if(((OrderFormSettings)items.get(0)).getExecuteLabel().equals("Pending")){
					statusImageButton.setImageDrawable(activity.getResources().
							getDrawable(R.drawable.hide));
				} else{
					statusImageButton.setImageDrawable(activity.getResources().
							getDrawable(R.drawable.allow));
				}
			}
		}
		return view;
	}
}
