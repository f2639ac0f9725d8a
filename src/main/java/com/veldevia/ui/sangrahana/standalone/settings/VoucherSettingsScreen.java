/*
 * List screen showing four voucher setting records that ReceiptPrinter fetches by fixed IDs.
 * Tapping a row opens VoucherSettingDetailScreen for that record. The records are loaded in
 * onCreate and again in onRestart, so coming back to this screen rebuilds the list from the
 * current records. The bottom bar offers More, handled by VoucherHelpClickListener, and Back,
 * which finishes the screen through ActivityFinishListener2.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.activity.TycoonListActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class VoucherSettingsScreen extends TycoonListActivity {

	private VoucherSettingAdapter adapter;
	private ArrayList items;
	private ProductRecord firstItem;
	private ProductRecord secondItem;
	private ProductRecord thirdItem;
	private ProductRecord fourthItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int resType = Integer.parseInt(getResources().getString(R.string.res_type));
		// Value 1 of res_type uses the in-layout banner with no window title; any other value
		// hides the banner and uses the window title.
		if(resType==1) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}		
		setContentView(R.layout.voucher_setting_form);

		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		if(printer.isSpecialPlan(this)) {
			printer = ReceiptPrinter.getInstance();
			printer.setupDefaults();
		}

		LinearLayout banner = (LinearLayout) findViewById(R.id.settings_message_bar);

		if(resType==1) {
			ReceiptPrinter printer2 = ReceiptPrinter.getInstance();
			View messageView2 = printer2.createIconMessageView(
					this, -1, "Voucher Settings", null);
			banner.addView(messageView2,
					new LinearLayout.LayoutParams(	
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT) );
		} else {
			banner.setVisibility(View.GONE);
			this.setTitle("Voucher Settings");
		}

		LinearLayout subBanner = (LinearLayout) findViewById(R.id.bottom_button_bar);

		printer = ReceiptPrinter.getInstance();
		// More and Back take the outer slots of the three-button bar, and the middle slot has no
		// label and no listener.
		View buttonBar = printer.createThreeButtonBar(this, 
				1, -1, 1, "More", null, "Back",
				new VoucherHelpClickListener(this, (byte) 0), 
				null, new ActivityFinishListener2(this));
		subBanner.addView(buttonBar,
				new LinearLayout.LayoutParams(	
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT) );

		loadSettings();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		super.onListItemClick(l, v, position, id);
		
		// The tapped row's record comes from the adapter, and its quantity value is what gets
		// passed as the ID extra.
		ProductRecord clickedItem = (ProductRecord) l.getItemAtPosition(position);
		Intent startIntent = new Intent(this, 
				VoucherSettingDetailScreen.class);
		startIntent.putExtra("ID", clickedItem.getQuantity());
		this.startActivity(startIntent);
		
	}
	
	/**
	 * Each record is fetched with its own lookup. The list order 4099, 4097, 4098, 4101 differs
	 * from the fetch order, and that list order is the row order shown.
	 */
	private void loadSettings() {
		ReceiptPrinter printer = ReceiptPrinter.getInstance();
		firstItem = printer.getItemById(this, 4099);
		printer = ReceiptPrinter.getInstance();
		secondItem = printer.getItemById(this, 4098);
		printer = ReceiptPrinter.getInstance();
		thirdItem = printer.getItemById(this, 4097);
		printer = ReceiptPrinter.getInstance();
		fourthItem = printer.getItemById(this, 4101);
		
		items = new ArrayList();
		items.add(firstItem);
		items.add(thirdItem);
		items.add(secondItem);
		items.add(fourthItem);
		
		// A new adapter is built on every load instead of updating the old one, so the rows always
		// match the records just fetched.
		adapter = new VoucherSettingAdapter(this, this, items);
		setListAdapter(adapter);		
	}
	
	@Override
	public void onBackPressed() {
		// Only the default behaviour runs, which finishes this activity.
		super.onBackPressed();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs when this stopped activity comes back into view, e.g. after the detail
		// screen closes, so the rows are rebuilt from freshly fetched records.
		this.loadSettings();
	}
	
}
