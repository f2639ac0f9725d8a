/*
 * Shows the details of one commodity, picked by the "COMMODITY_ID" string extra, while a bill is
 * being made. onCreate sets up the header, a Back bar and the trial notice, stores the id and
 * calls loadDetails. loadDetails reads the commodity record, a per-commodity row set from the
 * database and the commodity's promotions, then writes them into the text views. onRestart calls
 * loadDetails again, so each return to the screen re-reads the data and overwrites the views.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * commodities and taxItem are refilled by each loadDetails call. taxItem keeps its old value when
 * a later load finds no promotions, but it is read only when promotions exist.
 */
public class CommodityDetailsWhileBilling extends TycoonActivity {
	ArrayList commodities = null;
	private String commodityId;
	private LinearLayout taxLayout;
	ProductInfo taxItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws. The title is
		// dropped only when the icon header will replace it.
		if (Integer.parseInt(getResources().getString(R.string.is_actionbar_enabled_key)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.product_details_while_billing);

		if (ReceiptPrinter.getInstance().isSpecialPlan(CommodityDetailsWhileBilling.this)) {
			ReceiptPrinter.getInstance().setupDefaults();
		}

		// The intent must carry extras that include COMMODITY_ID; without extras, b is null and
		// the getString call below throws.
		Bundle b = getIntent().getExtras();

		LinearLayout messageLayout = (LinearLayout) findViewById(R.id.messageLayout);
		if (Integer.parseInt(getResources().getString(R.string.is_actionbar_enabled_key)) == 1) {
			messageLayout.addView(ReceiptPrinter.getInstance().createIconMessageView(
					CommodityDetailsWhileBilling.this, R.drawable.ic_launcher_tycoon, "Commodity Detail",
					new ActivityFinishListener2(this)), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
		} else {
			messageLayout.setVisibility(View.GONE);
			setTitle("Commodity Detail");
		}

		LinearLayout controlButtonLayout = (LinearLayout) findViewById(R.id.controlButtonLayout);
		controlButtonLayout.addView(ReceiptPrinter.getInstance().createThreeButtonBar(this, -1, 1, -1, null, "Back",
				null, null, new BillingCloseClickListener(this), null), new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		if (ReceiptPrinter.getInstance().isTrialMode(CommodityDetailsWhileBilling.this)) {
			LinearLayout trialInfoLayout = (LinearLayout) findViewById(R.id.trialInfoLayout);
			trialInfoLayout.setVisibility(View.VISIBLE);
		}
		// loadDetails reads the id from this field, both on this first call and later from
		// onRestart.
		commodityId = b.getString("COMMODITY_ID");
		loadDetails();
	}

	private void loadDetails() {
		TextView commodityCategory = (TextView) findViewById(R.id.category);
		TextView commodityPriceTextView = (TextView) findViewById(R.id.price);
		TextView commodityDescriptionTextView = (TextView) findViewById(R.id.description);

		TextView commodityShortCodeWeight = (TextView) findViewById(R.id.unit);

		TextView commodityTaxTextView = (TextView) findViewById(R.id.taxfortypes);
		TextView commodityNameTextView = (TextView) findViewById(R.id.name);
		TextView commodityUnit = (TextView) findViewById(R.id.unitofcommodity);
		TextView commodityShortCodeTextView = (TextView) findViewById(R.id.shortcode);
		// These two layouts serve as the discount and markup headers and are hidden together below
		// when discounts are off.
		LinearLayout discountHead = (LinearLayout) findViewById(R.id.hiddeniflimitedaddbuttonLayout);
		LinearLayout markupHead = (LinearLayout) findViewById(R.id.hiddeniflimitedscanbuttonLayout);

		TextView commodityDiscountTextView = (TextView) findViewById(R.id.itemdetailscommoditydiscount);
		TextView commodityMarkUpTextView = (TextView) findViewById(R.id.itemdetailscommoditymarkup);
		Button promoButton = (Button) findViewById(R.id.viewpromotionsbutton);
		taxLayout = (LinearLayout) findViewById(R.id.taxtypeslayout);

		String[] columnsToRead = { "TAX_NAME", "TAX_PERCENTAGE" };
		ArrayList promoItems = null;

		// Exceptions from either lookup are only printed; a list left null then makes the get(0)
		// calls below throw.
		try {
			commodities = ReceiptPrinter.getInstance().getNonPromoCommoditiesForCategory(commodityId);
			promoItems = DataManager.getInstance().getDatabase()
					.queryRecords(CommodityDetailsWhileBilling.this, 30, columnsToRead,
							"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(commodityId), null, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The first record is taken as the commodity; an empty list throws
		// IndexOutOfBoundsException.
		CommoditiesItem cc = (CommoditiesItem) commodities.get(0);

		String cCategory = cc.getCategoryName();
		commodityCategory.setText(cCategory);

		String cPrice = ReceiptPrinter.getInstance().formatCurrency(CommodityDetailsWhileBilling.this,
				cc.getWeight());
		commodityPriceTextView.setText("" + cPrice);

		String cDescription = cc.getDescription();
		commodityDescriptionTextView.setText(cDescription);

		// Only the first row of the per-commodity query is used, passing its size and weight to
		// formatWithPercent, so that query must return at least one row.
		String cSize = ReceiptPrinter.getInstance().formatWithPercent(((ItemDetails) promoItems.get(0)).getSize(),
				((ItemDetails) promoItems.get(0)).getWeight());
		commodityShortCodeWeight.setText(cSize);

		String cName = cc.getName();
		commodityNameTextView.setText(cName);

		// Discount and markup are shown only when the discount flag is "1" and the limited-version
		// flag is "0". Any other pair of values hides both headers.
		if (getApplication().getString(R.string.is_discount_param_enable_key).equals("1")
				&& getApplication().getString(R.string.is_android_limitedversion_enable_key).equals("0")) {
			String cDiscount = String.valueOf(ReceiptPrinter.getInstance().formatAmount(
					CommodityDetailsWhileBilling.this, cc.getDiscount()));
			commodityDiscountTextView.setText(cDiscount);

			String cMarkup = String.valueOf(cc.getMarkup());
			commodityMarkUpTextView.setText(cMarkup);
		} else {
			discountHead.setVisibility(View.GONE);
			markupHead.setVisibility(View.GONE);

		}

		// getUnitCount is used as an index into the groups string array, so it must lie between 0
		// and the array length minus one.
		String cUnits = getResources().getStringArray(R.array.groups)[cc.getUnitCount()];
		commodityUnit.setText(cUnits);

		// The sku is passed to getCategoryName, and the result fills the short code field.
		String cShortCode = ReceiptPrinter.getInstance().getCategoryName(CommodityDetailsWhileBilling.this,
				cc.getSku());
		commodityShortCodeTextView.setText(cShortCode);

		ArrayList commodityPromotions = ReceiptPrinter.getInstance().queryPromotionsByCommodity(commodityId);
		// The first promotion's item name fills the tax field; with a null or empty promotion list
		// the field reads "None".
		if (commodityPromotions != null && commodityPromotions.size() > 0) {
			taxItem = (ProductInfo) commodityPromotions.get(0);
		}

		if (commodityPromotions != null && commodityPromotions.size() > 0) {
			commodityTaxTextView.setText(taxItem.getItemName());
		} else {
			commodityTaxTextView.setText("None");

		}
		// The listener receives the promotion list as it is, which may be null or empty.
		promoButton.setOnClickListener(new PromoClickListener(this, commodityPromotions));

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// onRestart runs when the activity returns after being stopped, so the views are re-read
		// each time the screen comes back to the foreground.
		loadDetails();
	}
}
