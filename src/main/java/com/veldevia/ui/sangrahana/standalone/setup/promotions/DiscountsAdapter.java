/*
 * Builds each row of the discount list from a ProductInfo. A row holds an icon chosen from the
 * active flag and the created and updated times, the name, and a term line read from table 34 for
 * that row. Android may pass in a recycled row view, so the code sets the texts and icon again on
 * each call rather than relying on what the view held.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class DiscountsAdapter extends ArrayAdapter<ProductInfo> {
	/**
	 * The activity supplies the inflater, resources and database context, while the context passed
	 * to super is kept apart by ArrayAdapter.
	 */
	final DiscountsList activity;

	public DiscountsAdapter(DiscountsList activity, Context context, ArrayList<ProductInfo> promoSchemeList) {
		super(context, R.layout.discounts_list_item, promoSchemeList);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflation happens only when no recycled view is given. With a null parent, the
			// layout params of the XML root are not applied.
			convertView = inflater.inflate(R.layout.discounts_list_item, null);
		}

		ProductInfo promoScheme = (ProductInfo) getItem(position);
		// A null item returns the view as inflated or recycled, with its old contents.
		if (promoScheme != null) {
			TextView tv;

			ImageButton btnImage = (ImageButton) convertView.findViewById(R.id.btnImage);

			// Inactive schemes outside their validity period are shown as disabled
			if (!promoScheme.isActive() && (promoScheme.getUpdatedAt() < System.currentTimeMillis() || promoScheme.getCreatedAt() > System.currentTimeMillis())) {
				btnImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.tycoon_btn_image_not_enabled));
			} else {
				btnImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.tycoon_btn_image_default));
			}

			tv = (TextView) convertView.findViewById(R.id.myTextView1);
			tv.setVisibility(View.VISIBLE);
			tv.setText(promoScheme.getItemName());

			tv = (TextView) convertView.findViewById(R.id.TextView0);
			tv.setVisibility(View.VISIBLE);

			String[] columns = {"PROMO_TERM"};
			ArrayList<ProductInfo> promotionTerm = null;
			try {
				// One query runs for each displayed row, inside getView. Only the first result's
				// unit is shown as the term.
				promotionTerm = DataManager.getInstance().getDatabase().queryRecords(
						activity, 34, columns, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promoScheme.getItemCode()), null, null);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			tv = (TextView) convertView.findViewById(R.id.TextView01);
			// On a failed or empty query the text is cleared, but the visibility stays whatever
			// the layout or the recycled view had.
			if (promotionTerm != null && !promotionTerm.isEmpty()) {
				tv.setVisibility(View.VISIBLE);
				tv.setText("Term : "+ promotionTerm.get(0).getUnit());
			} else {
				tv.setText("");
			}
		}
		return convertView;
	}

}
