/*
 * Renders each CoмmoditiesItem of ChooseCommodityScreen as a row with a stock marker, name, stock,
 * rate, active promo and an optional MRP or service label. getView reads ReceiptPrinter settings
 * 16649, 12552 and 8478 and the item's active promo to decide what each field shows.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CommodityListAdapter2 extends ArrayAdapter<CommoditiesItem> {
	final ChooseCommodityScreen screen;

	public CommodityListAdapter2(
			ChooseCommodityScreen owner,
			Context context,
			int textViewResourceId, ArrayList<CommoditiesItem> objects) {
		super(context, textViewResourceId, objects);
		screen = owner;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Rows are recycled through convertView, so each text field below is set on every call and
		// a reused row keeps none of the old item's text.
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) screen
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.list_category_row_with_right_image, null);
		}
		CommoditiesItem entry = getItem(position);
		if (entry != null) {
			// A sort index of 1 gives green before any stock test; otherwise, with setting 16649
			// at 10, volume 0 is red, 4.5 is yellow and 10 is green.
			ImageButton rightImage = (ImageButton) view
					.findViewById(R.id.ImageArrow);
			// stock indicator: red when empty, yellow below the threshold in setting 16649
			if (entry.getSortIndex() == 1)
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.green));
			else if (entry.getVolume() <= 0.0F)
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.red));
			else if (entry.getVolume() > 0.0F
					&& entry.getVolume() < Integer.parseInt(ReceiptPrinter.getInstance()
							.getSetting(screen, 16649)))
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.yellow));
			else
				rightImage.setImageDrawable(screen.getResources().getDrawable(
						R.drawable.green));
			TextView tt = (TextView) view.findViewById(R.id.CatName);
			tt.setVisibility(View.VISIBLE);
			// A non-null promo name adds a "* " prefix to the name and fills the LocalName field;
			// null leaves LocalName empty.
			String promoName = ReceiptPrinter.getInstance()
					.queryActivePromoName(entry.getName());
			// The long description appears in brackets only when setting 12552 is true and it is
			// not blank, giving "Rice(Basmati)" for name Rice and description Basmati.
			if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12552))
					|| entry.getLongDescription().trim().length() <= 0) {
				if (promoName != null)
					tt.setText("* " + entry.getCategoryName());
				else
					tt.setText(entry.getCategoryName());
			} else if (promoName != null)
				tt.setText("* " + entry.getCategoryName() + "("
						+ entry.getLongDescription() + ")");
			else
				tt.setText(entry.getCategoryName() + "("
						+ entry.getLongDescription() + ")");
			TextView spaceTt = (TextView) view.findViewById(R.id.Space);
			spaceTt.setVisibility(View.VISIBLE);
			tt = (TextView) view.findViewById(R.id.GoodsCode);
			tt.setVisibility(View.VISIBLE);
			// When present, the description follows the volume, e.g. "Stock : 12.0 kg".
			if (entry.getDescription() != null)
				tt.setText("Stock : " + entry.getVolume() + " "
						+ entry.getDescription());
			else
				tt.setText("Stock : " + entry.getVolume());
			tt = (TextView) view.findViewById(R.id.Company);
			tt.setVisibility(View.VISIBLE);
			// The rate shown comes from getWeight, formatted by formatAmount.
			tt.setText("Rate : "
					+ ReceiptPrinter.getInstance().formatAmount(screen,
							entry.getWeight()));
			tt = (TextView) view.findViewById(R.id.LocalName);
			tt.setVisibility(View.VISIBLE);
			tt.setText(promoName);
			tt = (TextView) view.findViewById(R.id.DuePayableToClient);
			// MRP from getCommission shows only with setting 8478 true and sort index 0; sort
			// index 1 shows "Service Item"; any other case hides the field.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8478)) && entry.getSortIndex() == 0) {
					tt.setText("MRP: "
						+ ReceiptPrinter.getInstance().formatAmount(screen,
								entry.getCommission()));
				tt.setVisibility(View.VISIBLE);
			} else if (entry.getSortIndex() == 1) {
				tt.setText("Service Item");
				tt.setVisibility(View.VISIBLE);
			} else {
				tt.setText("");
				tt.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
