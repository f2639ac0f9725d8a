/*
 * Shows one commodity's details while an order is being built, using the id passed in the
 * COMMODITY_ID extra. onCreate sets up the header, a Back bar and an optional trial banner, then
 * calls loadDetails. onRestart calls loadDetails again so values are re-read after the screen
 * comes back to the front. loadDetails shows the first commodity row and the first tax row and
 * formats prices through ReceiptPrinter. It shows purchase price and markup only for one pair of
 * resource flags and wires the promo button to the promotions found.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.items.ItemDetails;
import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Display details of an article
 */
public class CommodityDetailsWhileOrdering extends TycoonActivity {
	
	/**
	 * Set from the intent in onCreate and used as the key for every lookup in loadDetails.
	 */
	private String commodityId;
	ArrayList commodityItems = null;
	private LinearLayout taxLayout;
	ProductInfo mpromo;
	
	/** Called when the activity is first created. */
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so this check sits above it; the
        // same flag is read again for the header.
        if(Integer.parseInt(this.getResources().getString(R.string.layoutFlag))==1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
		}
        setContentView(R.layout.item_details);
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.isSpecialPlan(this)) {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.setupDefaults();
		}
        
        Bundle extras = getIntent().getExtras();
        
        LinearLayout headerLayout =  (LinearLayout) this.findViewById(R.id.titleLayout);
        if(Integer.parseInt(this.getResources().getString(R.string.layoutFlag))==1) {
		      ReceiptPrinter.getInstance();
			  View messageView = ReceiptPrinter.createIconMessageView(this, R.drawable.ic_sangrahana, "Commodity Detail", new ActivityFinishListener2(this));	       	 
		      LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		      headerLayout.addView(messageView,headerLayoutParams);
        }
		else {
			headerLayout.setVisibility(View.GONE);
			setTitle("Commodity Detail");
		}
        LinearLayout buttonsLayout =  (LinearLayout) this.findViewById(R.id.buttonsLayout);
        ReceiptPrinter.getInstance();
        View buttonsView = ReceiptPrinter.createThreeButtonBar(this, -1, 1, -1, null, "Back", null, null, new ButtonBarClickHandler(), null);
        LayoutParams buttonsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);       
        buttonsLayout.addView(buttonsView,buttonsLayoutParams);       
		ReceiptPrinter.getInstance();
		// The trial banner is shown only while isTrialMode reports true.
		if(ReceiptPrinter.isTrialMode(CommodityDetailsWhileOrdering.this)) {
			LinearLayout trialLayout = (LinearLayout) this.findViewById(R.id.trialLayout);
			trialLayout.setVisibility(View.VISIBLE);
		}
        // Read after the views are built, just before loadDetails needs it.
        commodityId = extras.getString("COMMODITY_ID");
        loadDetails();
        
	}
    
    private void loadDetails() {
        TextView categoryTextView = (TextView) findViewById(R.id.categoryTextView);
        TextView unitPriceTextView = (TextView) findViewById(R.id.unitPriceTextView);
        TextView descriptionTextView = (TextView) findViewById(R.id.descriptionTextView);
        TextView sizeLabel = (TextView) findViewById(R.id.sizeLabel);
        TextView titleTextView = (TextView) findViewById(R.id.TitleTextView);
        TextView idLabel = (TextView)findViewById(R.id.itemNoLabel);
        TextView unitsTextView = (TextView) findViewById(R.id.unitsTextView);
        TextView promoTextView = (TextView) findViewById(R.id.promoTextView);
        TextView discountPriceTextView = (TextView) findViewById(R.id.discountPriceTextView);
        TextView markupPriceTextView = (TextView) findViewById(R.id.markupPriceTextView);
        LinearLayout discoutLayout = (LinearLayout) findViewById(R.id.discountLayout);
        LinearLayout markupLayout = (LinearLayout) findViewById(R.id.markupLayout);
        Button visitPromoButton = (Button) findViewById(R.id.promoButton);
        taxLayout=(LinearLayout)findViewById(R.id.TaxLayout); 
        ArrayList taxlist=null;
		String [] columns = new String [] {"TAX_NAME","TAX_PERCENTAGE"};
		try {
			ReceiptPrinter.getInstance();
			// Commodity rows come from getNonPromoCommoditiesForCategory keyed by the commodity
			// id, and tax rows from query 30 filtered on the quoted COMMODITY_ID.
			commodityItems = ReceiptPrinter.getNonPromoCommoditiesForCategory(commodityId);
			ReceiptPrinter.getInstance();
			taxlist= DataManager.getInstance().getDatabase().queryRecords(this, 30, columns,"COMMODITY_ID = " + ReceiptPrinter.quote(commodityId) ,null, null);
		} catch (Exception e) {
			e.printStackTrace();
			// After a failure taxlist is null, and commodityItems may still be null, so the screen
			// closes instead of reading them below.
			taxlist = null;
			finish();
			return;
		} 
        // Both lists must hold at least one row, because only index 0 of each is read.
        CommoditiesItem commoditesItem = (CommoditiesItem) commodityItems.get(0);
        categoryTextView.setText(commoditesItem.getCategoryName());
		ReceiptPrinter.getInstance();
		// The unit price label shows getWeight formatted as currency.
		unitPriceTextView.setText(""+ReceiptPrinter.formatCurrency(this,commoditesItem.getWeight()));
        descriptionTextView.setText(commoditesItem.getDescription());
        ReceiptPrinter.getInstance();
        // The size label combines the first tax row's getSize and getWeight through
        // formatWithPercent.
        sizeLabel.setText(ReceiptPrinter.formatWithPercent(((ItemDetails)taxlist.get(0)).getSize(),((ItemDetails)taxlist.get(0)).getWeight()));
        titleTextView.setText(commoditesItem.getCategoryName());
        // Purchase price and markup appear only when priceFlag is "1" and stockFlag is "0", and
        // any other pair hides both rows; markup is shown as its raw value, not as currency.
        if(getApplication().getString(R.string.priceFlag).equals("1") && getApplication().getString(R.string.stockFlag).equals("0")) {
		    ReceiptPrinter.getInstance();
		    String Discountprice=""+ReceiptPrinter.formatCurrency(this,commoditesItem.getPurchasePrice());
	        discountPriceTextView.setText(new StringBuilder(Discountprice).toString());
			String MarkupPrice=""+commoditesItem.getMarkup();
	        markupPriceTextView.setText(new StringBuilder(MarkupPrice).toString());
        }else {
        	discoutLayout.setVisibility(View.GONE);
        	markupLayout.setVisibility(View.GONE);
        }
        // getUnitIndex indexes the invountaryUnits string array, so it must lie within that
        // array's bounds.
        unitsTextView.setText(this.getResources().getStringArray(R.array.invountaryUnits)[commoditesItem.getUnitIndex()]);
		ReceiptPrinter.getInstance();
		// The id label shows getCategoryName applied to the item's SKU.
		idLabel.setText(ReceiptPrinter.getCategoryName(this,commoditesItem.getSku()));
		ReceiptPrinter.getInstance();
		final ArrayList promolist=ReceiptPrinter.queryPromotionsByCommodity(commodityId);
		// Only the first promotion is used, both for the label and for the promo button.
		if ((promolist != null)&&(promolist.size())!= 0) {
			mpromo = (ProductInfo)promolist.get(0);
		}
		// If this run finds no promotions, mpromo keeps any value from an earlier loadDetails run,
		// but the label still shows None.
		if ((promolist != null)&&(promolist.size())!= 0){
			promoTextView.setText(mpromo.getItemName());
		}else {
			promoTextView.setText("None");
		}
		// Amount, Volume and ValueBased promos open the discount screen, others the offer screen.
		visitPromoButton.setOnClickListener(new PromoClickListener(this, promolist));
	}
    
    /**
     * Closes the screen from the Back bar.
     */
    private class ButtonBarClickHandler implements View.OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}  
	 /**
	  * Re-reads every field once the activity returns from being stopped, repeating the commodity,
	  * tax and promotion lookups.
	  */
	 @Override
		protected void onRestart() {
			super.onRestart();
			loadDetails();
		}

}
