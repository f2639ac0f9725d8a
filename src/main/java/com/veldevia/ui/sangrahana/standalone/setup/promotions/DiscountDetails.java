/*
 * Shows one discount promotion read-only. The promotion is chosen by the PROMO_ID extra of the
 * launching intent. onCreate builds the frame and button bar. loadDetails then fetches the
 * promotion record (query kind 33) and its criteria records (query kind 34) by that id. It fills
 * disabled text fields, non-clickable checkboxes and date buttons, and turns each criteria record
 * into an inflated promo_criteria row inside criteriaLayout. onRestart reruns loadDetails, so the
 * screen is rebuilt from the database whenever the activity returns from being stopped.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class DiscountDetails extends TycoonActivity {
	
	/**
	 * Id of the promotion on screen. It is read once in onCreate and reused by every loadDetails
	 * run for both queries.
	 */
	String promoId;
	/**
	 * Holds the criteria rows and is looked up again on each loadDetails call.
	 */
	LinearLayout criteriaLayout;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.md_base);
        
        // Re-initialise the shared helper if required
        ReceiptPrinter.getInstance();
        // When isSpecialPlan is true, setupDefaults runs before any view is built.
        if(ReceiptPrinter.isSpecialPlan(this)){
        	ReceiptPrinter.getInstance();
        	ReceiptPrinter.setupDefaults();
        }
        
        // Hide the top section
        LinearLayout topSection = (LinearLayout) findViewById(R.id.topLayout);
        topSection.setVisibility(View.GONE);
        
        LinearLayout bottomSection = (LinearLayout) findViewById(R.id.bottomLayout);
		View editButton = null;
		ReceiptPrinter.getInstance();
		// With isOptionOneEnabled the bar offers only Back. Otherwise it offers Edit, handled by
		// DiscountDetailsEditListener, plus Back.
		if(ReceiptPrinter.isOptionOneEnabled(this)){
			ReceiptPrinter.getInstance();
			editButton = ReceiptPrinter.createThreeButtonBar(this, -1, -1, 1, null, null, "Back", null, null, new ActivityFinishListener2(this));
		} else {
			ReceiptPrinter.getInstance();
			editButton = ReceiptPrinter.createThreeButtonBar(this, 1, -1, 1, "Edit", null, "Back", new DiscountDetailsEditListener(this), null, new ActivityFinishListener2(this));
		}
		bottomSection.addView(editButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        
        this.setTitle("Discount Details");
        
        // getExtras returns null for an intent without extras, so the launcher has to supply
        // PROMO_ID; DiscountsList puts it from the row's item code.
        Bundle rcd = this.getIntent().getExtras();
		promoId = rcd.getString("PROMO_ID");
		// This is the first load; every later load comes from onRestart.
		loadDetails();
    }
	
	private void loadDetails(){
		
		ArrayList promoList = null;
		
		// Retrieve Data from DB
		try{
			CursorItemReader mCir = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			// The filter value passes through ReceiptPrinter.quote before it is joined to the
			// PROMO_ID condition.
			promoList = mCir.queryRecords(this, 33, null, "PROMO_ID = "+ReceiptPrinter.quote(promoId), null, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// End of Data Retrieval
	
		ProductInfo promoInfo = (ProductInfo)promoList.get(0);
		
		// Only the first record of the promotion query is used. Every field below is filled from
		// it and shown read-only.
		TextView label_name = (TextView) findViewById(R.id.tv_edit_item_label1);
		label_name.setText("Name : ");
		
		EditText name = (EditText) findViewById(R.id.et_edit_item_name);
		name.setEnabled(false);
		// The name field shows getCost of the promotion record. A non-taxable criteria record
		// later in the loop replaces this text with its own cost.
		name.setText(""+promoInfo.getCost());
		
		LinearLayout label_all = (LinearLayout) findViewById(R.id.ll_edit_item_label_all);
		
		CheckBox checkbox_track = (CheckBox) findViewById(R.id.cb_promo_tracking);
		checkbox_track.setClickable(false);
		// The checkbox mirrors isActive, and setClickable(false) stops the user from toggling it.
		checkbox_track.setChecked(promoInfo.isActive());
		
		CheckBox checkbox_all = (CheckBox) findViewById(R.id.cb_promo_all);
		checkbox_all.setClickable(false);
		
		TextView ruleButton_type = (TextView) findViewById(R.id.tv_edit_item_intro1);
		ruleButton_type.setVisibility(View.VISIBLE);
		ruleButton_type.setText(promoInfo.getItemName());
		
		TextView ruleButton_apply = (TextView) findViewById(R.id.tv_edit_item_intro2);
		ruleButton_apply.setVisibility(View.VISIBLE);
		ruleButton_apply.setText(promoInfo.getCategory());
		
		TextView ruleButton_extra = (TextView) findViewById(R.id.tv_edit_item_intro3);
		ruleButton_extra.setVisibility(View.VISIBLE);
		
		LinearLayout tracking_layout = (LinearLayout) findViewById(R.id.ll_promo_tracking_layout);
		
		criteriaLayout = (LinearLayout)findViewById(R.id.ll_promo_container);
		
		Button startButton = (Button) findViewById(R.id.b_promo_start_date);
		startButton.setClickable(false);
		ReceiptPrinter.getInstance();
		// The start button shows getCreatedAt and the end button shows getUpdatedAt, both
		// formatted by ReceiptPrinter.formatDate.
		startButton.setText(ReceiptPrinter.formatDate(this, promoInfo.getCreatedAt()));
		
		Button endButton = (Button) findViewById(R.id.b_promo_end_date);
		endButton.setClickable(false);
		ReceiptPrinter.getInstance();
		endButton.setText(ReceiptPrinter.formatDate(this, promoInfo.getUpdatedAt()));
		
		// The tracking layout is visible only while the promotion is inactive.
		if(promoInfo.isActive()){
			tracking_layout.setVisibility(View.GONE);
		} else {
			tracking_layout.setVisibility(View.VISIBLE);
		}
		
		ArrayList criteriaList = null;
		// Retrieve Data from DB
		try{
			CursorItemReader mCir = DataManager.getInstance().getDatabase();
			ReceiptPrinter.getInstance();
			criteriaList = mCir.queryRecords(this, 34, null, "PROMO_ID = "+ReceiptPrinter.quote(promoId), null, null);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		// End of Data Retrieval
		
		criteriaLayout.removeAllViews();
		// criteriaLayout was emptied just above, so a reload from onRestart does not stack
		// duplicate rows. With no criteria, or a failed query, the container stays empty and keeps
		// its previous visibility.
		if (criteriaList!= null && criteriaList.size() > 0){
			criteriaLayout.setVisibility(View.VISIBLE);
			for(int i =0; i< criteriaList.size(); i++){
				ProductInfo criteriaInfo = (ProductInfo)criteriaList.get(i);
				
				// Each record resets container and label visibility, so the last record decides
				// the final state. A non-taxable record also removes the rows added so far. For
				// example, records [taxable, non-taxable] leave only the "Criteria 2:" row, with
				// the container hidden and label_all shown.
				if (criteriaInfo.isTaxable() == true){
					checkbox_all.setChecked(true);
					criteriaLayout.setVisibility(View.VISIBLE);
					label_all.setVisibility(View.GONE);
				} else {
					criteriaLayout.setVisibility(View.GONE);
					label_all.setVisibility(View.VISIBLE);
					criteriaLayout.removeAllViews();
				}
				
				LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View criteriaDetails=inflater.inflate(R.layout.promo_criteria, null);
				
				TextView txview_label = (TextView) criteriaDetails.findViewById(R.id.tv_edit_item_label1);
				// Labels are 1-based, so index 0 shows "Criteria 1:".
				txview_label.setText("Criteria "+(i+1)+":");
				
				EditText editText_amt = (EditText) criteriaDetails.findViewById(R.id.et_edit_item_price);
				editText_amt.setEnabled(false);
				editText_amt.setText(""+criteriaInfo.getPrice());
				
				EditText editText_name = (EditText) criteriaDetails.findViewById(R.id.et_edit_item_name);
				editText_name.setEnabled(false);
				editText_name.setText(""+criteriaInfo.getCost());
				
				CheckBox checkBox_track = (CheckBox) criteriaDetails.findViewById(R.id.cb_promo_tracking);
				checkBox_track.setClickable(false);
				checkBox_track.setChecked(criteriaInfo.isTrackStock());
				// The row is added whether or not the record is taxable.
				criteriaLayout.addView(criteriaDetails);
				
				if (criteriaInfo.isTaxable() ==true){
					label_all.setVisibility(View.GONE);
				} else {
					label_all.setVisibility(View.VISIBLE);
					// A non-taxable record's cost overwrites the promotion name field.
					name.setText(""+criteriaInfo.getCost());
				}
				
				// The text is overwritten for each record, so the last criteria record's unit is
				// what stays visible.
				ruleButton_extra.setText(criteriaInfo.getUnit());
			}
			
		}
	}
	
	@Override
	protected void onRestart() {
		// Reloading here refreshes the view after any activity started from this screen finishes.
		super.onRestart();
		loadDetails();
	}
	
}
