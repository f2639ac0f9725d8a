/*
 * Lists discount promotions: records from query kind 33 whose PROMO_TYPE is not "Free", shown
 * through a DiscountsAdapter. Tapping a row opens DiscountDetails with that row's item code as
 * PROMO_ID, and a long press goes to DiscountLongClickListener. onRestart reloads the list and
 * sets a new adapter. The bottom bar offers More and Back, or only Back when isOptionOneEnabled is
 * true.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DiscountsList extends TycoonListActivity {

	/**
	 * Rows backing the adapter. After loadPromos this is never null, because a null result becomes
	 * an empty list.
	 */
	private ArrayList promos;
	private DiscountsAdapter adapter;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myspinlist);
        
        // Re-initialise the shared helper if required
        ReceiptPrinter.getInstance();
        if(ReceiptPrinter.isSpecialPlan(this)){
        	ReceiptPrinter.getInstance();
        	ReceiptPrinter.setupDefaults();
        }
        
        // Hide the top section
        LinearLayout topSection = (LinearLayout) findViewById(R.id.topLayout);
        topSection.setVisibility(View.GONE);
        
        LinearLayout bottomSection = (LinearLayout) findViewById(R.id.bottomLayout);
    	View buttonSave = null;
    	ReceiptPrinter.getInstance();
		if(ReceiptPrinter.isOptionOneEnabled(this)){
			ReceiptPrinter.getInstance();
			buttonSave = ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new ActivityFinishListener2(this));
		} else {
			ReceiptPrinter.getInstance();
			// More is handled by MoreOptionsListener and Back finishes through
			// ActivityFinishListener2.
			buttonSave = ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "More", null, "Back", new MoreOptionsListener(this), null, new ActivityFinishListener2(this));
		}
		bottomSection.addView(buttonSave, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
        ListView list = (ListView) findViewById(android.R.id.list);
		list.setOnItemLongClickListener(new DiscountLongClickListener(this));
		
        loadPromos();
    }
	
	final void loadPromos(){
		// Retrieve Data from DB
		try{
			CursorItemReader mCir = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			// Rows whose PROMO_TYPE equals "Free" are excluded; the quoted value comes from
			// ReceiptPrinter.quote.
			promos = mCir.queryRecords(this, 33, null, "PROMO_TYPE <> "+ReceiptPrinter.quote("Free"), null, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// A null result, from an exception or a query returning none, shows one of two toasts
		// depending on whether R.string.lockout equals "1". It is then replaced by an empty list
		// so the adapter always receives a list.
		if (promos == null){
			String onHold = (String)this.getString(R.string.lockout);
			if(onHold.equals("1")){
				// On Hold
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this, "Discounts feature is disabled for now.");
				promos = new ArrayList();
			} else {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(this, "Use \"More\" option below to add new.");
				promos = new ArrayList();
			}
		}
		
		// A new adapter is built on every load, so a reload replaces the rows instead of appending
		// to them.
		adapter = new DiscountsAdapter(this, this, this.promos);
		setListAdapter(adapter);		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
		ListView list = (ListView) l;
		
		// The item at the tapped position is cast to ProductInfo, and its item code is passed on
		// as the promotion id.
		ProductInfo promoInfo = (ProductInfo) list.getItemAtPosition(position);
		Intent i = new Intent(this, DiscountDetails.class);
		i.putExtra("PROMO_ID", promoInfo.getItemCode());
    	startActivity(i);
    }
	
	
	@Override
	protected void onRestart() {
		// Reloading on restart shows promotions added or changed while this activity was stopped.
		super.onRestart();
		loadPromos();
	}
	
}
