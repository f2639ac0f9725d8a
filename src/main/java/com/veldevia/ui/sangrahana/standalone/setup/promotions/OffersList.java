/*
 * List screen for offer promotions. loadOffers reads table 33 rows whose PROMO_TYPE is "Free" and
 * wraps them in an OffersListAdapter. onRestart runs it again, so the list picks up changes made
 * while the screen was away. Tapping a row opens OfferDetails with the row's item code as
 * PROMO_ID, and long presses go to OfferLongClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class OffersList extends TycoonListActivity {

	private ArrayList<ProductInfo> offers;
	private OffersListAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView, which is why the plan check comes
		// first. A plan string that is not numeric throws NumberFormatException here.
		if (Integer.parseInt(getResources().getString(R.string.plan)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		setContentView(R.layout.promotions_scheme_page);
		
		if (ReceiptPrinter.getInstance().isSpecialPlan(this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}
		
		((LinearLayout) findViewById (R.id.bottom_three_bar))
		.setVisibility(View.GONE);
		
		final LinearLayout layout = (LinearLayout) findViewById (R.id.footer);
		// When isOptionOneEnabled is true the footer has only Back. Otherwise it also gets a More
		// button wired to AddOptionsClickListener.
		layout.addView(ReceiptPrinter.getInstance().isOptionOneEnabled(this) ? ReceiptPrinter.getInstance().createThreeButtonBar(
				this, -1, -1, 1, null, null, "Back", null, null,
				new ActivityFinishListener2(this))
				: ReceiptPrinter.getInstance().createThreeButtonBar(
						this, 1, -1, 1, "More", null, "Back",
						new AddOptionsClickListener(this, (byte) 0), null,
						new ActivityFinishListener2(this)
						),
				new LinearLayout.LayoutParams (
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		
		final ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemLongClickListener(new OfferLongClickListener(this));
		
		loadOffers();
	}
	
	final void loadOffers () {
		try {
			// On an exception, offers keeps its previous value, which is null on the first load.
			offers = DataManager.getInstance().getDatabase().queryRecords(this, 33, null, "PROMO_TYPE = " + ReceiptPrinter.getInstance().quote("Free"), null, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A null result becomes an empty list so the adapter always gets a list. The toast text
		// depends only on the offer_off string resource being "1".
		if (offers == null) {
			if (getString(R.string.offer_off).equals("1")) {
				ReceiptPrinter.getInstance().showLongToast(this, "Offers feature is disabled for now.");
				offers = new ArrayList<ProductInfo>();
			} else {
				ReceiptPrinter.getInstance().showLongToast(this, "Use \"More\" option below to add new.");
				offers = new ArrayList<ProductInfo>();
			}
		}

		// A new adapter is built on every load instead of refreshing the old one.
		adapter = new OffersListAdapter(this, this, offers);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		ProductInfo promotion = (ProductInfo) l.getItemAtPosition(position);
		
		Intent intent = new Intent(this, OfferDetails.class);
		// The row's item code travels in the PROMO_ID extra, the same key
		// OfferDetailsFromCommodity reads.
		intent.putExtra("PROMO_ID", promotion.getItemCode());
		startActivity(intent);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloading here makes adds and deletes done on other screens appear on return.
		loadOffers();
	}
}
