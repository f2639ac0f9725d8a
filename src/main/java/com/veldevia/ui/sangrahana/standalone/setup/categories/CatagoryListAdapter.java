/*
 * Builds each row of the categories list from a CatagoryItem: the label and code, a type line
 * chosen by the item's position value, a count of records returned by one query on the category
 * code, and a tax line formatted from the first record of a second query on the same code. Rows
 * are reused through the convertView argument. All database work runs inside getView, so every row
 * that is drawn triggers two queries.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

final class CatagoryListAdapter extends ArrayAdapter {
	final Catagories catagories;

	public CatagoryListAdapter(Catagories catagories, Context context, int resource, List items) {
		super(context, resource, items);
		this.catagories = catagories;
	}

	public final View getView(int position, View con, ViewGroup parent) {
		View v = con;
		// A new row is inflated only when the list passes in no recycled view.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) catagories.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.catagory_simple_row_view, null);
		}
		TextView labelView = (TextView) v.findViewById(R.id.c_label_view);
		TextView commoditiesView = (TextView) v.findViewById(R.id.c_codities_view);
		TextView taxView = (TextView) v.findViewById(R.id.c_des_tax);
		TextView taxCatagoryView = (TextView) v.findViewById(R.id.c_tax_catagory_view);
		TextView descriptionView = (TextView) v.findViewById(R.id.c_code_view);
		TextView categoryVisibleView = (TextView) v.findViewById(R.id.c_des_commodity);
		// Visibility is set again on every bind, for new and recycled rows alike.
		labelView.setVisibility(TextView.VISIBLE);
		commoditiesView.setVisibility(TextView.VISIBLE);
		taxCatagoryView.setVisibility(TextView.VISIBLE);
		taxView.setVisibility(TextView.VISIBLE);
		categoryVisibleView.setVisibility(TextView.VISIBLE);
		try {

			CatagoryItem item = (CatagoryItem) this.getItem(position);
			labelView.setText("" + item.getLabel());
			descriptionView.setText(item.getCode());

			// Only the values 0 and 1 set the type text; for any other value the line keeps
			// whatever text it already had, which on a recycled row is an earlier item's type.
			switch (item.getPosition()) {
			case 0:
				categoryVisibleView.setText("Type : Sales");
				break;
			case 1:
				categoryVisibleView.setText("Type : Service");
				break;
			}

			CursorItemReader dm = CursorItemReader.getInstance();

			// Both queries filter on the category code as quoted by ReceiptPrinter; the first
			// result is used only for its size, the second only for its first element.
			ArrayList commodities = dm.queryRecords(catagories, 12, null,
					new StringBuilder().append("CATEGORY_ID = ").append(ReceiptPrinter.getInstance().quote(item.getCode())).toString(), null, null);
			ArrayList commodityItems = CursorItemReader.getInstance().queryRecords(catagories, 32, null,
					"CATEGORY_ID = " + ReceiptPrinter.getInstance().quote(item.getCode()), null, null);

			// A null result is displayed as a count of 0.
			if (commodities == null) {
				commoditiesView.setText("Cmdtys : 0");
			} else {
				commoditiesView.setText("Cmdtys : " + commodities.size());
			}
			// The tax text is "Tax: " followed by ReceiptPrinter's percent format of the first
			// record's getSize and getWeight values; a null or empty result clears the line.
			if (commodityItems != null && commodityItems.size() > 0) {
				taxView.setText("Tax: "
						+ ReceiptPrinter.getInstance().formatWithPercent(((ItemDetails) commodityItems.get(0)).getSize(),
								((ItemDetails) commodityItems.get(0)).getWeight()));
			} else {
				taxView.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}
}
